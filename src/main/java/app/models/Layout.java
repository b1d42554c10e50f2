/*
 * Layout is the abstract base for three singleton layouts, each tagged with an integer id. values
 * lists them in id order (Compact 1, Standard 2, Wide 3) for LayoutCompanion.findById, and
 * serializerLazy builds, on first use, a polymorphic serializer that picks among the three object
 * serializers by class.
 */
package app.models;

import java.util.List;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Layout {
    public static final LayoutCompanion Companion = new LayoutCompanion();
    public static final List values = CollectionsKt.listOf(new Layout[]{Compact.INSTANCE, Standard.INSTANCE, Wide.INSTANCE});
    /**
     * The subclass array and the serializer array are paired by position, so both must list
     * Standard, Compact and Wide in the same order.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer<Layout>(
            "market.ruplay.store.models.CompilationBgType", JvmClassMappingKt.getKotlinClass(Layout.class),
            new KClass[]{JvmClassMappingKt.getKotlinClass(Standard.class), JvmClassMappingKt.getKotlinClass(Compact.class), JvmClassMappingKt.getKotlinClass(Wide.class)},
            new KSerializer[]{Standard.INSTANCE.serializer(), Compact.INSTANCE.serializer(), Wide.INSTANCE.serializer()}));
    public final int id;

    public Layout(int id) {
        this.id = id;
    }
}
