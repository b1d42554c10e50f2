/*
 * Converts AndroidVersion to and from an inline value whose wire form is just the api int, with no
 * surrounding structure. The static block builds the single instance and a descriptor with one
 * non-optional element, and serialize and deserialize both pass that descriptor to encodeInline or
 * decodeInline.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AndroidVersionSerializer implements GeneratedSerializer<AndroidVersion> {
    public static final AndroidVersionSerializer INSTANCE;
    public static final InlineClassDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The lone child serializer is for int, matching the single api element.
        return new KSerializer<?>[]{IntSerializer.INSTANCE};
    }

    @Override
    public final AndroidVersion deserialize(Decoder decoder) {
        int api = decoder.decodeInline(descriptor).decodeInt();
        return new AndroidVersion(api);
    }

    @Override
    public final void serialize(Encoder encoder, AndroidVersion value) {
        int api = value.api;
        encoder.encodeInline(descriptor).encodeInt(api);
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
        // INSTANCE is created before the descriptor because the descriptor takes it as its
        // generated serializer.
        AndroidVersionSerializer serializer = new AndroidVersionSerializer();
        INSTANCE = serializer;
        InlineClassDescriptor generated = new InlineClassDescriptor("market.ruplay.store.models.AndroidVersion", serializer);
        generated.addElement("api", false);
        descriptor = generated;
    }
}
