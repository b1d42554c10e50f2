/*
 * Hands out the shared DefaultSerializer instance through serializer().
 */
package app.serialization;

import app.codec.Serializer;

public final class SecondarySerializerHolder {
    public final Serializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
