/*
 * A single shared VariantBase instance whose typeId is 0, with a serializer built lazily on first
 * request.
 */
package app.data;

import ads.ComponentFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VariantOne extends VariantBase {

    public static final VariantOne INSTANCE = new VariantOne();

    /**
     * In PUBLICATION mode, concurrent first callers may each run the factory, but all see the
     * first published value.
     */
    public static final Object $serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentFactory(23));

    @Override // app.data.VariantBase
    public final int typeId() {
        return 0;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $serializerLazy$delegate).getValue();
    }
}
