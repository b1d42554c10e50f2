/*
 * Read-only accessors for a repeated MapField list, implemented by both ListMapsField and its
 * Builder so either can be read the same way.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListMapsFieldOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    MapField getMapFieldsList(int i);

    int getMapFieldsListCount();

    /**
     * The Builder's version returns this list wrapped as unmodifiable.
     */
    List<MapField> getMapFieldsListList();

    boolean isInitialized();
}
