/*
 * Companion that hands out the shared DefaultsSerializerHolder.INSTANCE serializer.
 */
package serialization;

import serialcore.Serializer;

public final class DefaultsSerializer {
    public DefaultsSerializer() {}

    public final Serializer serializer() {
        return DefaultsSerializerHolder.INSTANCE;
    }
}
