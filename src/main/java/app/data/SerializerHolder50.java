/*
 * Returns the shared SerializerHolder84 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder50 {
    public final KSerializer serializer() {
        return SerializerHolder84.INSTANCE;
    }
}
