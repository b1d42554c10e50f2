/*
 * Read-only view shared by the ListMessageRequest message and its Builder, exposing its repeated
 * list of MessageRequest entries.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListMessageRequestOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    java.util.List<ru.telvolin.analytics.sdk2.proto.MessageRequest>
    getMessageRequestList();

    /**
     * Index must lie between zero and getMessageRequestCount() minus one.
     */
    ru.telvolin.analytics.sdk2.proto.MessageRequest getMessageRequest(int index);

    int getMessageRequestCount();

    @Override
    boolean isInitialized();
}
