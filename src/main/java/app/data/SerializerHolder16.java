/*
 * Returns the shared AdvertisingBannerSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder16 {
    public final KSerializer serializer() {
        return AdvertisingBannerSerializer.INSTANCE;
    }
}
