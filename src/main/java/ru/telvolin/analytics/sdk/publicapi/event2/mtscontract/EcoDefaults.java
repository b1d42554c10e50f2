package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class EcoDefaults {
    // Initializes Eco together with this class.
    static {
        Eco.Companion companion = Eco.Companion;
    }

    /**
     * Static entry point to Eco.Companion's empty value.
     */
    public static Eco.Custom empty() {
        return Eco.Companion.getEmpty();
    }

    /**
     * Static entry point to Eco.Companion's nullable value.
     */
    public static Eco.Custom nullable() {
        return Eco.Companion.getNullable();
    }
}
