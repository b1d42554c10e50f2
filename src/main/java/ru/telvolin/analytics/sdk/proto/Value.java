package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Value extends GeneratedMessageLite implements ValueOrBuilder {
    public static final int BOOL_VALUE_FIELD_NUMBER = 5;
    private static final Value DEFAULT_INSTANCE;
    public static final int DOUBLE_VALUE_FIELD_NUMBER = 4;
    public static final int LONG_VALUE_FIELD_NUMBER = 3;
    public static final int MAP_OF_VALUES_FIELD_NUMBER = 6;
    public static final int MAP_OF_VALUES_LIST_FIELD_NUMBER = 7;
    public static final int NULL_VALUE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    private Object kind_;
    private int kindCase_ = 0;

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

        KindCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static KindCase valueOf(int i) {
            return forNumber(i);
        }

        public static KindCase forNumber(int i) {
            if (i == 0) {
                return KIND_NOT_SET;
            }
            if (i == 1) {
                return NULL_VALUE;
            }
            if (i == 2) {
                return STRING_VALUE;
            }
            if (i == 3) {
                return LONG_VALUE;
            }
            if (i == 4) {
                return DOUBLE_VALUE;
            }
            if (i == 5) {
                return BOOL_VALUE;
            }
            if (i == 6) {
                return MAP_OF_VALUES;
            }
            if (i != 7) {
                return null;
            }
            return MAP_OF_VALUES_LIST;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ValueOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(Value.defaultInstance());
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public KindCase getKindCase() {
            return ((Value) instance).getKindCase();
        }

        public Builder clearKind() {
            copyOnWrite();
            Value.clearKind2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasNullValue() {
            return ((Value) instance).hasNullValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public NullValue getNullValue() {
            return ((Value) instance).getNullValue();
        }

        public Builder setNullValue(NullValue nullValue) {
            copyOnWrite();
            Value.setNullValue2((Value) instance, nullValue);
            return this;
        }

        public Builder clearNullValue() {
            copyOnWrite();
            Value.clearNullValue2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public int getNullValueValue() {
            return ((Value) instance).getNullValueValue();
        }

        public Builder setNullValueValue(int i) {
            copyOnWrite();
            Value.setNullValueValue2((Value) instance, i);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasStringValue() {
            return ((Value) instance).hasStringValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public String getStringValue() {
            return ((Value) instance).getStringValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public ByteString getStringValueBytes() {
            return ((Value) instance).getStringValueBytes();
        }

        public Builder setStringValue(String str) {
            copyOnWrite();
            Value.setStringValue2(str, (Value) instance);
            return this;
        }

        public Builder setStringValueBytes(ByteString byteString) {
            copyOnWrite();
            Value.setStringValueBytes2((Value) instance, byteString);
            return this;
        }

        public Builder clearStringValue() {
            copyOnWrite();
            Value.clearStringValue2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasLongValue() {
            return ((Value) instance).hasLongValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public long getLongValue() {
            return ((Value) instance).getLongValue();
        }

        public Builder setLongValue(long j) {
            copyOnWrite();
            Value.setLongValue2((Value) instance, j);
            return this;
        }

        public Builder clearLongValue() {
            copyOnWrite();
            Value.clearLongValue2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasDoubleValue() {
            return ((Value) instance).hasDoubleValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public double getDoubleValue() {
            return ((Value) instance).getDoubleValue();
        }

        public Builder setDoubleValue(double d) {
            copyOnWrite();
            Value.setDoubleValue2((Value) instance, d);
            return this;
        }

        public Builder clearDoubleValue() {
            copyOnWrite();
            Value.clearDoubleValue2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasBoolValue() {
            return ((Value) instance).hasBoolValue();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean getBoolValue() {
            return ((Value) instance).getBoolValue();
        }

        public Builder setBoolValue(boolean z) {
            copyOnWrite();
            Value.setBoolValue2((Value) instance, z);
            return this;
        }

        public Builder clearBoolValue() {
            copyOnWrite();
            Value.clearBoolValue2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasMapOfValues() {
            return ((Value) instance).hasMapOfValues();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public MapField getMapOfValues() {
            return ((Value) instance).getMapOfValues();
        }

        public Builder setMapOfValues(MapField mapField) {
            copyOnWrite();
            Value.setMapOfValues2((Value) instance, mapField);
            return this;
        }

        public Builder setMapOfValues(MapField.Builder builder) {
            copyOnWrite();
            Value.setMapOfValues2((Value) instance, (MapField) builder.build());
            return this;
        }

        public Builder mergeMapOfValues(MapField mapField) {
            copyOnWrite();
            Value.mergeMapOfValues2((Value) instance, mapField);
            return this;
        }

        public Builder clearMapOfValues() {
            copyOnWrite();
            Value.clearMapOfValues2((Value) instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public boolean hasMapOfValuesList() {
            return ((Value) instance).hasMapOfValuesList();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
        public ListMapsField getMapOfValuesList() {
            return ((Value) instance).getMapOfValuesList();
        }

        public Builder setMapOfValuesList(ListMapsField listMapsField) {
            copyOnWrite();
            Value.setMapOfValuesList2((Value) instance, listMapsField);
            return this;
        }

        public Builder setMapOfValuesList(ListMapsField.Builder builder) {
            copyOnWrite();
            Value.setMapOfValuesList2((Value) instance, (ListMapsField) builder.build());
            return this;
        }

        public Builder mergeMapOfValuesList(ListMapsField listMapsField) {
            copyOnWrite();
            Value.mergeMapOfValuesList2((Value) instance, listMapsField);
            return this;
        }

        public Builder clearMapOfValuesList() {
            copyOnWrite();
            Value.clearMapOfValuesList2((Value) instance);
            return this;
        }
    }

    private Value() {
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public KindCase getKindCase() {
        return KindCase.forNumber(this.kindCase_);
    }

    private void clearKind() {
        this.kindCase_ = 0;
        this.kind_ = null;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasNullValue() {
        return this.kindCase_ == 1;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public NullValue getNullValue() {
        if (this.kindCase_ == 1) {
            NullValue forNumber = NullValue.forNumber(((Integer) this.kind_).intValue());
            return forNumber == null ? NullValue.UNRECOGNIZED : forNumber;
        }
        return NullValue.NULL_VALUE;
    }

    private void setNullValue(NullValue nullValue) {
        this.kind_ = Integer.valueOf(nullValue.getNumber());
        this.kindCase_ = 1;
    }

    private void clearNullValue() {
        if (this.kindCase_ == 1) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public int getNullValueValue() {
        if (this.kindCase_ == 1) {
            return ((Integer) this.kind_).intValue();
        }
        return 0;
    }

    private void setNullValueValue(int i) {
        this.kindCase_ = 1;
        this.kind_ = Integer.valueOf(i);
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasStringValue() {
        return this.kindCase_ == 2;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public String getStringValue() {
        return this.kindCase_ == 2 ? (String) this.kind_ : "";
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public ByteString getStringValueBytes() {
        return ByteString.copyFromUtf8(this.kindCase_ == 2 ? (String) this.kind_ : "");
    }

    private void setStringValue(String str) {
        str.getClass();
        this.kindCase_ = 2;
        this.kind_ = str;
    }

    private void setStringValueBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.kind_ = byteString.toStringUtf8();
        this.kindCase_ = 2;
    }

    private void clearStringValue() {
        if (this.kindCase_ == 2) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasLongValue() {
        return this.kindCase_ == 3;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public long getLongValue() {
        if (this.kindCase_ == 3) {
            return ((Long) this.kind_).longValue();
        }
        return 0;
    }

    private void setLongValue(long j) {
        this.kindCase_ = 3;
        this.kind_ = Long.valueOf(j);
    }

    private void clearLongValue() {
        if (this.kindCase_ == 3) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasDoubleValue() {
        return this.kindCase_ == 4;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public double getDoubleValue() {
        if (this.kindCase_ == 4) {
            return ((Double) this.kind_).doubleValue();
        }
        return 0.0d;
    }

    private void setDoubleValue(double d) {
        this.kindCase_ = 4;
        this.kind_ = Double.valueOf(d);
    }

    private void clearDoubleValue() {
        if (this.kindCase_ == 4) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasBoolValue() {
        return this.kindCase_ == 5;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean getBoolValue() {
        if (this.kindCase_ == 5) {
            return ((Boolean) this.kind_).booleanValue();
        }
        return false;
    }

    private void setBoolValue(boolean z) {
        this.kindCase_ = 5;
        this.kind_ = Boolean.valueOf(z);
    }

    private void clearBoolValue() {
        if (this.kindCase_ == 5) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasMapOfValues() {
        return this.kindCase_ == 6;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public MapField getMapOfValues() {
        if (this.kindCase_ == 6) {
            return (MapField) this.kind_;
        }
        return MapField.getDefaultInstance();
    }

    private void setMapOfValues(MapField mapField) {
        mapField.getClass();
        this.kind_ = mapField;
        this.kindCase_ = 6;
    }

    private void mergeMapOfValues(MapField mapField) {
        mapField.getClass();
        if (this.kindCase_ != 6 || this.kind_ == MapField.getDefaultInstance()) {
            this.kind_ = mapField;
        } else {
            this.kind_ = ((MapField.Builder) MapField.newBuilder((MapField) this.kind_).mergeFrom(mapField)).buildPartial();
        }
        this.kindCase_ = 6;
    }

    private void clearMapOfValues() {
        if (this.kindCase_ == 6) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public boolean hasMapOfValuesList() {
        return this.kindCase_ == 7;
    }

    @Override // ru.telvolin.analytics.sdk.proto.ValueOrBuilder
    public ListMapsField getMapOfValuesList() {
        if (this.kindCase_ == 7) {
            return (ListMapsField) this.kind_;
        }
        return ListMapsField.getDefaultInstance();
    }

    private void setMapOfValuesList(ListMapsField listMapsField) {
        listMapsField.getClass();
        this.kind_ = listMapsField;
        this.kindCase_ = 7;
    }

    private void mergeMapOfValuesList(ListMapsField listMapsField) {
        listMapsField.getClass();
        if (this.kindCase_ != 7 || this.kind_ == ListMapsField.getDefaultInstance()) {
            this.kind_ = listMapsField;
        } else {
            this.kind_ = ((ListMapsField.Builder) ListMapsField.newBuilder((ListMapsField) this.kind_).mergeFrom(listMapsField)).buildPartial();
        }
        this.kindCase_ = 7;
    }

    private void clearMapOfValuesList() {
        if (this.kindCase_ == 7) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void clearBoolValue2(Value value) {
        value.clearBoolValue();
    }

    public static void clearDoubleValue2(Value value) {
        value.clearDoubleValue();
    }

    public static void clearKind2(Value value) {
        value.clearKind();
    }

    public static void clearLongValue2(Value value) {
        value.clearLongValue();
    }

    public static void clearMapOfValues2(Value value) {
        value.clearMapOfValues();
    }

    public static void clearMapOfValuesList2(Value value) {
        value.clearMapOfValuesList();
    }

    public static void clearNullValue2(Value value) {
        value.clearNullValue();
    }

    public static void clearStringValue2(Value value) {
        value.clearStringValue();
    }

    public static void mergeMapOfValues2(Value value, MapField mapField) {
        value.mergeMapOfValues(mapField);
    }

    public static void mergeMapOfValuesList2(Value value, ListMapsField listMapsField) {
        value.mergeMapOfValuesList(listMapsField);
    }

    public static void setBoolValue2(Value value, boolean z) {
        value.setBoolValue(z);
    }

    public static void setDoubleValue2(Value value, double d) {
        value.setDoubleValue(d);
    }

    public static void setLongValue2(Value value, long j) {
        value.setLongValue(j);
    }

    public static void setMapOfValues2(Value value, MapField mapField) {
        value.setMapOfValues(mapField);
    }

    public static void setMapOfValuesList2(Value value, ListMapsField listMapsField) {
        value.setMapOfValuesList(listMapsField);
    }

    public static void setNullValue2(Value value, NullValue nullValue) {
        value.setNullValue(nullValue);
    }

    public static void setNullValueValue2(Value value, int i) {
        value.setNullValueValue(i);
    }

    public static void setStringValue2(String str, Value value) {
        value.setStringValue(str);
    }

    public static void setStringValueBytes2(Value value, ByteString byteString) {
        value.setStringValueBytes(byteString);
    }

    public static Value defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Value parseFrom(ByteBuffer byteBuffer) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Value parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Value parseFrom(ByteString byteString) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Value parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Value parseFrom(byte[] bArr) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Value parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Value parseFrom(InputStream inputStream) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Value parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Value parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Value parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Value parseFrom(CodedInputStream codedInputStream) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Value parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Value value) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001?\u0000\u0002\u023b\u0000\u00035\u0000\u00043\u0000\u0005:\u0000\u0006<\u0000\u0007<\u0000", new Object[]{"kind_", "kindCase_", MapField.class, ListMapsField.class});
            case 3:
                return new Value();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (Value.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Value value = new Value();
        DEFAULT_INSTANCE = value;
        GeneratedMessageLite.registerDefaultInstance(Value.class, value);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
