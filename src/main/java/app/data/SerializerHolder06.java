/*
 * Returns the shared AppResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder06 {
    public final KSerializer serializer() {
        return AppResponseSerializer.INSTANCE;
    }
}
