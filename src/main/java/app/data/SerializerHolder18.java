/*
 * Returns the shared BannerParamsSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder18 {
    public final KSerializer serializer() {
        return BannerParamsSerializer.INSTANCE;
    }
}
