/*
 * A single static helper that returns AppTheme's empty Custom value through its Companion.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public abstract class AppThemeDefaults {
    // Initializes AppTheme together with this class.
    static {
        AppTheme.Companion companion = AppTheme.Companion;
    }

    public static AppTheme.Custom empty() {
        return AppTheme.Companion.getEmpty();
    }
}
