/*
 * Returns the shared CompilationResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder23 {
    public final KSerializer serializer() {
        return CompilationResponseSerializer.INSTANCE;
    }
}
