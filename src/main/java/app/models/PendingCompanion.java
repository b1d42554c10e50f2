/*
 * Supplies the single PendingSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PendingCompanion {
    public final KSerializer serializer() {
        return PendingSerializer.INSTANCE;
    }
}
