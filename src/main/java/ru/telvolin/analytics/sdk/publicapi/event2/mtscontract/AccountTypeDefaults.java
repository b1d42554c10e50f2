/*
 * Static helpers that return the Custom values AccountType.COMPANION gives through getEmpty and
 * getNullable, so callers need not go through the companion.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class AccountTypeDefaults {
    // Initializes AccountType together with this class.
    static {
        AccountType.Companion companion = AccountType.COMPANION;
    }

    public static AccountType.Custom empty() {
        return AccountType.COMPANION.getEmpty();
    }

    public static AccountType.Custom nullable() {
        return AccountType.COMPANION.getNullable();
    }
}
