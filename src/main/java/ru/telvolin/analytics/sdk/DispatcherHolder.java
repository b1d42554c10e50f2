package ru.telvolin.analytics.sdk;

import Bc.B_2;

/**
 * Supplies the coroutine dispatcher used for work.
 */
public interface DispatcherHolder {
    B_2 getDispatcher();
}
