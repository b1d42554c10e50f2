package app.models;

import serialization.Serializer;

public final class ProductInfoCompanion {
    public final Serializer serializer() {
        // Always returns the shared ApkSerializer instance.
        return ApkSerializer.instance;
    }
}
