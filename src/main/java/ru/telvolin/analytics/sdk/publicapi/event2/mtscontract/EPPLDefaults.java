/*
 * Static helpers that return the empty and nullable Custom values EPPL.COMPANION provides.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class EPPLDefaults {
    // Initializes EPPL together with this class.
    static {
        EPPL.Companion companion = EPPL.COMPANION;
    }

    public static EPPL.Custom empty() {
        return EPPL.COMPANION.getEmpty();
    }

    public static EPPL.Custom nullable() {
        return EPPL.COMPANION.getNullable();
    }
}
