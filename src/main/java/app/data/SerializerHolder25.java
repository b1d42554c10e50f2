/*
 * Returns the shared BannerShowcaseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder25 {
    public final KSerializer serializer() {
        return BannerShowcaseSerializer.INSTANCE;
    }
}
