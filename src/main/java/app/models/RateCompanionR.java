/*
 * Supplies the single RateRequestSerializer instance through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RateCompanionR {
    public final KSerializer serializer() {
        return RateRequestSerializer.INSTANCE;
    }
}
