/*
 * Returns the shared SerializerHolder74 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder12 {
    public final KSerializer serializer() {
        return SerializerHolder74.INSTANCE;
    }
}
