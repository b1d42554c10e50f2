/*
 * Immutable pair of a count and an on/off switch, as returned by FlagRepository lookups.
 */
package ru.telvolin.analytics.sdk;

public final class CounterFlag {

    public final int count;

    public final boolean enabled;

    public CounterFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
