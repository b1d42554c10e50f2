/*
 * Returns the shared SerializerHolder78 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder33 {
    public final KSerializer serializer() {
        return SerializerHolder78.INSTANCE;
    }
}
