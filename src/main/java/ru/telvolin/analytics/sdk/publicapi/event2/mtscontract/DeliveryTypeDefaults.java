/*
 * Static helpers that return the Custom values DeliveryType.COMPANION gives through getEmpty and
 * getNullable.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class DeliveryTypeDefaults {
    // Initializes DeliveryType together with this class.
    static {
        DeliveryType.Companion companion = DeliveryType.COMPANION;
    }

    public static DeliveryType.Custom empty() {
        return DeliveryType.COMPANION.getEmpty();
    }

    public static DeliveryType.Custom nullable() {
        return DeliveryType.COMPANION.getNullable();
    }
}
