package app.models;

import serialization.Serializer;

public final class AndroidVersionCompanion {
    /**
     * Always returns the shared AndroidVersionSerializer instance.
     */
    public final Serializer serializer() {
        return AndroidVersionSerializer.INSTANCE;
    }
}
