/*
 * Suspending source of a GAID String, delivered through the given continuation.
 */
package ru.telvolin.analytics.sdk;

public interface GaidProvider {
    Object loadGaid(kotlin.coroutines.Continuation<? super String> continuation);
}
