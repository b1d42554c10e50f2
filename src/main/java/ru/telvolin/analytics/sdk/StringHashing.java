/*
 * Offers one static method that passes a string and two ints on to E0_2.g, with the string moved
 * to the last position.
 */
package ru.telvolin.analytics.sdk;

import G3.E0_2;

public final class StringHashing {
    public static int compute(String value, int first, int second) {
        return E0_2.g(first, second, value);
    }
}
