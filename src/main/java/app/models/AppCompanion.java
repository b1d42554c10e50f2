package app.models;

import serialization.Serializer;

public final class AppCompanion {
    public final Serializer serializer() {
        // Always returns the shared AppSerializer instance.
        return AppSerializer.instance;
    }
}
