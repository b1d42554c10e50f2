/*
 * Static helpers that return the Custom values PaymentType.COMPANION gives through getEmpty and
 * getNullable.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class PaymentTypeDefaults {
    // Initializes PaymentType together with this class.
    static {
        PaymentType.Companion companion = PaymentType.COMPANION;
    }

    public static PaymentType.Custom empty() {
        return PaymentType.COMPANION.getEmpty();
    }

    public static PaymentType.Custom nullable() {
        return PaymentType.COMPANION.getNullable();
    }
}
