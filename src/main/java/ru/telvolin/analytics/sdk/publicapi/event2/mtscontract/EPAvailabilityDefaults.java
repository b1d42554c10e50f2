/*
 * Static helpers that return EPAvailability's empty and nullable Custom values, read through
 * EPAvailability.COMPANION each time they are called.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class EPAvailabilityDefaults {
    // Initializes EPAvailability together with this class.
    static {
        EPAvailability.Companion companion = EPAvailability.COMPANION;
    }

    public static EPAvailability.Custom empty() {
        return EPAvailability.COMPANION.getEmpty();
    }

    public static EPAvailability.Custom nullable() {
        return EPAvailability.COMPANION.getNullable();
    }
}
