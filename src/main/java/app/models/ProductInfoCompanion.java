/*
 * Supplies the single ApkSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ProductInfoCompanion {
    public final KSerializer serializer() {
        return ApkSerializer.INSTANCE;
    }
}
