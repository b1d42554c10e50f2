package app.models;

import ads.ComponentFactory;
import collections.Lazy;
import collections.LazyMode;
import collections.ResultKt;
import serialization.Serializable;
import serialization.Serializer;

@Serializable
public final class Wide extends Layout {
    /**
     * Shared singleton with id 3; LayoutCompanion.findById(3) returns it through Layout.values.
     */
    public static final Wide INSTANCE = new Wide(3);
    /**
     * Built lazily on the first serializer call and then reused.
     */
    public static final Object serializerLazy4 = ResultKt.createLazy(LazyMode.PUBLICATION, new ComponentFactory(19));

    public Wide(int id) {
        super(id);
    }

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy4).getValue();
    }
}
