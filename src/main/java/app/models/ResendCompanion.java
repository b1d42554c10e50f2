package app.models;

import serialization.Serializer;

public final class ResendCompanion {
    /**
     * Always returns the shared VerifyEmailRequestSerializer instance.
     */
    public final Serializer serializer() {
        return VerifyEmailRequestSerializer.INSTANCE;
    }
}
