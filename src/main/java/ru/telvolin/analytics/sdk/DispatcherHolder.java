/*
 * Interface whose single method supplies a CoroutineDispatcher; DefaultDispatcherHolder answers
 * with Dispatchers.IO.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherHolder {
    CoroutineDispatcher getDispatcher();
}
