/*
 * Returns the shared RenewTokenResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder40 {
    public final KSerializer serializer() {
        return RenewTokenResponseSerializer.INSTANCE;
    }
}
