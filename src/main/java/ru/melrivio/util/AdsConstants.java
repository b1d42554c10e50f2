/*
 * Holds IMPRESSION_TIME_MS, 1000 ms or one second, and a singleton INSTANCE made at class load.
 */
package ru.melrivio.util;

public final class AdsConstants {

    public static final long IMPRESSION_TIME_MS = 1000L;

    public static final AdsConstants INSTANCE;

    private AdsConstants() {
    }

    static {
        AdsConstants instance = new AdsConstants();
        INSTANCE = instance;
    }
}
