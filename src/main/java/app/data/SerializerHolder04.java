/*
 * Returns the shared SerializerHolder67 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder04 {
    public final KSerializer serializer() {
        return SerializerHolder67.INSTANCE;
    }
}
