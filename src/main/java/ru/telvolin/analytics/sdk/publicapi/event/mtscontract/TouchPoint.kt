/*
 * Closed set of four TouchPoint subclasses, each fixing one non-null lowercase string value.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

public sealed class TouchPoint(public val value: String) {
    public class App : TouchPoint("app")
    public class Web : TouchPoint("web")
    public class WebView : TouchPoint("webview")
    public class Sdk : TouchPoint("sdk")
}
