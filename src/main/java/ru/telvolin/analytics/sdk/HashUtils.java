/*
 * Folds a long's two 32-bit halves into a running hash, then multiplies.
 */
package ru.telvolin.analytics.sdk;

public final class HashUtils {
    public static int combineHash(long curValue, int currentHash, int multipliedHash) {
        return (currentHash + ((int) (curValue ^ (curValue >>> 32)))) * multipliedHash;
    }
}
