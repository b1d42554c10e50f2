/*
 * Supplies the current time as a long.
 */
package ru.telvolin.analytics.sdk;

public interface TimestampSource {
    long nowMillis();
}
