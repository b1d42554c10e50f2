/*
 * A non-instantiable holder whose extension-registration hook leaves the given registry unchanged.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufRequest {
    private ProtobufRequest() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
