/*
 * Returns the shared SerializerHolder83 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder51 {
    public final KSerializer serializer() {
        return SerializerHolder83.INSTANCE;
    }
}
