/*
 * Returns the shared NewsImageSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder15 {
    public final KSerializer serializer() {
        return NewsImageSerializer.INSTANCE;
    }
}
