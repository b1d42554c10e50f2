/*
 * combine(x1, x2, m) returns (x1 + x2) * m, wrapping on overflow; combine(100, 620, 31) gives
 * 22320.
 */
package ru.telvolin.analytics.sdk;

public final class HashCombiner {
    public static int combine(int x1, int x2, int multiplier) {
        return (x1 + x2) * multiplier;
    }
}
