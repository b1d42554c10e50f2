/*
 * Returns the shared SerializerHolder75 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder28 {
    public final KSerializer serializer() {
        return SerializerHolder75.INSTANCE;
    }
}
