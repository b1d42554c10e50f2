/*
 * Supplies the single InstantSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class InstantCompanion {
    public final KSerializer<Instant> serializer() {
        return InstantSerializer.INSTANCE;
    }
}
