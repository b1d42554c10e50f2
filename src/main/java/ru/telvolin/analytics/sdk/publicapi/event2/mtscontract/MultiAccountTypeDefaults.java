/*
 * A single static helper that returns MultiAccountType's nullable Custom value, read through
 * MultiAccountType.COMPANION.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class MultiAccountTypeDefaults {
    // Initializes MultiAccountType together with this class.
    static {
        MultiAccountType.Companion companion = MultiAccountType.COMPANION;
    }

    public static MultiAccountType.Custom nullable() {
        return MultiAccountType.COMPANION.getNullable();
    }
}
