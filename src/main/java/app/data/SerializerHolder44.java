/*
 * Returns the shared OwnRateSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder44 {
    public final KSerializer serializer() {
        return OwnRateSerializer.INSTANCE;
    }
}
