package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class MapField extends GeneratedMessageLite implements MapFieldOrBuilder {
    private static final MapField DEFAULT_INSTANCE;
    public static final int MAP_OF_VALUES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private MapFieldLite mapOfValues_ = MapFieldLite.emptyMapField();

    public static final class MapOfValuesDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            final WireFormat.FieldType string = WireFormat.FieldType.STRING;
            final WireFormat.FieldType message = WireFormat.FieldType.MESSAGE;
            final Value defaultInstance = Value.getDefaultInstance();
            defaultEntry = MapEntryLite.newDefaultInstance(string, "", message, defaultInstance);
        }

        private MapOfValuesDefaultEntryHolder() {

        }
    }

    static {
        DEFAULT_INSTANCE = new MapField();
        GeneratedMessageLite.registerDefaultInstance(MapField.class, MapField.DEFAULT_INSTANCE);
    }

    private MapField() {

    }

    public static Map mutableMapOfValuesOf(final MapField mapField) {
        return mapField.getMutableMapOfValuesMap();
    }

    public static MapField defaultInstance() {
        return MapField.DEFAULT_INSTANCE;
    }

    public static MapField getDefaultInstance() {
        return MapField.DEFAULT_INSTANCE;
    }

    private Map<String, Value> getMutableMapOfValuesMap() {
        return this.internalGetMutableMapOfValues();
    }

    private MapFieldLite internalGetMapOfValues() {
        return this.mapOfValues_;
    }

    private MapFieldLite internalGetMutableMapOfValues() {
        final MapFieldLite mapOfValues_ = this.mapOfValues_;
        if (!mapOfValues_.isMutable()) {
            this.mapOfValues_ = mapOfValues_.mutableCopy();
        }
        return this.mapOfValues_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MapField parseDelimitedFrom(final InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(MapField.DEFAULT_INSTANCE, inputStream);
    }

    public static MapField parseFrom(final ByteBuffer byteBuffer) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return MapField.DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public boolean containsMapOfValues(final String s) {
        s.getClass();
        return this.internalGetMapOfValues().containsKey(s);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                return GeneratedMessageLite.newMessageInfo(MapField.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"mapOfValues_", MapOfValuesDefaultEntryHolder.defaultEntry});
            }
            case 3: {
                return new MapField();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return MapField.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = MapField.PARSER) == null) {
                    synchronized (MapField.class) {
                        if ((parser = MapField.PARSER) == null) {
                            parser = (MapField.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    @Deprecated
    public Map<String, Value> getMapOfValues() {
        return this.getMapOfValuesMap();
    }

    @Override
    public int getMapOfValuesCount() {
        return this.internalGetMapOfValues().size();
    }

    @Override
    public Map<String, Value> getMapOfValuesMap() {
        return Collections.unmodifiableMap(this.internalGetMapOfValues());
    }

    @Override
    public Value getMapOfValuesOrDefault(final String s, final Value value) {
        s.getClass();
        final MapFieldLite internalGetMapOfValues = this.internalGetMapOfValues();
        Value value2;
        if (internalGetMapOfValues.containsKey(s)) {
            value2 = (Value) internalGetMapOfValues.get(s);
        } else {
            value2 = value;
        }
        return value2;
    }

    @Override
    public Value getMapOfValuesOrThrow(final String s) {
        s.getClass();
        final MapFieldLite internalGetMapOfValues = this.internalGetMapOfValues();
        if (!internalGetMapOfValues.containsKey(s)) {
            throw new IllegalArgumentException();
        }
        return (Value) internalGetMapOfValues.get(s);
    }

    public static Builder newBuilder(final MapField o) {
        return (Builder) MapField.DEFAULT_INSTANCE.createBuilder(o);
    }

    public static MapField parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(MapField.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MapField parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MapField parseFrom(final ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, data);
    }

    public static MapField parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MapField parseFrom(final byte[] array) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, array);
    }

    public static MapField parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, array, extensionRegistry);
    }

    public static MapField parseFrom(final InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, inputStream);
    }

    public static MapField parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MapField parseFrom(final CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, input);
    }

    public static MapField parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MapField.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MapFieldOrBuilder {
        public Builder clearMapOfValues() {
            this.copyOnWrite();
            MapField.mutableMapOfValuesOf((MapField) this.instance).clear();
            return this;
        }

        @Override
        public boolean containsMapOfValues(final String s) {
            s.getClass();
            return ((MapField) this.instance).getMapOfValuesMap().containsKey(s);
        }

        @Override
        @Deprecated
        public Map<String, Value> getMapOfValues() {
            return this.getMapOfValuesMap();
        }

        @Override
        public int getMapOfValuesCount() {
            return ((MapField) this.instance).getMapOfValuesMap().size();
        }

        @Override
        public Map<String, Value> getMapOfValuesMap() {
            return Collections.unmodifiableMap(((MapField) this.instance).getMapOfValuesMap());
        }

        @Override
        public Value getMapOfValuesOrDefault(final String s, final Value value) {
            s.getClass();
            final Map<String, Value> mapOfValuesMap = ((MapField) this.instance).getMapOfValuesMap();
            Value value2;
            if (mapOfValuesMap.containsKey(s)) {
                value2 = mapOfValuesMap.get(s);
            } else {
                value2 = value;
            }
            return value2;
        }

        @Override
        public Value getMapOfValuesOrThrow(final String s) {
            s.getClass();
            final Map<String, Value> mapOfValuesMap = ((MapField) this.instance).getMapOfValuesMap();
            if (!mapOfValuesMap.containsKey(s)) {
                throw new IllegalArgumentException();
            }
            return mapOfValuesMap.get(s);
        }

        public Builder putAllMapOfValues(final Map<String, Value> map) {
            this.copyOnWrite();
            MapField.mutableMapOfValuesOf((MapField) this.instance).putAll(map);
            return this;
        }

        public Builder putMapOfValues(final String s, final Value value) {
            s.getClass();
            value.getClass();
            this.copyOnWrite();
            MapField.mutableMapOfValuesOf((MapField) this.instance).put(s, value);
            return this;
        }

        public Builder removeMapOfValues(final String s) {
            s.getClass();
            this.copyOnWrite();
            MapField.mutableMapOfValuesOf((MapField) this.instance).remove(s);
            return this;
        }

        private Builder() {
            super(MapField.defaultInstance());
        }

        public Builder(final int i) {
            this();
        }
    }
}
