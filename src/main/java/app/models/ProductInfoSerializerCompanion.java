package app.models;

import serialization.Serializer;

public final class ProductInfoSerializerCompanion {
    public final Serializer serializer() {
        // Always returns the shared ProductInfoSerializer instance.
        return ProductInfoSerializer.INSTANCE;
    }
}
