/*
 * Companion of VariantTwoBase; it returns the serializer from that class's lazy delegate, built on
 * first access.
 */
package app.data;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder49 {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) VariantTwoBase.$serializerLazy$delegate).getValue();
    }
}
