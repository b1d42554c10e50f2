package app.models;

import serialization.Serializer;

public final class RateCompanionR {
    public final Serializer serializer() {
        // Always returns the shared RateRequestSerializer instance.
        return RateRequestSerializer.INSTANCE;
    }
}
