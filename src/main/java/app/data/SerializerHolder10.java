/*
 * Returns the shared SerializerHolder72 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder10 {
    public final KSerializer serializer() {
        return SerializerHolder72.INSTANCE;
    }
}
