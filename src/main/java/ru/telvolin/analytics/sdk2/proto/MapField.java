package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class MapField extends
        GeneratedMessageLite<MapField, MapField.Builder> implements
        MapFieldOrBuilder {
    private MapField() {
    }

    public static final class MapOfValuesDefaultEntryHolder {
        static final MapEntryLite<
                String, ru.telvolin.analytics.sdk2.proto.Value> defaultEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        ru.telvolin.analytics.sdk2.proto.Value.getDefaultInstance());

        private MapOfValuesDefaultEntryHolder() {
        }
    }

    public static final int MAP_OF_VALUES_FIELD_NUMBER = 1;

    private MapFieldLite<
            String, ru.telvolin.analytics.sdk2.proto.Value> mapOfValues_ =
            MapFieldLite.emptyMapField();

    private MapFieldLite<String, ru.telvolin.analytics.sdk2.proto.Value>
    internalGetMutableMapOfValues() {
        if (!mapOfValues_.isMutable()) {
            mapOfValues_ = mapOfValues_.mutableCopy();
        }
        return mapOfValues_;
    }

    private MapFieldLite<String, ru.telvolin.analytics.sdk2.proto.Value>
    internalGetMapOfValues() {
        return mapOfValues_;
    }

    private java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> getMutableMapOfValuesMap() {
        return internalGetMutableMapOfValues();
    }

    public int getMapOfValuesCount() {
        return internalGetMapOfValues().size();
    }

    @java.lang.Override

    public boolean containsMapOfValues(
            String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetMapOfValues().containsKey(key);
    }

    /**
     * Use {@link #getMapOfValuesMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> getMapOfValues() {
        return getMapOfValuesMap();
    }

    @java.lang.Override

    public java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> getMapOfValuesMap() {
        return java.util.Collections.unmodifiableMap(internalGetMapOfValues());
    }

    @java.lang.Override

    public ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrDefault(
            String key,
            ru.telvolin.analytics.sdk2.proto.Value defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        MapFieldLite<String, ru.telvolin.analytics.sdk2.proto.Value> map =
                internalGetMapOfValues();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @java.lang.Override

    public ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        MapFieldLite<String, ru.telvolin.analytics.sdk2.proto.Value> map =
                internalGetMapOfValues();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ru.telvolin.analytics.sdk2.proto.MapField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ru.telvolin.analytics.sdk2.proto.MapField, Builder> implements
            ru.telvolin.analytics.sdk2.proto.MapFieldOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override

        public int getMapOfValuesCount() {
            return instance.getMapOfValuesMap().size();
        }

        @java.lang.Override

        public boolean containsMapOfValues(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return instance.getMapOfValuesMap().containsKey(key);
        }

        public Builder clearMapOfValues() {
            copyOnWrite();
            instance.getMutableMapOfValuesMap().clear();
            return this;
        }

        public Builder removeMapOfValues(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            copyOnWrite();
            instance.getMutableMapOfValuesMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getMapOfValuesMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> getMapOfValues() {
            return getMapOfValuesMap();
        }

        @java.lang.Override

        public java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> getMapOfValuesMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getMapOfValuesMap());
        }

        @java.lang.Override

        public ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrDefault(
                String key,
                ru.telvolin.analytics.sdk2.proto.Value defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> map =
                    instance.getMapOfValuesMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @java.lang.Override

        public ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> map =
                    instance.getMapOfValuesMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putMapOfValues(
                String key,
                ru.telvolin.analytics.sdk2.proto.Value value) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            copyOnWrite();
            instance.getMutableMapOfValuesMap().put(key, value);
            return this;
        }

        public Builder putAllMapOfValues(
                java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value> values) {
            copyOnWrite();
            instance.getMutableMapOfValuesMap().putAll(values);
            return this;
        }
    }

    // Entry point used by the protobuf runtime for instance creation, schema and parser lookup.
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MapField();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "mapOfValues_",
                        MapOfValuesDefaultEntryHolder.defaultEntry,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ru.telvolin.analytics.sdk2.proto.MapField> parser = PARSER;
                if (parser == null) {
                    synchronized (ru.telvolin.analytics.sdk2.proto.MapField.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ru.telvolin.analytics.sdk2.proto.MapField>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ru.telvolin.analytics.sdk2.proto.MapField DEFAULT_INSTANCE;

    static {
        MapField defaultInstance = new MapField();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MapField.class, defaultInstance);
    }

    public static ru.telvolin.analytics.sdk2.proto.MapField getDefaultInstance
            () {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MapField> PARSER;

}
