/*
 * Returns the shared PaymentTokenDataSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder24 {
    public final KSerializer serializer() {
        return PaymentTokenDataSerializer.INSTANCE;
    }
}
