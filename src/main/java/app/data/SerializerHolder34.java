/*
 * Returns the shared SerializerHolder79 singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder34 {
    public final KSerializer serializer() {
        return SerializerHolder79.INSTANCE;
    }
}
