/*
 * Supplies the single AuthorSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ProductInfoCompanionI {
    public final KSerializer serializer() {
        return AuthorSerializer.INSTANCE;
    }
}
