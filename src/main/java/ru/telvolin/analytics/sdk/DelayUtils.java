package ru.telvolin.analytics.sdk;

public final class DelayUtils {
    public static long secondsAndMillisToMillis(long seconds, long millis) {
        return (seconds * 1000) + millis;
    }

    /**
     * Returns the delay capped at max. Without a base, the fallback is used as is.
     */
    public static final long randomizedDelay(Long base, long fallback, long max) {
        // with a base value, a random part is added to twice its magnitude
        if (base != null) {
            // Example: base -300 gives range 600 and a result between 600 and 1200 before the cap.
            // Base 0 gives 0.
            long range = Math.abs(base.longValue()) * 2;
            fallback = kotlin.random.RandomKt.nextLong(kotlin.random.Random.Default, new kotlin.ranges.LongRange(0L, range)) + range;
        }
        // The cap applies to both the fallback and the randomized path.
        return Math.min(fallback, max);
    }
}
