/*
 * Returns the shared SerializerHolder71 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder09 {
    public final KSerializer serializer() {
        return SerializerHolder71.INSTANCE;
    }
}
