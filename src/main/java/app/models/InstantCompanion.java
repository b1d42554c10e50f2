package app.models;

import serialization.Serializer;

public final class InstantCompanion {
    public final Serializer serializer() {
        // Always returns the shared InstantSerializer instance.
        return InstantSerializer.INSTANCE;
    }
}
