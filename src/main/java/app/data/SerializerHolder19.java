/*
 * Returns the shared CompilationListResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder19 {
    public final KSerializer serializer() {
        return CompilationListResponseSerializer.INSTANCE;
    }
}
