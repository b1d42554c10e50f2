/*
 * Returns the shared SerializerHolder85 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder52 {
    public final KSerializer serializer() {
        return SerializerHolder85.INSTANCE;
    }
}
