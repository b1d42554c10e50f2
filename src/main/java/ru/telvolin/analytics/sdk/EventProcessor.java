/*
 * Suspending processor; process may return the coroutine-suspended marker instead of a result.
 */
package ru.telvolin.analytics.sdk;

public interface EventProcessor {

    Object process(kotlin.coroutines.Continuation<Object> continuation);

}
