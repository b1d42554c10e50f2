package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageRequest extends GeneratedMessageLite implements MessageRequestOrBuilder {
    public static final int MM_EVENT_FIELD_NUMBER = 1;
    public static final int MM_META_FIELD_NUMBER = 2;
    private static final MessageRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private MmEvent mmEvent_;
    private MmMeta mmMeta_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageRequestOrBuilder {

        public Builder clearMmEvent() {
            copyOnWrite();
            MessageRequest.clearMmEventFor((MessageRequest) instance);
            return this;
        }

        public Builder clearMmMeta() {
            copyOnWrite();
            MessageRequest.clearMmMetaFor((MessageRequest) instance);
            return this;
        }

        @Override
        public MmEvent getMmEvent() {
            return ((MessageRequest) instance).getMmEvent();
        }

        @Override
        public MmMeta getMmMeta() {
            return ((MessageRequest) instance).getMmMeta();
        }

        @Override
        public boolean hasMmEvent() {
            return ((MessageRequest) instance).hasMmEvent();
        }

        @Override
        public boolean hasMmMeta() {
            return ((MessageRequest) instance).hasMmMeta();
        }

        private Builder() {
            super(MessageRequest.defaultInstanceForBuilder());
        }

        public Builder mergeMmEvent(MmEvent value) {
            copyOnWrite();
            MessageRequest.mergeMmEventFor((MessageRequest) instance, value);
            return this;
        }

        public Builder mergeMmMeta(MmMeta value) {
            copyOnWrite();
            MessageRequest.mergeMmMetaFor((MessageRequest) instance, value);
            return this;
        }

        public Builder setMmEvent(MmEvent value) {
            copyOnWrite();
            MessageRequest.setMmEventFor((MessageRequest) instance, value);
            return this;
        }

        public Builder setMmEvent(MmEvent.Builder builderForValue) {
            copyOnWrite();
            MessageRequest.setMmEventFor((MessageRequest) instance, (MmEvent) builderForValue.build());
            return this;
        }

        public Builder setMmMeta(MmMeta value) {
            copyOnWrite();
            MessageRequest.setMmMetaFor((MessageRequest) instance, value);
            return this;
        }

        public Builder setMmMeta(MmMeta.Builder builderForValue) {
            copyOnWrite();
            MessageRequest.setMmMetaFor((MessageRequest) instance, (MmMeta) builderForValue.build());
            return this;
        }
    }

    private MessageRequest() {
    }

    private void clearMmEvent() {
        this.mmEvent_ = null;
    }

    private void clearMmMeta() {
        this.mmMeta_ = null;
    }

    public static MessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void clearMmEventFor(MessageRequest messageRequest) {
        messageRequest.clearMmEvent();
    }

    static void clearMmMetaFor(MessageRequest messageRequest) {
        messageRequest.clearMmMeta();
    }

    static void mergeMmEventFor(MessageRequest messageRequest, MmEvent mmEvent) {
        messageRequest.mergeMmEvent(mmEvent);
    }

    static void mergeMmMetaFor(MessageRequest messageRequest, MmMeta mmMeta) {
        messageRequest.mergeMmMeta(mmMeta);
    }

    static void setMmEventFor(MessageRequest messageRequest, MmEvent mmEvent) {
        messageRequest.setMmEvent(mmEvent);
    }

    private void mergeMmEvent(MmEvent value) {
        value.getClass();
        MmEvent mmEvent = this.mmEvent_;
        if (mmEvent == null || mmEvent == MmEvent.getDefaultInstance()) {
            this.mmEvent_ = value;
        } else {
            this.mmEvent_ = (MmEvent) ((MmEvent.Builder) MmEvent.newBuilder(this.mmEvent_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeMmMeta(MmMeta value) {
        value.getClass();
        MmMeta mmMeta = this.mmMeta_;
        if (mmMeta == null || mmMeta == MmMeta.getDefaultInstance()) {
            this.mmMeta_ = value;
        } else {
            this.mmMeta_ = (MmMeta) ((MmMeta.Builder) MmMeta.newBuilder(this.mmMeta_).mergeFrom(value)).buildPartial();
        }
    }

    static void setMmMetaFor(MessageRequest messageRequest, MmMeta mmMeta) {
        messageRequest.setMmMeta(mmMeta);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static MessageRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static MessageRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMmEvent(MmEvent value) {
        value.getClass();
        this.mmEvent_ = value;
    }

    private void setMmMeta(MmMeta value) {
        value.getClass();
        this.mmMeta_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t", new Object[]{"mmEvent_", "mmMeta_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (MessageRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    @Override
    public MmEvent getMmEvent() {
        MmEvent mmEvent = this.mmEvent_;
        return mmEvent == null ? MmEvent.getDefaultInstance() : mmEvent;
    }

    @Override
    public MmMeta getMmMeta() {
        MmMeta mmMeta = this.mmMeta_;
        return mmMeta == null ? MmMeta.getDefaultInstance() : mmMeta;
    }

    @Override
    public boolean hasMmEvent() {
        return this.mmEvent_ != null;
    }

    @Override
    public boolean hasMmMeta() {
        return this.mmMeta_ != null;
    }

    public static Builder newBuilder(MessageRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        DEFAULT_INSTANCE = new MessageRequest();
        GeneratedMessageLite.registerDefaultInstance(MessageRequest.class, DEFAULT_INSTANCE);
    }
}
