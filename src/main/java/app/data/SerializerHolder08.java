/*
 * Returns the shared SerializerHolder70 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder08 {
    public final KSerializer serializer() {
        return SerializerHolder70.INSTANCE;
    }
}
