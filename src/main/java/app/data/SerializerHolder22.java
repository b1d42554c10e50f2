/*
 * Returns the shared PaymentTokenResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder22 {
    public final KSerializer serializer() {
        return PaymentTokenResponseSerializer.INSTANCE;
    }
}
