/*
 * Sends events, taking a SendEventsContinuation and returning an Object.
 */
package ru.telvolin.analytics.sdk;

public interface EventSink {
    Object send(SendEventsContinuation continuation);
}
