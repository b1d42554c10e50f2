/*
 * Returns n minus 1; when n is 0 it throws NullPointerException (throw null).
 */
package ru.telvolin.analytics.sdk;

public final class IntUtils {
    public static int decrementChecked(int decrementee) {
        if (decrementee == 0) {
            throw null;
        }
        return decrementee - 1;
    }
}
