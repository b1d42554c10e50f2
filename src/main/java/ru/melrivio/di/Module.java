package ru.melrivio.di;

/**
 * Marker interface for a group of dependencies.
 */
public interface Module {
}
