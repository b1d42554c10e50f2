/*
 * Returns the shared AppAuthorSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder02 {
    public final KSerializer serializer() {
        return AppAuthorSerializer.INSTANCE;
    }
}
