/*
 * Returns the ProductSerializer singleton as this type's serializer.
 */
package serialization2;

import serializers.Serializer;

public final class SerializableCompanion {
    public final Serializer serializer() {
        return ProductSerializer.INSTANCE;
    }
}
