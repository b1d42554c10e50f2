/*
 * Returns the shared PromoBannerSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder41 {
    public final KSerializer serializer() {
        return PromoBannerSerializer.INSTANCE;
    }
}
