/*
 * Returns the shared SerializerHolder68 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder05 {
    public final KSerializer serializer() {
        return SerializerHolder68.INSTANCE;
    }
}
