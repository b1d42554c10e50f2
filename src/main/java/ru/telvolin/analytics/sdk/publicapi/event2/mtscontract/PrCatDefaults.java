/*
 * Static helpers that return PrCat's empty and nullable Custom values, read through
 * PrCat.COMPANION each time they are called.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class PrCatDefaults {
    // Initializes PrCat together with this class.
    static {
        PrCat.Companion companion = PrCat.COMPANION;
    }

    public static PrCat.Custom empty() {
        return PrCat.COMPANION.getEmpty();
    }

    public static PrCat.Custom nullable() {
        return PrCat.COMPANION.getNullable();
    }
}
