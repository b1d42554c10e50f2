/*
 * Returns the shared CategorySerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder38 {
    public final KSerializer serializer() {
        return CategorySerializer.INSTANCE;
    }
}
