package app.models;

import serialization.Serializer;

public final class ProductInfoCompanionI {
    public final Serializer serializer() {
        // Always returns the shared AuthorSerializer instance.
        return AuthorSerializer.instance;
    }
}
