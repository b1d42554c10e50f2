/*
 * Hands out the shared PrimarySerializer instance through serializer().
 */
package app.serialization;

import app.codec.Serializer;

public final class PrimarySerializerHolder {
    public final Serializer serializer() {
        return PrimarySerializer.INSTANCE;
    }
}
