/*
 * Returns the shared SerializerHolder69 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder07 {
    public final KSerializer serializer() {
        return SerializerHolder69.INSTANCE;
    }
}
