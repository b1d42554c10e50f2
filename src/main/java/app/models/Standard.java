package app.models;

import ads.ComponentFactory;
import collections.Lazy;
import collections.LazyMode;
import collections.ResultKt;
import serialization.Serializable;
import serialization.Serializer;

@Serializable
public final class Standard extends Layout {
    /**
     * Shared singleton with id 2; LayoutCompanion.findById(2) returns it through Layout.values.
     */
    public static final Standard INSTANCE = new Standard(2);
    /**
     * PUBLICATION mode means concurrent first calls may each build a serializer, but all callers
     * see one published value.
     */
    public static final Object serializerLazy2 = ResultKt.createLazy(LazyMode.PUBLICATION, new ComponentFactory(17));

    public Standard(int id) {
        super(id);
    }

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy2).getValue();
    }
}
