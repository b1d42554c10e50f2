/*
 * Supplies the single UpdateRequestSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class UpdateRequestCompanion {
    public final KSerializer serializer() {
        return UpdateRequestSerializer.INSTANCE;
    }
}
