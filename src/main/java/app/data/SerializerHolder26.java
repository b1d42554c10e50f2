/*
 * Returns the shared BannerShowcaseParamsSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder26 {
    public final KSerializer serializer() {
        return BannerShowcaseParamsSerializer.INSTANCE;
    }
}
