package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ListMessageRequest extends GeneratedMessageLite<ListMessageRequest, ListMessageRequest.Builder>
        implements ru.telvolin.analytics.sdk2.proto.ListMessageRequestOrBuilder {
    private ListMessageRequest() {
        messageRequest_ = emptyProtobufList();
    }

    private void ensureMessageRequestIsMutable() {
        Internal.ProtobufList<ru.telvolin.analytics.sdk2.proto.MessageRequest> tmp = messageRequest_;
        if (!tmp.isModifiable()) {
            messageRequest_ =
                    mutableCopy(tmp);
        }
    }

    private void setMessageRequest(
            int index, ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        messageRequest_.set(index, value);
    }

    private void addMessageRequest(ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        messageRequest_.add(value);
    }

    private void addMessageRequest(
            int index, ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        messageRequest_.add(index, value);
    }

    private void addAllMessageRequest(
            Iterable<? extends ru.telvolin.analytics.sdk2.proto.MessageRequest> values) {
        ensureMessageRequestIsMutable();
        AbstractMessageLite.addAll(values, messageRequest_);
    }

    private void clearMessageRequest() {
        messageRequest_ = emptyProtobufList();
    }

    private void removeMessageRequest(int index) {
        ensureMessageRequestIsMutable();
        messageRequest_.remove(index);
    }

    public static final int MESSAGE_REQUEST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ru.telvolin.analytics.sdk2.proto.MessageRequest> messageRequest_;

    @java.lang.Override
    public java.util.List<ru.telvolin.analytics.sdk2.proto.MessageRequest> getMessageRequestList() {
        return messageRequest_;
    }

    public java.util.List<? extends ru.telvolin.analytics.sdk2.proto.MessageRequestOrBuilder>
    getMessageRequestOrBuilderList() {
        return messageRequest_;
    }

    @java.lang.Override
    public int getMessageRequestCount() {
        return messageRequest_.size();
    }

    @java.lang.Override
    public ru.telvolin.analytics.sdk2.proto.MessageRequest getMessageRequest(int index) {
        return messageRequest_.get(index);
    }

    public ru.telvolin.analytics.sdk2.proto.MessageRequestOrBuilder getMessageRequestOrBuilder(
            int index) {
        return messageRequest_.get(index);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ru.telvolin.analytics.sdk2.proto.ListMessageRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ru.telvolin.analytics.sdk2.proto.ListMessageRequest, Builder> implements
            ru.telvolin.analytics.sdk2.proto.ListMessageRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public java.util.List<ru.telvolin.analytics.sdk2.proto.MessageRequest> getMessageRequestList() {
            return java.util.Collections.unmodifiableList(
                    instance.getMessageRequestList());
        }

        @java.lang.Override
        public int getMessageRequestCount() {
            return instance.getMessageRequestCount();
        }

        @java.lang.Override
        public ru.telvolin.analytics.sdk2.proto.MessageRequest getMessageRequest(int index) {
            return instance.getMessageRequest(index);
        }

        public Builder setMessageRequest(
                int index, ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
            copyOnWrite();
            instance.setMessageRequest(index, value);
            return this;
        }

        public Builder setMessageRequest(
                int index,
                ru.telvolin.analytics.sdk2.proto.MessageRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setMessageRequest(index, builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
            copyOnWrite();
            instance.addMessageRequest(value);
            return this;
        }

        public Builder addMessageRequest(
                int index, ru.telvolin.analytics.sdk2.proto.MessageRequest value) {
            copyOnWrite();
            instance.addMessageRequest(index, value);
            return this;
        }

        public Builder addMessageRequest(
                ru.telvolin.analytics.sdk2.proto.MessageRequest.Builder builderForValue) {
            copyOnWrite();
            instance.addMessageRequest(builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(
                int index,
                ru.telvolin.analytics.sdk2.proto.MessageRequest.Builder builderForValue) {
            copyOnWrite();
            instance.addMessageRequest(index, builderForValue.build());
            return this;
        }

        public Builder addAllMessageRequest(
                Iterable<? extends ru.telvolin.analytics.sdk2.proto.MessageRequest> values) {
            copyOnWrite();
            instance.addAllMessageRequest(values);
            return this;
        }

        public Builder clearMessageRequest() {
            copyOnWrite();
            instance.clearMessageRequest();
            return this;
        }

        public Builder removeMessageRequest(int index) {
            copyOnWrite();
            instance.removeMessageRequest(index);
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
                return new ListMessageRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "messageRequest_",
                        ru.telvolin.analytics.sdk2.proto.MessageRequest.class,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ru.telvolin.analytics.sdk2.proto.ListMessageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ru.telvolin.analytics.sdk2.proto.ListMessageRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ru.telvolin.analytics.sdk2.proto.ListMessageRequest>(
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


    private static final ru.telvolin.analytics.sdk2.proto.ListMessageRequest DEFAULT_INSTANCE;

    static {
        ListMessageRequest defaultInstance = new ListMessageRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListMessageRequest.class, defaultInstance);
    }

    public static ru.telvolin.analytics.sdk2.proto.ListMessageRequest getDefaultInstance
            () {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListMessageRequest> PARSER;

}
