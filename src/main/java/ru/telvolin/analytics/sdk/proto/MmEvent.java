package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MmEvent extends GeneratedMessageLite implements MmEventOrBuilder {
    public static final int CONTENT_OBJECT_FIELD_NUMBER = 7;
    private static final MmEvent DEFAULT_INSTANCE;
    public static final int ECOMMERCE_FIELD_NUMBER = 8;
    public static final int MA_CROSS_LINK_FIELD_NUMBER = 5;
    public static final int MA_EVENT_FIELD_NUMBER = 2;
    public static final int MA_EVENT_TYPE_FIELD_NUMBER = 3;
    public static final int MA_TIMESTAMP_FIELD_NUMBER = 1;
    public static final int MA_TITLE_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int STACK_TRACE_FIELD_NUMBER = 6;
    private int bitField0_;
    private MapField contentObject_;
    private MapField ecommerce_;
    private String maTimestamp_ = "";
    private String maEvent_ = "";
    private String maEventType_ = "";
    private String maTitle_ = "";
    private String maCrossLink_ = "";
    private String stackTrace_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements MmEventOrBuilder {
        public Builder clearContentObject() {
            copyOnWrite();
            ((MmEvent) this.instance).clearContentObject();
            return this;
        }

        public Builder clearEcommerce() {
            copyOnWrite();
            ((MmEvent) this.instance).clearEcommerce();
            return this;
        }

        public Builder clearMaCrossLink() {
            copyOnWrite();
            ((MmEvent) this.instance).clearMaCrossLink();
            return this;
        }

        public Builder clearMaEvent() {
            copyOnWrite();
            ((MmEvent) this.instance).clearMaEvent();
            return this;
        }

        public Builder clearMaEventType() {
            copyOnWrite();
            ((MmEvent) this.instance).clearMaEventType();
            return this;
        }

        public Builder clearMaTimestamp() {
            copyOnWrite();
            ((MmEvent) this.instance).clearMaTimestamp();
            return this;
        }

        public Builder clearMaTitle() {
            copyOnWrite();
            ((MmEvent) this.instance).clearMaTitle();
            return this;
        }

        public Builder clearStackTrace() {
            copyOnWrite();
            ((MmEvent) this.instance).clearStackTrace();
            return this;
        }

        @Override
        public MapField getContentObject() {
            return ((MmEvent) this.instance).getContentObject();
        }

        @Override
        public MapField getEcommerce() {
            return ((MmEvent) this.instance).getEcommerce();
        }

        @Override
        public String getMaCrossLink() {
            return ((MmEvent) this.instance).getMaCrossLink();
        }

        @Override
        public ByteString getMaCrossLinkBytes() {
            return ((MmEvent) this.instance).getMaCrossLinkBytes();
        }

        @Override
        public String getMaEvent() {
            return ((MmEvent) this.instance).getMaEvent();
        }

        @Override
        public ByteString getMaEventBytes() {
            return ((MmEvent) this.instance).getMaEventBytes();
        }

        @Override
        public String getMaEventType() {
            return ((MmEvent) this.instance).getMaEventType();
        }

        @Override
        public ByteString getMaEventTypeBytes() {
            return ((MmEvent) this.instance).getMaEventTypeBytes();
        }

        @Override
        public String getMaTimestamp() {
            return ((MmEvent) this.instance).getMaTimestamp();
        }

        @Override
        public ByteString getMaTimestampBytes() {
            return ((MmEvent) this.instance).getMaTimestampBytes();
        }

        @Override
        public String getMaTitle() {
            return ((MmEvent) this.instance).getMaTitle();
        }

        @Override
        public ByteString getMaTitleBytes() {
            return ((MmEvent) this.instance).getMaTitleBytes();
        }

        @Override
        public String getStackTrace() {
            return ((MmEvent) this.instance).getStackTrace();
        }

        @Override
        public ByteString getStackTraceBytes() {
            return ((MmEvent) this.instance).getStackTraceBytes();
        }

        @Override
        public boolean hasContentObject() {
            return ((MmEvent) this.instance).hasContentObject();
        }

        @Override
        public boolean hasEcommerce() {
            return ((MmEvent) this.instance).hasEcommerce();
        }

        @Override
        public boolean hasMaCrossLink() {
            return ((MmEvent) this.instance).hasMaCrossLink();
        }

        @Override
        public boolean hasMaTitle() {
            return ((MmEvent) this.instance).hasMaTitle();
        }

        @Override
        public boolean hasStackTrace() {
            return ((MmEvent) this.instance).hasStackTrace();
        }

        public Builder mergeContentObject(MapField mapField) {
            copyOnWrite();
            ((MmEvent) this.instance).mergeContentObject(mapField);
            return this;
        }

        public Builder mergeEcommerce(MapField mapField) {
            copyOnWrite();
            ((MmEvent) this.instance).mergeEcommerce(mapField);
            return this;
        }

        public Builder setContentObject(MapField mapField) {
            copyOnWrite();
            ((MmEvent) this.instance).setContentObject(mapField);
            return this;
        }

        public Builder setContentObject(MapField.Builder builder) {
            copyOnWrite();
            ((MmEvent) this.instance).setContentObject((MapField) builder.build());
            return this;
        }

        public Builder setEcommerce(MapField mapField) {
            copyOnWrite();
            ((MmEvent) this.instance).setEcommerce(mapField);
            return this;
        }

        public Builder setEcommerce(MapField.Builder builder) {
            copyOnWrite();
            ((MmEvent) this.instance).setEcommerce((MapField) builder.build());
            return this;
        }

        public Builder setMaCrossLink(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaCrossLink(str);
            return this;
        }

        public Builder setMaCrossLinkBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaCrossLinkBytes(bytes);
            return this;
        }

        public Builder setMaEvent(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaEvent(str);
            return this;
        }

        public Builder setMaEventBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaEventBytes(bytes);
            return this;
        }

        public Builder setMaEventType(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaEventType(str);
            return this;
        }

        public Builder setMaEventTypeBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaEventTypeBytes(bytes);
            return this;
        }

        public Builder setMaTimestamp(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaTimestamp(str);
            return this;
        }

        public Builder setMaTimestampBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaTimestampBytes(bytes);
            return this;
        }

        public Builder setMaTitle(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaTitle(str);
            return this;
        }

        public Builder setMaTitleBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setMaTitleBytes(bytes);
            return this;
        }

        public Builder setStackTrace(String str) {
            copyOnWrite();
            ((MmEvent) this.instance).setStackTrace(str);
            return this;
        }

        public Builder setStackTraceBytes(ByteString bytes) {
            copyOnWrite();
            ((MmEvent) this.instance).setStackTraceBytes(bytes);
            return this;
        }

        public Builder(int i) {
            this();
        }

        private Builder() {
            super(MmEvent.defaultInstance());
        }
    }

    private MmEvent() {
    }

    static {
        MmEvent mmEvent = new MmEvent();
        DEFAULT_INSTANCE = mmEvent;
        GeneratedMessageLite.registerDefaultInstance(MmEvent.class, mmEvent);
    }

    public static MmEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearContentObject() {
        this.contentObject_ = null;
        this.bitField0_ &= -9;
    }

    private void clearEcommerce() {
        this.ecommerce_ = null;
        this.bitField0_ &= -17;
    }

    private void clearMaCrossLink() {
        this.bitField0_ &= -3;
        this.maCrossLink_ = getDefaultInstance().getMaCrossLink();
    }

    private void clearMaEvent() {
        this.maEvent_ = getDefaultInstance().getMaEvent();
    }

    private void clearMaEventType() {
        this.maEventType_ = getDefaultInstance().getMaEventType();
    }

    private void clearMaTimestamp() {
        this.maTimestamp_ = getDefaultInstance().getMaTimestamp();
    }

    private void clearMaTitle() {
        this.bitField0_ &= -2;
        this.maTitle_ = getDefaultInstance().getMaTitle();
    }

    private void clearStackTrace() {
        this.bitField0_ &= -5;
        this.stackTrace_ = getDefaultInstance().getStackTrace();
    }

    public static MmEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setContentObject(MapField mapField) {
        mapField.getClass();
        this.contentObject_ = mapField;
        this.bitField0_ |= 8;
    }

    private void setEcommerce(MapField mapField) {
        mapField.getClass();
        this.ecommerce_ = mapField;
        this.bitField0_ |= 16;
    }

    private void setMaCrossLink(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.maCrossLink_ = str;
    }

    private void setMaCrossLinkBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maCrossLink_ = bytes.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setMaEvent(String str) {
        str.getClass();
        this.maEvent_ = str;
    }

    private void setMaEventBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maEvent_ = bytes.toStringUtf8();
    }

    private void setMaEventType(String str) {
        str.getClass();
        this.maEventType_ = str;
    }

    private void setMaEventTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maEventType_ = bytes.toStringUtf8();
    }

    private void setMaTimestamp(String str) {
        str.getClass();
        this.maTimestamp_ = str;
    }

    private void setMaTimestampBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maTimestamp_ = bytes.toStringUtf8();
    }

    private void setMaTitle(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.maTitle_ = str;
    }

    private void setMaTitleBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maTitle_ = bytes.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setStackTrace(String str) {
        str.getClass();
        this.bitField0_ |= 4;
        this.stackTrace_ = str;
    }

    private void setStackTraceBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.stackTrace_ = bytes.toStringUtf8();
        this.bitField0_ |= 4;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names and encoded layout used by the lite runtime
                Object[] objects = new Object[]{"bitField0_", "maTimestamp_", "maEvent_", "maEventType_", "maTitle_", "maCrossLink_", "stackTrace_", "contentObject_", "ecommerce_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u1208\u0000\u0005\u1208\u0001\u0006\u1208\u0002\u0007\u1009\u0003\b\u1009\u0004", objects);
            case 3:
                return new MmEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MmEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public MapField getContentObject() {
        MapField mapField = this.contentObject_;
        return mapField == null ? MapField.getDefaultInstance() : mapField;
    }

    @Override
    public MapField getEcommerce() {
        MapField mapField = this.ecommerce_;
        return mapField == null ? MapField.getDefaultInstance() : mapField;
    }

    @Override
    public String getMaCrossLink() {
        return this.maCrossLink_;
    }

    @Override
    public ByteString getMaCrossLinkBytes() {
        return ByteString.copyFromUtf8(this.maCrossLink_);
    }

    @Override
    public String getMaEvent() {
        return this.maEvent_;
    }

    @Override
    public ByteString getMaEventBytes() {
        return ByteString.copyFromUtf8(this.maEvent_);
    }

    @Override
    public String getMaEventType() {
        return this.maEventType_;
    }

    @Override
    public ByteString getMaEventTypeBytes() {
        return ByteString.copyFromUtf8(this.maEventType_);
    }

    @Override
    public String getMaTimestamp() {
        return this.maTimestamp_;
    }

    @Override
    public ByteString getMaTimestampBytes() {
        return ByteString.copyFromUtf8(this.maTimestamp_);
    }

    @Override
    public String getMaTitle() {
        return this.maTitle_;
    }

    @Override
    public ByteString getMaTitleBytes() {
        return ByteString.copyFromUtf8(this.maTitle_);
    }

    @Override
    public String getStackTrace() {
        return this.stackTrace_;
    }

    @Override
    public ByteString getStackTraceBytes() {
        return ByteString.copyFromUtf8(this.stackTrace_);
    }

    @Override
    public boolean hasContentObject() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasEcommerce() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasMaCrossLink() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasMaTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasStackTrace() {
        return (this.bitField0_ & 4) != 0;
    }

    public static MmEvent parseFrom(ByteString bytes) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MmEvent parseFrom(InputStream inputStream) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmEvent parseFrom(byte[] data) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MmEvent parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static MmEvent parseFrom(CodedInputStream input) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MmEvent parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MmEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MmEvent parseFrom(ByteBuffer byteBuffer) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MmEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    // Static accessors for the private mutators
    public static void clearContentObjectOf(MmEvent mmEvent) {
        mmEvent.clearContentObject();
    }

    public static void clearEcommerceOf(MmEvent mmEvent) {
        mmEvent.clearEcommerce();
    }

    public static void clearMaCrossLinkOf(MmEvent mmEvent) {
        mmEvent.clearMaCrossLink();
    }

    public static void clearMaEventOf(MmEvent mmEvent) {
        mmEvent.clearMaEvent();
    }

    public static void clearMaEventTypeOf(MmEvent mmEvent) {
        mmEvent.clearMaEventType();
    }

    public static void clearMaTimestampOf(MmEvent mmEvent) {
        mmEvent.clearMaTimestamp();
    }

    public static void clearMaTitleOf(MmEvent mmEvent) {
        mmEvent.clearMaTitle();
    }

    public static void clearStackTraceOf(MmEvent mmEvent) {
        mmEvent.clearStackTrace();
    }

    public static Builder newBuilder(MmEvent mmEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(mmEvent);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setContentObjectOf(MmEvent mmEvent, MapField mapField) {
        mmEvent.setContentObject(mapField);
    }

    public static void setEcommerceOf(MmEvent mmEvent, MapField mapField) {
        mmEvent.setEcommerce(mapField);
    }

    public static void setMaCrossLinkOf(MmEvent mmEvent, String str) {
        mmEvent.setMaCrossLink(str);
    }

    public static void setMaCrossLinkBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaCrossLinkBytes(bytes);
    }

    public static void setMaEventOf(MmEvent mmEvent, String str) {
        mmEvent.setMaEvent(str);
    }

    public static void setMaEventBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaEventBytes(bytes);
    }

    public static void setMaEventTypeOf(MmEvent mmEvent, String str) {
        mmEvent.setMaEventType(str);
    }

    public static void setMaEventTypeBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaEventTypeBytes(bytes);
    }

    public static void setMaTimestampOf(MmEvent mmEvent, String str) {
        mmEvent.setMaTimestamp(str);
    }

    public static void setMaTimestampBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaTimestampBytes(bytes);
    }

    public static void setMaTitleOf(MmEvent mmEvent, String str) {
        mmEvent.setMaTitle(str);
    }

    public static void setMaTitleBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaTitleBytes(bytes);
    }

    public static void setStackTraceOf(MmEvent mmEvent, String str) {
        mmEvent.setStackTrace(str);
    }

    public static void setStackTraceBytesOf(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setStackTraceBytes(bytes);
    }

    public static void mergeContentObjectOf(MmEvent mmEvent, MapField mapField) {
        mmEvent.mergeContentObject(mapField);
    }

    public static void mergeEcommerceOf(MmEvent mmEvent, MapField mapField) {
        mmEvent.mergeEcommerce(mapField);
    }

    private void mergeContentObject(MapField mapField) {
        mapField.getClass();
        MapField current = this.contentObject_;
        if (current == null || current == MapField.getDefaultInstance()) {
            this.contentObject_ = mapField;
        } else {
            this.contentObject_ = (MapField) ((MapField.Builder) MapField.newBuilder(this.contentObject_).mergeFrom(mapField)).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeEcommerce(MapField mapField) {
        mapField.getClass();
        MapField current = this.ecommerce_;
        if (current == null || current == MapField.getDefaultInstance()) {
            this.ecommerce_ = mapField;
        } else {
            this.ecommerce_ = (MapField) ((MapField.Builder) MapField.newBuilder(this.ecommerce_).mergeFrom(mapField)).buildPartial();
        }
        this.bitField0_ |= 16;
    }
}
