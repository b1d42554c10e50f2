/*
 * Supplies the single RateSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RateSerializerCompanion {
    public final KSerializer serializer() {
        return RateSerializer.INSTANCE;
    }
}
