/*
 * Returns the shared TokenUserSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder13 {
    public final KSerializer serializer() {
        return TokenUserSerializer.INSTANCE;
    }
}
