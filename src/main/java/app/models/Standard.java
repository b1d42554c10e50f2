/*
 * Standard is the Layout singleton with id 2; its object serializer is built on first request and
 * then reused.
 */
package app.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class Standard extends Layout {
    public static final Standard INSTANCE = new Standard(2);
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but every caller
     * receives the one stored first.
     */
    public static final Object serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("market.ruplay.store.models.CompilationBgType.Center", INSTANCE));

    public Standard(int id) {
        super(id);
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy2).getValue();
    }
}
