package app.models;

import ads.ComponentFactory;
import collections.Lazy;
import collections.LazyMode;
import collections.ResultKt;
import serialization.Serializable;
import serialization.Serializer;

@Serializable
public final class Compact extends Layout {
    /**
     * Shared singleton with id 1; LayoutCompanion.findById(1) returns it through Layout.values.
     */
    public static final Compact INSTANCE = new Compact(1);
    /**
     * Built lazily on the first serializer call and then reused.
     */
    public static final Object serializerLazy3 = ResultKt.createLazy(LazyMode.PUBLICATION, new ComponentFactory(18));

    public Compact(int id) {
        super(id);
    }

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy3).getValue();
    }
}
