package serialization;

import serialcore.Serializer;

/** Companion of {@link Token} that supplies its serializer. */
public final class PairSerializer {
    public PairSerializer() {}

    /**
     * Always returns the ProductJsonSerializer singleton rather than a new instance.
     */
    public final Serializer serializer() {
        return ProductJsonSerializer.INSTANCE;
    }
}
