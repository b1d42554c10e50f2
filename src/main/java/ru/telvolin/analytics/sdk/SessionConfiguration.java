/*
 * Immutable session configuration with value equality over the active and background timeouts,
 * lifetime and id. A mask constructor lets callers take defaults per field, and the no-argument
 * form takes all of them: 1800 for each timeout and 86400 for lifetime, with id 0.
 */
package ru.telvolin.analytics.sdk;

public final class SessionConfiguration {

    public final int activeTimeout;
    public final int backgroundTimeout;
    public final long id;
    public final int lifetime;

    /**
     * Takes activeTimeout first, unlike SessionConfigEntity, whose constructor puts
     * backgroundTimeout first.
     */
    public SessionConfiguration(final int activeTimeout,
                                final int backgroundTimeout,
                                final int lifetime,
                                final long id) {
        this.activeTimeout = activeTimeout;
        this.backgroundTimeout = backgroundTimeout;
        this.id = id;
        this.lifetime = lifetime;
    }

    // Bits of defaultsMask select the defaults: 1 activeTimeout, 2 backgroundTimeout, 8 lifetime; id is always 0
    public SessionConfiguration(final int activeTimeout,
                                final int backgroundTimeout,
                                final int lifetime,
                                final int defaultsMask) {
        // Example: activeTimeout 600, backgroundTimeout 900, lifetime 0 and mask 8 give 600, 900,
        // 86400 and id 0. This overload differs from the primary one only in an int versus a long
        // last argument, so a literal id must be written as a long to reach the primary
        // constructor.
        this((defaultsMask & 1) != 0 ? 30 * 60 : activeTimeout,
                (defaultsMask & 2) != 0 ? 30 * 60 : backgroundTimeout,
                (defaultsMask & 8) != 0 ? 24 * 60 * 60 : lifetime,
                0L);
    }

    public SessionConfiguration() {
        // Mask 15 sets bits 1, 2 and 8, so all three fields take their defaults.
        this(0, 0, 0, 15);
    }

    public final int getActiveTimeout() {
        return activeTimeout;
    }

    public final int getBackgroundTimeout() {
        return backgroundTimeout;
    }

    public final int getLifetime() {
        return lifetime;
    }

    @Override
    public final int hashCode() {
        // Includes id, matching equals, so equal objects hash alike.
        int result = activeTimeout * 31;
        result = HashCombiner.combine(backgroundTimeout, result, 31);
        result = (Long.hashCode(id) + result) * 31;
        return lifetime + result;
    }

    @Override
    public final String toString() {
        return "SessionConfiguration(activeTimeout=" + activeTimeout + ", backgroundTimeout=" + backgroundTimeout
                + ", id=" + id + ", lifetime=" + lifetime + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionConfiguration)) {
            return false;
        }
        SessionConfiguration other = (SessionConfiguration) o;
        if (activeTimeout != other.activeTimeout) {
            return false;
        }
        if (backgroundTimeout != other.backgroundTimeout) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        return lifetime == other.lifetime;
    }
}
