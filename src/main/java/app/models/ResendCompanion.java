/*
 * Supplies the single VerifyEmailRequestSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class ResendCompanion {
    public final KSerializer serializer() {
        return VerifyEmailRequestSerializer.INSTANCE;
    }
}
