/*
 * Immutable row of the session_config table: two timeouts, a lifetime and an id, with value
 * equality over all four fields. The no-argument and flag constructors give the defaults: 1800 for
 * each timeout, 86400 for lifetime and id 0.
 */
package ru.telvolin.analytics.sdk;

public final class SessionConfigEntity {
    public final int activeTimeout;
    public final int backgroundTimeout;
    public final long id;
    public final int lifetime;

    public SessionConfigEntity() {
        // Delegates to the flag constructor, which ignores its 0 and yields the default row.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigEntity)) {
            return false;
        }
        SessionConfigEntity sessionConfigEntity = (SessionConfigEntity) obj;
        return this.id == sessionConfigEntity.id && this.backgroundTimeout == sessionConfigEntity.backgroundTimeout && this.activeTimeout == sessionConfigEntity.activeTimeout && this.lifetime == sessionConfigEntity.lifetime;
    }

    @Override
    public final int hashCode() {
        // Hashes every field that equals compares, so equal entities hash alike.
        return Integer.hashCode(this.lifetime) + HashCombiner.combine(this.activeTimeout, HashCombiner.combine(this.backgroundTimeout, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        long id = this.id;
        return "SessionConfigurationEntity(id=" + id + ", backgroundTimeout=" + this.backgroundTimeout + ", activeTimeout=" + this.activeTimeout + ", lifetime=" + this.lifetime + ")";
    }

    /**
     * Parameter order is backgroundTimeout, activeTimeout, lifetime, id, the order the DAO passes
     * them, not the order the fields are declared.
     */
    public SessionConfigEntity(int backgroundTimeout, int activeTimeout, int lifetime, long id) {
        this.id = id;
        this.backgroundTimeout = backgroundTimeout;
        this.activeTimeout = activeTimeout;
        this.lifetime = lifetime;
    }

    // Always builds the default configuration; the argument is ignored
    public SessionConfigEntity(int flags) {
        this(1800, 1800, 86400, 0L);
    }
}
