package app.models;

import serialization.Serializer;

public final class PendingCompanion {
    public final Serializer serializer() {
        // Always returns the shared PendingSerializer instance.
        return PendingSerializer.INSTANCE;
    }
}
