/*
 * A single shared VariantTwoBase instance whose serializer is created by ComponentFactory(25) only
 * when first requested.
 */
package app.data;

import ads.ComponentFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VariantTwo extends VariantTwoBase {

    public static final VariantTwo INSTANCE = new VariantTwo();

    /**
     * In PUBLICATION mode, racing first calls may each build a value, yet every caller gets the
     * first one stored.
     */
    public static final Object $serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentFactory(25));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $serializerLazy$delegate).getValue();
    }
}
