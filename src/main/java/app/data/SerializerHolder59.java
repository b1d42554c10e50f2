/*
 * Returns the shared SerializerHolder89 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder59 {
    public final KSerializer serializer() {
        return SerializerHolder89.INSTANCE;
    }
}
