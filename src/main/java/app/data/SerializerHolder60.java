/*
 * Returns the shared SerializerHolder90 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder60 {
    public final KSerializer serializer() {
        return SerializerHolder90.INSTANCE;
    }
}
