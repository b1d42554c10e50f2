/*
 * Abstract serializable base whose Companion reads a serializer that ComponentFactory(24) builds
 * lazily on first access.
 */
package app.data;

import ads.ComponentFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class VariantTwoBase {

    public static final SerializerHolder49 Companion = new SerializerHolder49();

    public static final Object $serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentFactory(24));
}
