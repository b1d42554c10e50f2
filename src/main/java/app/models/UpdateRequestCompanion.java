package app.models;

import serialization.Serializer;

public final class UpdateRequestCompanion {
    /**
     * Always returns the shared UpdateRequestSerializer instance.
     */
    public final Serializer serializer() {
        return UpdateRequestSerializer.INSTANCE;
    }
}
