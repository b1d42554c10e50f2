/*
 * Static helpers that return the empty and nullable Custom values EPDT.COMPANION provides.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class EPDTDefaults {
    // Initializes EPDT together with this class.
    static {
        EPDT.Companion companion = EPDT.COMPANION;
    }

    public static EPDT.Custom empty() {
        return EPDT.COMPANION.getEmpty();
    }

    public static EPDT.Custom nullable() {
        return EPDT.COMPANION.getNullable();
    }
}
