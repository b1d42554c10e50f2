/*
 * Supplies the single CompilationSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ExtraSerializers {
    public final KSerializer serializer() {
        return CompilationSerializer.INSTANCE;
    }
}
