/*
 * Hands out the shared AndroidVersionSerializer instance for AndroidVersion.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class AndroidVersionCompanion {
    public final KSerializer serializer() {
        return AndroidVersionSerializer.INSTANCE;
    }
}
