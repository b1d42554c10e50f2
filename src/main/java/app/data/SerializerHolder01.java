/*
 * Returns the shared SerializerHolder65 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder01 {
    public final KSerializer serializer() {
        return SerializerHolder65.INSTANCE;
    }
}
