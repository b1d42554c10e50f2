/*
 * Immutable pair of two long times with value equality: two instances are equal only when both
 * fields match, hashCode combines the same two fields so it agrees with equals, and toString
 * prints both.
 */
package app.metrica.throttle;

import app.ui.utils.ViewUtils;

public final class UtilityServiceConfiguration {
    public final long initialConfigTime;
    public final long lastUpdateConfigTime;

    public UtilityServiceConfiguration(long initialConfigTime, long lastUpdateConfigTime) {
        this.initialConfigTime = initialConfigTime;
        this.lastUpdateConfigTime = lastUpdateConfigTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UtilityServiceConfiguration) && this.initialConfigTime == ((UtilityServiceConfiguration) obj).initialConfigTime && this.lastUpdateConfigTime == ((UtilityServiceConfiguration) obj).lastUpdateConfigTime;
    }

    public final int hashCode() {
        long initial = this.initialConfigTime;
        long lastUpdate = this.lastUpdateConfigTime;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // initial 1 and lastUpdate 2 give 1*31 + 2 = 33.
        return (((int) (initial ^ (initial >>> 32))) * 31) + ((int) (lastUpdate ^ (lastUpdate >>> 32)));
    }

    public final String toString() {
        return ViewUtils.appendLast(new StringBuilder("UtilityServiceConfiguration(initialConfigTime=").append(this.initialConfigTime).append(", lastUpdateConfigTime="), this.lastUpdateConfigTime, ")");
    }
}
