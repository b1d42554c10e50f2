/*
 * Returns the shared BannerScreenshotSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder21 {
    public final KSerializer serializer() {
        return BannerScreenshotSerializer.INSTANCE;
    }
}
