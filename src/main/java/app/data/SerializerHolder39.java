/*
 * Returns the shared GlobalErrorSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder39 {
    public final KSerializer serializer() {
        return GlobalErrorSerializer.INSTANCE;
    }
}
