/*
 * Supplies the single AppSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class AppCompanion {
    public final KSerializer serializer() {
        return AppSerializer.INSTANCE;
    }
}
