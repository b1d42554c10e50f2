/*
 * Returns the shared CompilationStylesResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder27 {
    public final KSerializer serializer() {
        return CompilationStylesResponseSerializer.INSTANCE;
    }
}
