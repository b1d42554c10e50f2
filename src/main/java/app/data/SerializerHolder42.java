/*
 * Returns the shared AppDetailsDataSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder42 {
    public final KSerializer serializer() {
        return AppDetailsDataSerializer.INSTANCE;
    }
}
