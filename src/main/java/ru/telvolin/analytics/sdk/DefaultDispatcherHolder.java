/*
 * Default DispatcherHolder that returns the kotlinx IO dispatcher on every call.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherHolder implements DispatcherHolder {
    @Override
    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }
}
