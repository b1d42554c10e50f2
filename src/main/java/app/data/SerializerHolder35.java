/*
 * Returns the shared RegisterDataSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder35 {
    public final KSerializer serializer() {
        return RegisterDataSerializer.INSTANCE;
    }
}
