/*
 * Companion of ReactionsCount; it supplies the ReactionsCountSerializer singleton on request.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder55 {
    public final KSerializer serializer() {
        return ReactionsCountSerializer.INSTANCE;
    }
}
