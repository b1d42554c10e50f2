/*
 * Returns the shared SerializerHolder86 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder53 {
    public final KSerializer serializer() {
        return SerializerHolder86.INSTANCE;
    }
}
