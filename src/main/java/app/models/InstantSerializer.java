/*
 * Converts Instant to and from an inline value whose wire form is just the millis long, with no
 * surrounding structure. The static block creates the one instance and a descriptor with a single
 * non-optional millis element, and both directions hand that descriptor to encodeInline or
 * decodeInline.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InstantSerializer implements GeneratedSerializer<Instant> {
    public static final InstantSerializer INSTANCE;
    public static final InlineClassDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The single child serializer is for long, matching the one millis element.
        return new KSerializer<?>[]{LongSerializer.INSTANCE};
    }

    @Override
    public final Instant deserialize(Decoder decoder) {
        // The wire value alone becomes the Instant, and nothing checks its range, so negative
        // counts pass through.
        long millis = decoder.decodeInline(descriptor).decodeLong();
        return new Instant(millis);
    }

    @Override
    public final void serialize(Encoder encoder, Instant value) {
        long millis = value.millis;
        encoder.encodeInline(descriptor).encodeLong(millis);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        InstantSerializer serializer = new InstantSerializer();
        INSTANCE = serializer;
        InlineClassDescriptor generated = new InlineClassDescriptor("market.ruplay.store.models.Instant", serializer);
        generated.addElement("millis", false);
        descriptor = generated;
    }
}
