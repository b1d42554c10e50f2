/*
 * Returns the serializer held by VariantBase's lazy delegate, cast to KSerializer.
 */
package app.data;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder30 {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) VariantBase.$serializerLazy$delegate).getValue();
    }
}
