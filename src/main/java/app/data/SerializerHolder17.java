/*
 * Returns the shared CaptchaDataSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder17 {
    public final KSerializer serializer() {
        return CaptchaDataSerializer.INSTANCE;
    }
}
