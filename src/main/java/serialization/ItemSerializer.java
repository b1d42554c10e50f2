package serialization;

import serialcore.Serializer;

/**
 * Companion that supplies the {@link ItemSerializerHolder serializer}.
 */
public final class ItemSerializer {
    public ItemSerializer() {}

    /**
     * Returns the holder's single shared serializer instance on every call.
     */
    public final Serializer serializer() {
        return ItemSerializerHolder.INSTANCE;
    }
}
