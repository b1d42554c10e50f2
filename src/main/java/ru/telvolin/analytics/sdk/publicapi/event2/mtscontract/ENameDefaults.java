package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class ENameDefaults {
    // Initializes EName together with this class.
    static {
        EName.Companion companion = EName.Companion;
    }

    /**
     * Static entry point to EName.Companion's empty value; calling it loads EName.
     */
    public static EName.Custom empty() {
        return EName.Companion.getEmpty();
    }
}
