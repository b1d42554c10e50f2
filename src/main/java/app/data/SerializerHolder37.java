/*
 * Returns the shared AdvertisingBannerSerializer2 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder37 {
    public final KSerializer serializer() {
        return AdvertisingBannerSerializer2.INSTANCE;
    }
}
