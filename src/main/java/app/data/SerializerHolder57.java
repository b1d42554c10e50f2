/*
 * Returns the shared AppListResponseSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder57 {
    public final KSerializer serializer() {
        return AppListResponseSerializer.INSTANCE;
    }
}
