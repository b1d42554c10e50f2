/*
 * Returns the shared FieldErrorSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder36 {
    public final KSerializer serializer() {
        return FieldErrorSerializer.INSTANCE;
    }
}
