/*
 * Returns the shared SerializerHolder76 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder29 {
    public final KSerializer serializer() {
        return SerializerHolder76.INSTANCE;
    }
}
