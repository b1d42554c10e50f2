/*
 * Read-only accessors for a repeated MessageRequest list, implemented by both ListMessageRequest
 * and its Builder so either can be read the same way.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListMessageRequestOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    MessageRequest getMessageRequest(int i);

    int getMessageRequestCount();

    /**
     * The Builder's version returns this list wrapped as unmodifiable.
     */
    List<MessageRequest> getMessageRequestList();

    boolean isInitialized();
}
