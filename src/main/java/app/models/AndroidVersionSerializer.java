package app.models;

import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import serialization.Serializer;
import serialsupport.GeneratedDescriptor;
import serialsupport.GeneratedSerializer;
import serialsupport.IntSerializer;
import serialsupport.SerializationHelper;

/**
 * AndroidVersion is written as a bare inline int, not as an object with an api field.
 */
public final class AndroidVersionSerializer implements GeneratedSerializer {
    public static final AndroidVersionSerializer INSTANCE;
    public static final GeneratedDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reads through the inline decoder, so the input must be a plain int.
        int api = decoder.decodeInline(descriptor).decodeInt();
        return new AndroidVersion(api);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int api = ((AndroidVersion) value).api;
        // Must mirror deserialize: one inline int, so that values written here can be read back.
        encoder.encodeInline(descriptor).encodeInt(api);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        AndroidVersionSerializer serializer = new AndroidVersionSerializer();
        INSTANCE = serializer;
        // The serial name is part of the encoded format, so renaming it breaks existing data.
        GeneratedDescriptor generated = new GeneratedDescriptor("market.ruplay.store.models.AndroidVersion", serializer);
        // The single api element is required, since the second argument marks it as not optional.
        generated.addElement("api", false);
        descriptor = generated;
    }
}
