/*
 * Empty interface; implementations share only this common type.
 */
package ru.melrivio.data.model;

public interface VastResponse {
}
