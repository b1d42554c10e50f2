/*
 * Returns the shared SerializerHolder87 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder54 {
    public final KSerializer serializer() {
        return SerializerHolder87.INSTANCE;
    }
}
