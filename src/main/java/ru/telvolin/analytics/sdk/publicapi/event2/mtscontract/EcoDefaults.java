/*
 * Static helpers that return the empty and nullable Custom values Eco.COMPANION provides.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class EcoDefaults {
    // Initializes Eco together with this class.
    static {
        Eco.Companion companion = Eco.COMPANION;
    }

    public static Eco.Custom empty() {
        return Eco.COMPANION.getEmpty();
    }

    public static Eco.Custom nullable() {
        return Eco.COMPANION.getNullable();
    }
}
