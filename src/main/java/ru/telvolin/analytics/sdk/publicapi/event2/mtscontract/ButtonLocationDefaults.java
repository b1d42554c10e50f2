/*
 * Static helpers that return ButtonLocation's empty and nullable Custom values, read through
 * ButtonLocation.COMPANION each time they are called.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class ButtonLocationDefaults {
    // Initializes ButtonLocation together with this class.
    static {
        ButtonLocation.Companion companion = ButtonLocation.COMPANION;
    }

    public static ButtonLocation.Custom empty() {
        return ButtonLocation.COMPANION.getEmpty();
    }

    public static ButtonLocation.Custom nullable() {
        return ButtonLocation.COMPANION.getNullable();
    }
}
