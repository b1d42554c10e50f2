/*
 * Returns the shared SerializerHolder92 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder62 {
    public final KSerializer serializer() {
        return SerializerHolder92.INSTANCE;
    }
}
