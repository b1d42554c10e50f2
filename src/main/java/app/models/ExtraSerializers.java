package app.models;

import serialization.Serializer;

public final class ExtraSerializers {
    /**
     * Always returns the same shared CompilationSerializer instance.
     */
    public final Serializer serializer() {
        return CompilationSerializer.instance;
    }
}
