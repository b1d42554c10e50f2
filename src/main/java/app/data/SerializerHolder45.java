/*
 * Returns the shared SerializerHolder80 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder45 {
    public final KSerializer serializer() {
        return SerializerHolder80.INSTANCE;
    }
}
