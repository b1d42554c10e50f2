package ru.telvolin.analytics.sdk;

import Bc.B_2;
import Bc.Q_2;

/**
 * Returns the same shared dispatcher instance on every call.
 */
public final class DefaultDispatcherHolder implements DispatcherHolder {
    @Override
    public final B_2 getDispatcher() {
        return Q_2.c;
    }
}
