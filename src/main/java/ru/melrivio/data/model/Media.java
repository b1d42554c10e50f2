package ru.melrivio.data.model;

/**
 * Empty marker type for media models.
 */
public interface Media {
}
