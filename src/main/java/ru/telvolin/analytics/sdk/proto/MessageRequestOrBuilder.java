/*
 * Read access to a request's event and meta parts, for MessageRequest and its Builder alike.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageRequestOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    MmEvent getMmEvent();

    MmMeta getMmMeta();

    /**
     * False when unset; the getter then returns the default instance.
     */
    boolean hasMmEvent();

    boolean hasMmMeta();

    boolean isInitialized();
}
