package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MmEvent extends GeneratedMessageLite implements MmEventOrBuilder {
    public static final int CONTENT_OBJECT_FIELD_NUMBER = 7;
    public static final int MA_CRASH_CAUSE_FIELD_NUMBER = 11;
    public static final int MA_CROSS_LINK_FIELD_NUMBER = 5;
    public static final int MA_ECOSYSTEM_OBJECT_FIELD_NUMBER = 9;
    public static final int MA_EVENT_DATA_FIELD_NUMBER = 10;
    public static final int MA_EVENT_FIELD_NUMBER = 2;
    public static final int MA_EVENT_TYPE_FIELD_NUMBER = 3;
    public static final int MA_TIMESTAMP_FIELD_NUMBER = 1;
    public static final int MA_TITLE_FIELD_NUMBER = 4;
    public static final int STACK_TRACE_FIELD_NUMBER = 6;
    private int bitField0_;
    private MapField maEventData_;
    private MapField maEcosystemObject_;
    private MapField contentObject_;
    private String maTimestamp_ = "";
    private String maEvent_ = "";
    private String maEventType_ = "";
    private String maTitle_ = "";
    private String maCrossLink_ = "";
    private String stackTrace_ = "";
    private String maCrashCause_ = "";
    private static final MmEvent DEFAULT_INSTANCE = new MmEvent();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MmEvent.class, DEFAULT_INSTANCE);
    }

    private MmEvent() {
    }

    // Static accessors used by the Builder to mutate its instance.
    static void assignMaEcosystemObject(MmEvent mmEvent, MapField mapField) {
        mmEvent.setMaEcosystemObject(mapField);
    }

    static void assignMaEvent(MmEvent mmEvent, String str) {
        mmEvent.setMaEvent(str);
    }

    static void assignMaEventBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaEventBytes(bytes);
    }

    static void assignMaEventData(MmEvent mmEvent, MapField mapField) {
        mmEvent.setMaEventData(mapField);
    }

    static void assignMaEventType(MmEvent mmEvent, String str) {
        mmEvent.setMaEventType(str);
    }

    static void assignMaEventTypeBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaEventTypeBytes(bytes);
    }

    static void assignMaTimestamp(MmEvent mmEvent, String str) {
        mmEvent.setMaTimestamp(str);
    }

    static void assignMaTimestampBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaTimestampBytes(bytes);
    }

    static void assignMaTitle(MmEvent mmEvent, String str) {
        mmEvent.setMaTitle(str);
    }

    static void assignMaTitleBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaTitleBytes(bytes);
    }

    static void assignStackTrace(MmEvent mmEvent, String str) {
        mmEvent.setStackTrace(str);
    }

    static void assignStackTraceBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setStackTraceBytes(bytes);
    }

    static MmEvent builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void resetContentObject(MmEvent mmEvent) {
        mmEvent.clearContentObject();
    }

    static void resetMaCrashCause(MmEvent mmEvent) {
        mmEvent.clearMaCrashCause();
    }

    static void resetMaCrossLink(MmEvent mmEvent) {
        mmEvent.clearMaCrossLink();
    }

    static void resetMaEcosystemObject(MmEvent mmEvent) {
        mmEvent.clearMaEcosystemObject();
    }

    static void resetMaEvent(MmEvent mmEvent) {
        mmEvent.clearMaEvent();
    }

    static void resetMaEventData(MmEvent mmEvent) {
        mmEvent.clearMaEventData();
    }

    static void resetMaEventType(MmEvent mmEvent) {
        mmEvent.clearMaEventType();
    }

    static void resetMaTimestamp(MmEvent mmEvent) {
        mmEvent.clearMaTimestamp();
    }

    static void resetMaTitle(MmEvent mmEvent) {
        mmEvent.clearMaTitle();
    }

    static void resetStackTrace(MmEvent mmEvent) {
        mmEvent.clearStackTrace();
    }

    static void combineContentObject(MmEvent mmEvent, MapField mapField) {
        mmEvent.mergeContentObject(mapField);
    }

    static void combineMaEcosystemObject(MmEvent mmEvent, MapField mapField) {
        mmEvent.mergeMaEcosystemObject(mapField);
    }

    static void combineMaEventData(MmEvent mmEvent, MapField mapField) {
        mmEvent.mergeMaEventData(mapField);
    }

    static void assignContentObject(MmEvent mmEvent, MapField mapField) {
        mmEvent.setContentObject(mapField);
    }

    static void assignMaCrashCause(MmEvent mmEvent, String str) {
        mmEvent.setMaCrashCause(str);
    }

    static void assignMaCrashCauseBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaCrashCauseBytes(bytes);
    }

    static void assignMaCrossLink(MmEvent mmEvent, String str) {
        mmEvent.setMaCrossLink(str);
    }

    static void assignMaCrossLinkBytes(MmEvent mmEvent, ByteString bytes) {
        mmEvent.setMaCrossLinkBytes(bytes);
    }

    private void clearContentObject() {
        this.contentObject_ = null;
        this.bitField0_ &= -9;
    }

    private void clearMaCrashCause() {
        this.bitField0_ &= -65;
        this.maCrashCause_ = getDefaultInstance().getMaCrashCause();
    }

    private void clearMaCrossLink() {
        this.bitField0_ &= -3;
        this.maCrossLink_ = getDefaultInstance().getMaCrossLink();
    }

    private void clearMaEcosystemObject() {
        this.maEcosystemObject_ = null;
        this.bitField0_ &= -17;
    }

    private void clearMaEvent() {
        this.maEvent_ = getDefaultInstance().getMaEvent();
    }

    private void clearMaEventData() {
        this.maEventData_ = null;
        this.bitField0_ &= -33;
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

    private void mergeContentObject(MapField mapField) {
        mapField.getClass();
        MapField current = this.contentObject_;
        if (current != null && current != MapField.getDefaultInstance()) {
            this.contentObject_ = (MapField) ((MapField.Builder) MapField.newBuilder(this.contentObject_).mergeFrom(mapField)).buildPartial();
        } else {
            this.contentObject_ = mapField;
        }
        this.bitField0_ |= 8;
    }

    private void mergeMaEcosystemObject(MapField mapField) {
        mapField.getClass();
        MapField current = this.maEcosystemObject_;
        if (current != null && current != MapField.getDefaultInstance()) {
            this.maEcosystemObject_ = (MapField) ((MapField.Builder) MapField.newBuilder(this.maEcosystemObject_).mergeFrom(mapField)).buildPartial();
        } else {
            this.maEcosystemObject_ = mapField;
        }
        this.bitField0_ |= 16;
    }

    private void mergeMaEventData(MapField mapField) {
        mapField.getClass();
        MapField current = this.maEventData_;
        if (current != null && current != MapField.getDefaultInstance()) {
            this.maEventData_ = (MapField) ((MapField.Builder) MapField.newBuilder(this.maEventData_).mergeFrom(mapField)).buildPartial();
        } else {
            this.maEventData_ = mapField;
        }
        this.bitField0_ |= 32;
    }

    private void setContentObject(MapField mapField) {
        mapField.getClass();
        this.contentObject_ = mapField;
        this.bitField0_ |= 8;
    }

    private void setMaCrashCause(String str) {
        str.getClass();
        this.bitField0_ |= 64;
        this.maCrashCause_ = str;
    }

    private void setMaCrashCauseBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maCrashCause_ = bytes.toStringUtf8();
        this.bitField0_ |= 64;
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

    private void setMaEcosystemObject(MapField mapField) {
        mapField.getClass();
        this.maEcosystemObject_ = mapField;
        this.bitField0_ |= 16;
    }

    private void setMaEvent(String str) {
        str.getClass();
        this.maEvent_ = str;
    }

    private void setMaEventBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maEvent_ = bytes.toStringUtf8();
    }

    private void setMaEventData(MapField mapField) {
        mapField.getClass();
        this.maEventData_ = mapField;
        this.bitField0_ |= 32;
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

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public MapField getContentObject() {
        MapField mapField = this.contentObject_;
        return mapField == null ? MapField.getDefaultInstance() : mapField;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaCrashCause() {
        return this.maCrashCause_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaCrashCauseBytes() {
        return ByteString.copyFromUtf8(this.maCrashCause_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaCrossLink() {
        return this.maCrossLink_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaCrossLinkBytes() {
        return ByteString.copyFromUtf8(this.maCrossLink_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public MapField getMaEcosystemObject() {
        MapField mapField = this.maEcosystemObject_;
        return mapField == null ? MapField.getDefaultInstance() : mapField;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaEvent() {
        return this.maEvent_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaEventBytes() {
        return ByteString.copyFromUtf8(this.maEvent_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public MapField getMaEventData() {
        MapField mapField = this.maEventData_;
        return mapField == null ? MapField.getDefaultInstance() : mapField;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaEventType() {
        return this.maEventType_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaEventTypeBytes() {
        return ByteString.copyFromUtf8(this.maEventType_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaTimestamp() {
        return this.maTimestamp_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaTimestampBytes() {
        return ByteString.copyFromUtf8(this.maTimestamp_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getMaTitle() {
        return this.maTitle_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getMaTitleBytes() {
        return ByteString.copyFromUtf8(this.maTitle_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public String getStackTrace() {
        return this.stackTrace_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public ByteString getStackTraceBytes() {
        return ByteString.copyFromUtf8(this.stackTrace_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasContentObject() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasMaCrashCause() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasMaCrossLink() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasMaEcosystemObject() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasMaEventData() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasMaTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
    public boolean hasStackTrace() {
        return (this.bitField0_ & 4) != 0;
    }

    public static MmEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MmEvent mmEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(mmEvent);
    }

    public static MmEvent parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static MmEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MmEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\u000b\n\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1208\0\u0005\u1208\u0001\u0006\u1208\u0002\u0007\u1009\u0003\t\u1009\u0004\n\u1009\u0005\u000b\u1208\u0006", new Object[]{"bitField0_", "maTimestamp_", "maEvent_", "maEventType_", "maTitle_", "maCrossLink_", "stackTrace_", "contentObject_", "maEcosystemObject_", "maEventData_", "maCrashCause_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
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
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MmEvent parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MmEvent parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static MmEvent parseFrom(byte[] data) {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MmEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MmEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MmEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MmEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MmEventOrBuilder {
        public Builder clearContentObject() {
            copyOnWrite();
            MmEvent.resetContentObject((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaCrashCause() {
            copyOnWrite();
            MmEvent.resetMaCrashCause((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaCrossLink() {
            copyOnWrite();
            MmEvent.resetMaCrossLink((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaEcosystemObject() {
            copyOnWrite();
            MmEvent.resetMaEcosystemObject((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaEvent() {
            copyOnWrite();
            MmEvent.resetMaEvent((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaEventData() {
            copyOnWrite();
            MmEvent.resetMaEventData((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaEventType() {
            copyOnWrite();
            MmEvent.resetMaEventType((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaTimestamp() {
            copyOnWrite();
            MmEvent.resetMaTimestamp((MmEvent) this.instance);
            return this;
        }

        public Builder clearMaTitle() {
            copyOnWrite();
            MmEvent.resetMaTitle((MmEvent) this.instance);
            return this;
        }

        public Builder clearStackTrace() {
            copyOnWrite();
            MmEvent.resetStackTrace((MmEvent) this.instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public MapField getContentObject() {
            return ((MmEvent) this.instance).getContentObject();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaCrashCause() {
            return ((MmEvent) this.instance).getMaCrashCause();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaCrashCauseBytes() {
            return ((MmEvent) this.instance).getMaCrashCauseBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaCrossLink() {
            return ((MmEvent) this.instance).getMaCrossLink();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaCrossLinkBytes() {
            return ((MmEvent) this.instance).getMaCrossLinkBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public MapField getMaEcosystemObject() {
            return ((MmEvent) this.instance).getMaEcosystemObject();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaEvent() {
            return ((MmEvent) this.instance).getMaEvent();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaEventBytes() {
            return ((MmEvent) this.instance).getMaEventBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public MapField getMaEventData() {
            return ((MmEvent) this.instance).getMaEventData();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaEventType() {
            return ((MmEvent) this.instance).getMaEventType();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaEventTypeBytes() {
            return ((MmEvent) this.instance).getMaEventTypeBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaTimestamp() {
            return ((MmEvent) this.instance).getMaTimestamp();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaTimestampBytes() {
            return ((MmEvent) this.instance).getMaTimestampBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getMaTitle() {
            return ((MmEvent) this.instance).getMaTitle();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getMaTitleBytes() {
            return ((MmEvent) this.instance).getMaTitleBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public String getStackTrace() {
            return ((MmEvent) this.instance).getStackTrace();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public ByteString getStackTraceBytes() {
            return ((MmEvent) this.instance).getStackTraceBytes();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasContentObject() {
            return ((MmEvent) this.instance).hasContentObject();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasMaCrashCause() {
            return ((MmEvent) this.instance).hasMaCrashCause();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasMaCrossLink() {
            return ((MmEvent) this.instance).hasMaCrossLink();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasMaEcosystemObject() {
            return ((MmEvent) this.instance).hasMaEcosystemObject();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasMaEventData() {
            return ((MmEvent) this.instance).hasMaEventData();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasMaTitle() {
            return ((MmEvent) this.instance).hasMaTitle();
        }

        @Override // ru.telvolin.analytics.sdk2.proto.MmEventOrBuilder
        public boolean hasStackTrace() {
            return ((MmEvent) this.instance).hasStackTrace();
        }

        public Builder mergeContentObject(MapField mapField) {
            copyOnWrite();
            MmEvent.combineContentObject((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder mergeMaEcosystemObject(MapField mapField) {
            copyOnWrite();
            MmEvent.combineMaEcosystemObject((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder mergeMaEventData(MapField mapField) {
            copyOnWrite();
            MmEvent.combineMaEventData((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder setContentObject(MapField mapField) {
            copyOnWrite();
            MmEvent.assignContentObject((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder setMaCrashCause(String str) {
            copyOnWrite();
            MmEvent.assignMaCrashCause((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaCrashCauseBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaCrashCauseBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setMaCrossLink(String str) {
            copyOnWrite();
            MmEvent.assignMaCrossLink((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaCrossLinkBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaCrossLinkBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setMaEcosystemObject(MapField mapField) {
            copyOnWrite();
            MmEvent.assignMaEcosystemObject((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder setMaEvent(String str) {
            copyOnWrite();
            MmEvent.assignMaEvent((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaEventBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaEventBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setMaEventData(MapField mapField) {
            copyOnWrite();
            MmEvent.assignMaEventData((MmEvent) this.instance, mapField);
            return this;
        }

        public Builder setMaEventType(String str) {
            copyOnWrite();
            MmEvent.assignMaEventType((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaEventTypeBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaEventTypeBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setMaTimestamp(String str) {
            copyOnWrite();
            MmEvent.assignMaTimestamp((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaTimestampBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaTimestampBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setMaTitle(String str) {
            copyOnWrite();
            MmEvent.assignMaTitle((MmEvent) this.instance, str);
            return this;
        }

        public Builder setMaTitleBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignMaTitleBytes((MmEvent) this.instance, bytes);
            return this;
        }

        public Builder setStackTrace(String str) {
            copyOnWrite();
            MmEvent.assignStackTrace((MmEvent) this.instance, str);
            return this;
        }

        public Builder setStackTraceBytes(ByteString bytes) {
            copyOnWrite();
            MmEvent.assignStackTraceBytes((MmEvent) this.instance, bytes);
            return this;
        }

        private Builder() {
            super(MmEvent.builderDefaultInstance());
        }

        public Builder setContentObject(MapField.Builder builder) {
            copyOnWrite();
            MmEvent.assignContentObject((MmEvent) this.instance, (MapField) builder.build());
            return this;
        }

        public Builder setMaEcosystemObject(MapField.Builder builder) {
            copyOnWrite();
            MmEvent.assignMaEcosystemObject((MmEvent) this.instance, (MapField) builder.build());
            return this;
        }

        public Builder setMaEventData(MapField.Builder builder) {
            copyOnWrite();
            MmEvent.assignMaEventData((MmEvent) this.instance, (MapField) builder.build());
            return this;
        }
    }
}
