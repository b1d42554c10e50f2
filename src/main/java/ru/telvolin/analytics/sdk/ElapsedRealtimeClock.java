/*
 * Timestamp source that reads milliseconds since boot, a count that keeps running in deep sleep
 * and is unaffected by wall-clock changes.
 */
package ru.telvolin.analytics.sdk;

final public class ElapsedRealtimeClock implements TimestampSource {

    @java.lang.Override
    public long nowMillis() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
