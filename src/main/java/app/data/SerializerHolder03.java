/*
 * Returns the shared SerializerHolder66 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder03 {
    public final KSerializer serializer() {
        return SerializerHolder66.INSTANCE;
    }
}
