/*
 * Declares one insert for a LocationWrapper, taking a dedicated continuation type in the style of
 * a suspend function.
 */
package ru.telvolin.analytics.sdk;

public interface EventDao {

    Object insertLocation(final LocationWrapper location,
        final InsertLocationContinuation continuation);
}
