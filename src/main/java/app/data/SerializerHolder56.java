/*
 * Returns the shared IndexResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder56 {
    public final KSerializer serializer() {
        return IndexResponseSerializer.INSTANCE;
    }
}
