package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageRequest extends GeneratedMessageLite implements MessageRequestOrBuilder {
    private static final MessageRequest DEFAULT_INSTANCE;
    public static final int MM_EVENT_FIELD_NUMBER = 1;
    public static final int MM_META_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private MmEvent mmEvent_;
    private MmMeta mmMeta_;

    static {
        DEFAULT_INSTANCE = new MessageRequest();
        GeneratedMessageLite.registerDefaultInstance(MessageRequest.class, MessageRequest.DEFAULT_INSTANCE);
    }

    private MessageRequest() {

    }

    private void clearMmEvent() {
        this.mmEvent_ = null;
    }

    private void clearMmMeta() {
        this.mmMeta_ = null;
    }

    public static void clearMmEventOf(final MessageRequest messageRequest) {
        messageRequest.clearMmEvent();
    }

    public static void clearMmMetaOf(final MessageRequest messageRequest) {
        messageRequest.clearMmMeta();
    }

    public static void mergeMmEventInto(final MessageRequest messageRequest, final MmEvent mmEvent) {
        messageRequest.mergeMmEvent(mmEvent);
    }

    public static MessageRequest getDefaultInstance() {
        return MessageRequest.DEFAULT_INSTANCE;
    }

    public static void mergeMmMetaInto(final MessageRequest messageRequest, final MmMeta mmMeta) {
        messageRequest.mergeMmMeta(mmMeta);
    }

    public static void setMmEventOf(final MessageRequest messageRequest, final MmEvent mmEvent) {
        messageRequest.setMmEvent(mmEvent);
    }

    public static void setMmMetaOf(final MessageRequest messageRequest, final MmMeta mmMeta) {
        messageRequest.setMmMeta(mmMeta);
    }

    public static MessageRequest defaultInstance() {
        return MessageRequest.DEFAULT_INSTANCE;
    }

    private void mergeMmEvent(final MmEvent mmEvent) {
        mmEvent.getClass();
        final MmEvent mmEvent_ = this.mmEvent_;
        if (mmEvent_ != null && mmEvent_ != MmEvent.getDefaultInstance()) {
            this.mmEvent_ = (MmEvent) MmEvent.newBuilder(this.mmEvent_).mergeFrom(mmEvent).buildPartial();
            return;
        }
        this.mmEvent_ = mmEvent;
    }

    private void mergeMmMeta(final MmMeta mmMeta) {
        mmMeta.getClass();
        final MmMeta mmMeta_ = this.mmMeta_;
        if (mmMeta_ != null && mmMeta_ != MmMeta.getDefaultInstance()) {
            this.mmMeta_ = (MmMeta) MmMeta.newBuilder(this.mmMeta_).mergeFrom(mmMeta).buildPartial();
            return;
        }
        this.mmMeta_ = mmMeta;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageRequest parseDelimitedFrom(final InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(MessageRequest.DEFAULT_INSTANCE, inputStream);
    }

    public static MessageRequest parseFrom(final ByteBuffer byteBuffer) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return MessageRequest.DEFAULT_INSTANCE.getParserForType();
    }

    private void setMmEvent(final MmEvent mmEvent) {
        mmEvent.getClass();
        this.mmEvent_ = mmEvent;
    }

    private void setMmMeta(final MmMeta mmMeta) {
        mmMeta.getClass();
        this.mmMeta_ = mmMeta;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                return GeneratedMessageLite.newMessageInfo(MessageRequest.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"mmEvent_", "mmMeta_"});
            }
            case 3: {
                return new MessageRequest();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return MessageRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                if ((parser = MessageRequest.PARSER) == null) {
                    synchronized (MessageRequest.class) {
                        if ((parser = MessageRequest.PARSER) == null) {
                            parser = (MessageRequest.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE));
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
    public MmEvent getMmEvent() {
        MmEvent mmEvent;
        if ((mmEvent = this.mmEvent_) == null) {
            mmEvent = MmEvent.getDefaultInstance();
        }
        return mmEvent;
    }

    @Override
    public MmMeta getMmMeta() {
        MmMeta mmMeta;
        if ((mmMeta = this.mmMeta_) == null) {
            mmMeta = MmMeta.getDefaultInstance();
        }
        return mmMeta;
    }

    @Override
    public boolean hasMmEvent() {
        return this.mmEvent_ != null;
    }

    @Override
    public boolean hasMmMeta() {
        return this.mmMeta_ != null;
    }

    public static Builder newBuilder(final MessageRequest o) {
        return (Builder) MessageRequest.DEFAULT_INSTANCE.createBuilder(o);
    }

    public static MessageRequest parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(MessageRequest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MessageRequest parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MessageRequest parseFrom(final ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, data);
    }

    public static MessageRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageRequest parseFrom(final byte[] array) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, array);
    }

    public static MessageRequest parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, array, extensionRegistry);
    }

    public static MessageRequest parseFrom(final InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, inputStream);
    }

    public static MessageRequest parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MessageRequest parseFrom(final CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, input);
    }

    public static MessageRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(MessageRequest.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageRequestOrBuilder {
        public Builder clearMmEvent() {
            this.copyOnWrite();
            MessageRequest.clearMmEventOf((MessageRequest) this.instance);
            return this;
        }

        public Builder clearMmMeta() {
            this.copyOnWrite();
            MessageRequest.clearMmMetaOf((MessageRequest) this.instance);
            return this;
        }

        @Override
        public MmEvent getMmEvent() {
            return ((MessageRequest) this.instance).getMmEvent();
        }

        @Override
        public MmMeta getMmMeta() {
            return ((MessageRequest) this.instance).getMmMeta();
        }

        @Override
        public boolean hasMmEvent() {
            return ((MessageRequest) this.instance).hasMmEvent();
        }

        @Override
        public boolean hasMmMeta() {
            return ((MessageRequest) this.instance).hasMmMeta();
        }

        public Builder mergeMmEvent(final MmEvent mmEvent) {
            this.copyOnWrite();
            MessageRequest.mergeMmEventInto((MessageRequest) this.instance, mmEvent);
            return this;
        }

        public Builder mergeMmMeta(final MmMeta mmMeta) {
            this.copyOnWrite();
            MessageRequest.mergeMmMetaInto((MessageRequest) this.instance, mmMeta);
            return this;
        }

        public Builder setMmEvent(final MmEvent mmEvent) {
            this.copyOnWrite();
            MessageRequest.setMmEventOf((MessageRequest) this.instance, mmEvent);
            return this;
        }

        public Builder setMmMeta(final MmMeta mmMeta) {
            this.copyOnWrite();
            MessageRequest.setMmMetaOf((MessageRequest) this.instance, mmMeta);
            return this;
        }

        private Builder() {
            super(MessageRequest.defaultInstance());
        }

        public Builder(final int i) {
            this();
        }

        public Builder setMmEvent(final MmEvent.Builder builder) {
            this.copyOnWrite();
            MessageRequest.setMmEventOf((MessageRequest) this.instance, (MmEvent) builder.build());
            return this;
        }

        public Builder setMmMeta(final MmMeta.Builder builder) {
            this.copyOnWrite();
            MessageRequest.setMmMetaOf((MessageRequest) this.instance, (MmMeta) builder.build());
            return this;
        }
    }
}
