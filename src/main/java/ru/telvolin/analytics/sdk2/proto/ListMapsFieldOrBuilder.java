/*
 * Read access to the repeated map_fields_list of MapField entries, implemented by both
 * ListMapsField and its Builder. The Builder forwards to its instance and wraps the list as
 * unmodifiable, so readers need not know which they hold.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListMapsFieldOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated .ru.telvolin.analytics.sdk2.proto.MapField map_fields_list = 1;</code>
     */
    List<MapField>
    getMapFieldsListList();
    /**
     * <code>repeated .ru.telvolin.analytics.sdk2.proto.MapField map_fields_list = 1;</code>
     */
    MapField getMapFieldsList(int index);
    /**
     * <code>repeated .ru.telvolin.analytics.sdk2.proto.MapField map_fields_list = 1;</code>
     */
    int getMapFieldsListCount();

    @Override
    boolean isInitialized();
}
