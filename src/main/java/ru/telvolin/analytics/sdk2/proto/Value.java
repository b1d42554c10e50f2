package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Value extends GeneratedMessageLite implements ValueOrBuilder {
    public static final int BOOL_VALUE_FIELD_NUMBER = 5;
    public static final int DOUBLE_VALUE_FIELD_NUMBER = 4;
    public static final int LONG_VALUE_FIELD_NUMBER = 3;
    public static final int MAP_OF_VALUES_FIELD_NUMBER = 6;
    public static final int MAP_OF_VALUES_LIST_FIELD_NUMBER = 7;
    public static final int NULL_VALUE_FIELD_NUMBER = 1;
    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    private static final Value DEFAULT_INSTANCE = new Value();
    private static volatile Parser PARSER;
    private Object kind_;
    private int kindCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
    }

    private Value() {
    }

    static void applyStringValueBytes(Value obj, ByteString value) {
        obj.setStringValueBytes(value);
    }

    static Value defaultValueInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearBoolValue() {
        if (this.kindCase_ == 5) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearDoubleValue() {
        if (this.kindCase_ == 4) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearKind() {
        this.kindCase_ = 0;
        this.kind_ = null;
    }

    private void clearLongValue() {
        if (this.kindCase_ == 3) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearMapOfValues() {
        if (this.kindCase_ == 6) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearMapOfValuesList() {
        if (this.kindCase_ == 7) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearNullValue() {
        if (this.kindCase_ == 1) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void clearStringValue() {
        if (this.kindCase_ == 2) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void applyClearBoolValue(Value obj) {
        obj.clearBoolValue();
    }

    static void applyClearDoubleValue(Value obj) {
        obj.clearDoubleValue();
    }

    static void applyClearKind(Value obj) {
        obj.clearKind();
    }

    static void applyClearLongValue(Value obj) {
        obj.clearLongValue();
    }

    static void applyClearMapOfValues(Value obj) {
        obj.clearMapOfValues();
    }

    private void mergeMapOfValues(MapField value) {
        value.getClass();
        if (this.kindCase_ == 6 && this.kind_ != MapField.getDefaultInstance()) {
            this.kind_ = ((MapField.Builder) MapField.newBuilder((MapField) this.kind_).mergeFrom(value)).buildPartial();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 6;
    }

    private void mergeMapOfValuesList(ListMapsField value) {
        value.getClass();
        if (this.kindCase_ == 7 && this.kind_ != ListMapsField.getDefaultInstance()) {
            this.kind_ = ((ListMapsField.Builder) ListMapsField.newBuilder((ListMapsField) this.kind_).mergeFrom(value)).buildPartial();
        } else {
            this.kind_ = value;
        }
        this.kindCase_ = 7;
    }

    static void applyClearMapOfValuesList(Value obj) {
        obj.clearMapOfValuesList();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void applyClearNullValue(Value obj) {
        obj.clearNullValue();
    }

    static void applyClearStringValue(Value obj) {
        obj.clearStringValue();
    }

    public static Value parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void applyMergeMapOfValues(Value obj, MapField value) {
        obj.mergeMapOfValues(value);
    }

    static void applyMergeMapOfValuesList(Value obj, ListMapsField value) {
        obj.mergeMapOfValuesList(value);
    }

    static void applySetBoolValue(Value obj, boolean value) {
        obj.setBoolValue(value);
    }

    private void setBoolValue(boolean value) {
        this.kindCase_ = 5;
        this.kind_ = Boolean.valueOf(value);
    }

    private void setDoubleValue(double value) {
        this.kindCase_ = 4;
        this.kind_ = Double.valueOf(value);
    }

    private void setLongValue(long value) {
        this.kindCase_ = 3;
        this.kind_ = Long.valueOf(value);
    }

    private void setMapOfValues(MapField value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 6;
    }

    private void setMapOfValuesList(ListMapsField value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 7;
    }

    private void setNullValue(NullValue value) {
        this.kind_ = Integer.valueOf(value.getNumber());
        this.kindCase_ = 1;
    }

    private void setNullValueValue(int value) {
        this.kindCase_ = 1;
        this.kind_ = Integer.valueOf(value);
    }

    private void setStringValue(String value) {
        value.getClass();
        this.kindCase_ = 2;
        this.kind_ = value;
    }

    private void setStringValueBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.kind_ = value.toStringUtf8();
        this.kindCase_ = 2;
    }

    static void applySetDoubleValue(Value obj, double value) {
        obj.setDoubleValue(value);
    }

    static void applySetLongValue(Value obj, long value) {
        obj.setLongValue(value);
    }

    static void applySetMapOfValues(Value obj, MapField value) {
        obj.setMapOfValues(value);
    }

    static void applySetMapOfValuesList(Value obj, ListMapsField value) {
        obj.setMapOfValuesList(value);
    }

    static void applySetNullValue(Value obj, NullValue value) {
        obj.setNullValue(value);
    }

    static void applySetNullValueValue(Value obj, int value) {
        obj.setNullValueValue(value);
    }

    static void applySetStringValue(Value obj, String value) {
        obj.setStringValue(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Value();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"kind_", "kindCase_", MapField.class, ListMapsField.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001?\u0000\u0002\u023b\u0000\u00035\u0000\u00043\u0000\u0005:\u0000\u0006<\u0000\u0007<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean getBoolValue() {
        if (this.kindCase_ == 5) {
            return ((Boolean) this.kind_).booleanValue();
        }
        return false;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public double getDoubleValue() {
        if (this.kindCase_ == 4) {
            return ((Double) this.kind_).doubleValue();
        }
        return 0.0d;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public KindCase getKindCase() {
        return KindCase.forNumber(this.kindCase_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public long getLongValue() {
        if (this.kindCase_ == 3) {
            return ((Long) this.kind_).longValue();
        }
        return 0L;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public MapField getMapOfValues() {
        if (this.kindCase_ == 6) {
            return (MapField) this.kind_;
        }
        return MapField.getDefaultInstance();
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public ListMapsField getMapOfValuesList() {
        if (this.kindCase_ == 7) {
            return (ListMapsField) this.kind_;
        }
        return ListMapsField.getDefaultInstance();
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public NullValue getNullValue() {
        NullValue result;
        if (this.kindCase_ != 1) {
            return NullValue.NULL_VALUE;
        }
        NullValue result2 = NullValue.forNumber(((Integer) this.kind_).intValue());
        if (result2 == null) {
            result = NullValue.UNRECOGNIZED;
        } else {
            result = result2;
        }
        return result;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public int getNullValueValue() {
        if (this.kindCase_ == 1) {
            return ((Integer) this.kind_).intValue();
        }
        return 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public String getStringValue() {
        if (this.kindCase_ == 2) {
            return (String) this.kind_;
        }
        return "";
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public ByteString getStringValueBytes() {
        String text;
        if (this.kindCase_ == 2) {
            text = (String) this.kind_;
        } else {
            text = "";
        }
        return ByteString.copyFromUtf8(text);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasBoolValue() {
        return this.kindCase_ == 5;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasDoubleValue() {
        return this.kindCase_ == 4;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasLongValue() {
        return this.kindCase_ == 3;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasMapOfValues() {
        return this.kindCase_ == 6;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasMapOfValuesList() {
        return this.kindCase_ == 7;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasNullValue() {
        return this.kindCase_ == 1;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
    public boolean hasStringValue() {
        return this.kindCase_ == 2;
    }

    public static Builder newBuilder(Value prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Value parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Value parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public enum KindCase {
        NULL_VALUE(1),
        STRING_VALUE(2),
        LONG_VALUE(3),
        DOUBLE_VALUE(4),
        BOOL_VALUE(5),
        MAP_OF_VALUES(6),
        MAP_OF_VALUES_LIST(7),
        KIND_NOT_SET(0);
        
        private final int value;

        KindCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static KindCase valueOf(int value) {
            return forNumber(value);
        }

        public static KindCase forNumber(int value) {
            if (value == 0) {
                return KIND_NOT_SET;
            }
            switch (value) {
                case 1:
                    return NULL_VALUE;
                case 2:
                    return STRING_VALUE;
                case 3:
                    return LONG_VALUE;
                case 4:
                    return DOUBLE_VALUE;
                case 5:
                    return BOOL_VALUE;
                case 6:
                    return MAP_OF_VALUES;
                case 7:
                    return MAP_OF_VALUES_LIST;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ValueOrBuilder {

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean getBoolValue() {
            return ((Value) this.instance).getBoolValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public double getDoubleValue() {
            return ((Value) this.instance).getDoubleValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public KindCase getKindCase() {
            return ((Value) this.instance).getKindCase();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public long getLongValue() {
            return ((Value) this.instance).getLongValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public MapField getMapOfValues() {
            return ((Value) this.instance).getMapOfValues();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public ListMapsField getMapOfValuesList() {
            return ((Value) this.instance).getMapOfValuesList();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public NullValue getNullValue() {
            return ((Value) this.instance).getNullValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public int getNullValueValue() {
            return ((Value) this.instance).getNullValueValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public String getStringValue() {
            return ((Value) this.instance).getStringValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public ByteString getStringValueBytes() {
            return ((Value) this.instance).getStringValueBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasBoolValue() {
            return ((Value) this.instance).hasBoolValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasDoubleValue() {
            return ((Value) this.instance).hasDoubleValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasLongValue() {
            return ((Value) this.instance).hasLongValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasMapOfValues() {
            return ((Value) this.instance).hasMapOfValues();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasMapOfValuesList() {
            return ((Value) this.instance).hasMapOfValuesList();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasNullValue() {
            return ((Value) this.instance).hasNullValue();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.ValueOrBuilder
        public boolean hasStringValue() {
            return ((Value) this.instance).hasStringValue();
        }

        public Builder clearBoolValue() {
            copyOnWrite();
            Value.applyClearBoolValue((Value) this.instance);
            return this;
        }

        public Builder clearDoubleValue() {
            copyOnWrite();
            Value.applyClearDoubleValue((Value) this.instance);
            return this;
        }

        public Builder clearKind() {
            copyOnWrite();
            Value.applyClearKind((Value) this.instance);
            return this;
        }

        public Builder clearLongValue() {
            copyOnWrite();
            Value.applyClearLongValue((Value) this.instance);
            return this;
        }

        public Builder clearMapOfValues() {
            copyOnWrite();
            Value.applyClearMapOfValues((Value) this.instance);
            return this;
        }

        public Builder clearMapOfValuesList() {
            copyOnWrite();
            Value.applyClearMapOfValuesList((Value) this.instance);
            return this;
        }

        public Builder clearNullValue() {
            copyOnWrite();
            Value.applyClearNullValue((Value) this.instance);
            return this;
        }

        public Builder clearStringValue() {
            copyOnWrite();
            Value.applyClearStringValue((Value) this.instance);
            return this;
        }

        public Builder mergeMapOfValues(MapField value) {
            copyOnWrite();
            Value.applyMergeMapOfValues((Value) this.instance, value);
            return this;
        }

        public Builder mergeMapOfValuesList(ListMapsField value) {
            copyOnWrite();
            Value.applyMergeMapOfValuesList((Value) this.instance, value);
            return this;
        }

        public Builder setBoolValue(boolean value) {
            copyOnWrite();
            Value.applySetBoolValue((Value) this.instance, value);
            return this;
        }

        public Builder setDoubleValue(double value) {
            copyOnWrite();
            Value.applySetDoubleValue((Value) this.instance, value);
            return this;
        }

        public Builder setLongValue(long value) {
            copyOnWrite();
            Value.applySetLongValue((Value) this.instance, value);
            return this;
        }

        public Builder setMapOfValues(MapField value) {
            copyOnWrite();
            Value.applySetMapOfValues((Value) this.instance, value);
            return this;
        }

        public Builder setMapOfValuesList(ListMapsField value) {
            copyOnWrite();
            Value.applySetMapOfValuesList((Value) this.instance, value);
            return this;
        }

        public Builder setNullValue(NullValue value) {
            copyOnWrite();
            Value.applySetNullValue((Value) this.instance, value);
            return this;
        }

        public Builder setNullValueValue(int value) {
            copyOnWrite();
            Value.applySetNullValueValue((Value) this.instance, value);
            return this;
        }

        public Builder setStringValue(String value) {
            copyOnWrite();
            Value.applySetStringValue((Value) this.instance, value);
            return this;
        }

        public Builder setStringValueBytes(ByteString value) {
            copyOnWrite();
            Value.applyStringValueBytes((Value) this.instance, value);
            return this;
        }

        private Builder() {
            super(Value.defaultValueInstance());
        }

        public Builder setMapOfValues(MapField.Builder builderForValue) {
            copyOnWrite();
            Value.applySetMapOfValues((Value) this.instance, (MapField) builderForValue.build());
            return this;
        }

        public Builder setMapOfValuesList(ListMapsField.Builder builderForValue) {
            copyOnWrite();
            Value.applySetMapOfValuesList((Value) this.instance, (ListMapsField) builderForValue.build());
            return this;
        }
    }
}
