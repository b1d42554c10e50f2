/*
 * Returns the shared NewsDetailsResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder64 {
    public final KSerializer serializer() {
        return NewsDetailsResponseSerializer.INSTANCE;
    }
}
