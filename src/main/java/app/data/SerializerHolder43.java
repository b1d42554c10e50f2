/*
 * Returns the shared RenewTokenDataSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder43 {
    public final KSerializer serializer() {
        return RenewTokenDataSerializer.INSTANCE;
    }
}
