package app.models;

import ads.ComponentFactory;
import collections.LazyMode;
import collections.ResultKt;
import app.collections2.CollectionIndexKt;
import java.util.List;
import serialization.Serializable;

@Serializable
public abstract class Layout {
    public static final LayoutCompanion Companion = new LayoutCompanion();
    /**
     * Holds Compact, Standard and Wide in id order 1, 2, 3; a new layout must be added here for
     * findById to find it.
     */
    public static final List values = CollectionIndexKt.of(new Layout[]{Compact.INSTANCE, Standard.INSTANCE, Wide.INSTANCE});
    public static final Object serializerLazy = ResultKt.createLazy(LazyMode.PUBLICATION, new ComponentFactory(16));
    /**
     * Identifies the layout in findById, so each subclass instance needs a distinct id.
     */
    public final int id;

    public Layout(int id) {
        this.id = id;
    }
}
