/*
 * Returns the shared SerializerHolder88 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder58 {
    public final KSerializer serializer() {
        return SerializerHolder88.INSTANCE;
    }
}
