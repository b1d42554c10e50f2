package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListMessageRequest extends GeneratedMessageLite implements ListMessageRequestOrBuilder {
    private static final ListMessageRequest DEFAULT_INSTANCE;
    public static final int MESSAGE_REQUEST_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList messageRequest_ = GeneratedMessageLite.emptyProtobufList();

    private ListMessageRequest() {
    }

    private void addAllMessageRequest(Iterable<? extends MessageRequest> values) {
        ensureMessageRequestIsMutable();
        AbstractMessageLite.addAll((Iterable) values, (List) this.messageRequest_);
    }

    private void addMessageRequest(MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.add(value);
    }

    private void clearMessageRequest() {
        this.messageRequest_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void appendAllMessageRequest(ListMessageRequest obj, Iterable value) {
        obj.addAllMessageRequest(value);
    }

    private void ensureMessageRequestIsMutable() {
        Internal.ProtobufList tmp;
        tmp = this.messageRequest_;
        if (!tmp.isModifiable()) {
            this.messageRequest_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static void insertMessageRequest(ListMessageRequest obj, int index, MessageRequest value) {
        obj.addMessageRequest(index, value);
    }

    public static void appendMessageRequest(ListMessageRequest obj, MessageRequest value) {
        obj.addMessageRequest(value);
    }

    public static ListMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetMessageRequest(ListMessageRequest obj) {
        obj.clearMessageRequest();
    }

    public static void deleteMessageRequest(ListMessageRequest obj, int index) {
        obj.removeMessageRequest(index);
    }

    public static void replaceMessageRequest(ListMessageRequest obj, int index, MessageRequest value) {
        obj.setMessageRequest(index, value);
    }

    public static ListMessageRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeMessageRequest(int index) {
        ensureMessageRequestIsMutable();
        this.messageRequest_.remove(index);
    }

    private void setMessageRequest(int index, MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.set(index, value);
    }

    // dispatched by the ordinal of the requested operation
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"messageRequest_", MessageRequest.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new ListMessageRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ListMessageRequest.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
    public MessageRequest getMessageRequest(int index) {
        return (MessageRequest) this.messageRequest_.get(index);
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
    public int getMessageRequestCount() {
        return this.messageRequest_.size();
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
    public List<MessageRequest> getMessageRequestList() {
        return this.messageRequest_;
    }

    public MessageRequestOrBuilder getMessageRequestOrBuilder(int index) {
        return (MessageRequestOrBuilder) this.messageRequest_.get(index);
    }

    public List<? extends MessageRequestOrBuilder> getMessageRequestOrBuilderList() {
        return this.messageRequest_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListMessageRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListMessageRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(CodedInputStream data) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(ByteBuffer data) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(ByteString data) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addMessageRequest(int index, MessageRequest value) {
        value.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.add(index, value);
    }

    public static ListMessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(byte[] data) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(InputStream input) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ListMessageRequest listMessageRequest = new ListMessageRequest();
        DEFAULT_INSTANCE = listMessageRequest;
        GeneratedMessageLite.registerDefaultInstance(ListMessageRequest.class, listMessageRequest);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ListMessageRequestOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(ListMessageRequest.defaultInstance());
        }

        public Builder addAllMessageRequest(Iterable<? extends MessageRequest> values) {
            copyOnWrite();
            ListMessageRequest.appendAllMessageRequest((ListMessageRequest) this.instance, values);
            return this;
        }

        public Builder addMessageRequest(MessageRequest value) {
            copyOnWrite();
            ListMessageRequest.appendMessageRequest((ListMessageRequest) this.instance, value);
            return this;
        }

        public Builder clearMessageRequest() {
            copyOnWrite();
            ListMessageRequest.resetMessageRequest((ListMessageRequest) this.instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
        public MessageRequest getMessageRequest(int index) {
            return ((ListMessageRequest) this.instance).getMessageRequest(index);
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
        public int getMessageRequestCount() {
            return ((ListMessageRequest) this.instance).getMessageRequestCount();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMessageRequestOrBuilder
        public List<MessageRequest> getMessageRequestList() {
            return Collections.unmodifiableList(((ListMessageRequest) this.instance).getMessageRequestList());
        }

        public Builder removeMessageRequest(int index) {
            copyOnWrite();
            ListMessageRequest.deleteMessageRequest((ListMessageRequest) this.instance, index);
            return this;
        }

        public Builder setMessageRequest(int index, MessageRequest value) {
            copyOnWrite();
            ListMessageRequest.replaceMessageRequest((ListMessageRequest) this.instance, index, value);
            return this;
        }

        public Builder addMessageRequest(int index, MessageRequest value) {
            copyOnWrite();
            ListMessageRequest.insertMessageRequest((ListMessageRequest) this.instance, index, value);
            return this;
        }

        public Builder setMessageRequest(int index, MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.replaceMessageRequest((ListMessageRequest) this.instance, index, (MessageRequest) builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.appendMessageRequest((ListMessageRequest) this.instance, (MessageRequest) builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(int index, MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.insertMessageRequest((ListMessageRequest) this.instance, index, (MessageRequest) builderForValue.build());
            return this;
        }
    }
}
