/*
 * Internal event types, each subclass fixing the string value that pairs with a common key.
 */
package ru.telvolin.analytics.sdk.events.contract

internal sealed class ETypeInternal(val value: String) {

    /**
     * The key is the same for every subclass; only value differs.
     */
    val key = "event_type"

    class Default : ETypeInternal("event")
    class Screen : ETypeInternal("screenview")
    class Error : ETypeInternal("error")
    class CustomError : ETypeInternal("custom_error")
    class InternalError : ETypeInternal("sdk_error")
    class Log : ETypeInternal("log")
    class Install : ETypeInternal("install")
}
