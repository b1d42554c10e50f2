/*
 * Supplies the single ProductInfoSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ProductInfoSerializerCompanion {
    public final KSerializer serializer() {
        return ProductInfoSerializer.INSTANCE;
    }
}
