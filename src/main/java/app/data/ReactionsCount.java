/*
 * Holds like and dislike totals as immutable ints. ReactionsCountSerializer creates it through the
 * Companion holder, and it compares and hashes by both counts.
 */
package app.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ReactionsCount {
    public static final SerializerHolder55 Companion = new SerializerHolder55();
    public final int dislikes;
    public final int likes;

    public ReactionsCount(int seen, int likes, int dislikes) {
        // Both low bits must be set; seen 2 gives 2 & 3 = 2 and throws, while seen 3 passes, and
        // any higher bits are ignored.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ReactionsCountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.likes = likes;
        this.dislikes = dislikes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReactionsCount)) {
            return false;
        }
        ReactionsCount that = (ReactionsCount) other;
        return this.likes == that.likes && this.dislikes == that.dislikes;
    }

    @Override
    public final int hashCode() {
        // Five likes and two dislikes hash to 5*31+2 = 157.
        return (this.likes * 31) + this.dislikes;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReactionsCount(likes=").append(this.likes).append(", dislikes=").append(this.dislikes).append(")").toString();
    }
}
