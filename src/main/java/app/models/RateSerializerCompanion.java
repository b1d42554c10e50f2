package app.models;

import serialization.Serializer;

public final class RateSerializerCompanion {
    public final Serializer serializer() {
        return RateSerializer.INSTANCE;
    }
}
