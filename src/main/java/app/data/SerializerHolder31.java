/*
 * Returns the shared RegisterResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder31 {
    public final KSerializer serializer() {
        return RegisterResponseSerializer.INSTANCE;
    }
}
