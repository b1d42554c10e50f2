/*
 * Extension-registration hook that leaves the given registry unchanged; the private constructor
 * blocks instantiation.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtobufRequest {
    private ProtobufRequest() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
