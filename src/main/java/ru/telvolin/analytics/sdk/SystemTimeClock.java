/*
 * Timestamp source that returns wall-clock milliseconds since the Unix epoch; the value shifts if
 * the device clock is changed.
 */
package ru.telvolin.analytics.sdk;

final public class SystemTimeClock implements TimestampSource {

    @java.lang.Override
    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
