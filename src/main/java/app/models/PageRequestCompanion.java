/*
 * Supplies the single OwnRateSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PageRequestCompanion {
    public final KSerializer serializer() {
        return OwnRateSerializer.INSTANCE;
    }
}
