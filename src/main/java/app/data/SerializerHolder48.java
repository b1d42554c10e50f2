/*
 * Returns the shared SerializerHolder82 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder48 {
    public final KSerializer serializer() {
        return SerializerHolder82.INSTANCE;
    }
}
