package app.data;

import ads.ComponentFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class VariantBase {

    public static final SerializerHolder30 Companion = new SerializerHolder30();

    /**
     * Lazily built serializer for the whole hierarchy; concurrent first calls may build it more
     * than once.
     */
    public static final Object $serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentFactory(22));

    public abstract int typeId();
}
