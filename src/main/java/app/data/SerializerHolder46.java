/*
 * Returns the shared SerializerHolder81 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder46 {
    public final KSerializer serializer() {
        return SerializerHolder81.INSTANCE;
    }
}
