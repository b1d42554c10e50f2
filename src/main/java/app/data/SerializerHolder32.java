/*
 * Returns the shared SerializerHolder77 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder32 {
    public final KSerializer serializer() {
        return SerializerHolder77.INSTANCE;
    }
}
