package app.models;

import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import serialization.Serializer;
import serialsupport.GeneratedDescriptor;
import serialsupport.GeneratedSerializer;
import serialsupport.LongSerializer;
import serialsupport.SerializationHelper;

/**
 * Instant is written as a bare inline long of millis.
 */
public final class InstantSerializer implements GeneratedSerializer {
    public static final InstantSerializer INSTANCE;
    public static final GeneratedDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reads through the inline decoder, so the input must be a plain long.
        long millis = decoder.decodeInline(descriptor).decodeLong();
        return new Instant(millis);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        long millis = ((Instant) value).millis;
        // Must mirror deserialize so that encoded values can be read back.
        encoder.encodeInline(descriptor).encodeLong(millis);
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
        InstantSerializer serializer = new InstantSerializer();
        INSTANCE = serializer;
        // The serial name is part of the encoded format, so renaming it breaks existing data.
        GeneratedDescriptor generated = new GeneratedDescriptor("market.ruplay.store.models.Instant", serializer);
        // The single millis element is required, since the second argument marks it as not
        // optional.
        generated.addElement("millis", false);
        descriptor = generated;
    }
}
