package app.models;

import serialization.Serializer;

public final class PageRequestCompanion {
    public final Serializer serializer() {
        // Always returns the shared OwnRateSerializer instance.
        return OwnRateSerializer.INSTANCE;
    }
}
