/*
 * Returns the shared SerializerHolder73 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder11 {
    public final KSerializer serializer() {
        return SerializerHolder73.INSTANCE;
    }
}
