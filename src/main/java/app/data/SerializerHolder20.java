/*
 * Companion of PageResponse; it supplies the PageResponseSerializer singleton on request.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder20 {
    public final KSerializer serializer() {
        return PageResponseSerializer.INSTANCE;
    }
}
