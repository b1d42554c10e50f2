/*
 * A single static helper that returns CurrentTariff's empty Custom value through
 * CurrentTariff.Companion.getEmpty.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class CurrentTariffDefaults {
    // Initializes CurrentTariff together with this class.
    static {
        CurrentTariff.Companion companion = CurrentTariff.Companion;
    }

    public static CurrentTariff.Custom empty() {
        return CurrentTariff.Companion.getEmpty();
    }
}
