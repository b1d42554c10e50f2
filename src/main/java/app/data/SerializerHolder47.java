/*
 * Companion of Rate; it supplies the AppRateSerializer singleton on request.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder47 {
    public final KSerializer serializer() {
        return AppRateSerializer.INSTANCE;
    }
}
