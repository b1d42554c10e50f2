/*
 * Returns the shared SerializerHolder91 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder61 {
    public final KSerializer serializer() {
        return SerializerHolder91.INSTANCE;
    }
}
