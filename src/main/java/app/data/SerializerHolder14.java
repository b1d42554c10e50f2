/*
 * Returns the shared CaptchaResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder14 {
    public final KSerializer serializer() {
        return CaptchaResponseSerializer.INSTANCE;
    }
}
