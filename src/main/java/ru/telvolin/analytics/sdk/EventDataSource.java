package ru.telvolin.analytics.sdk;

import collections.A_2;

import hc.c_2;

import java.util.HashMap;

/**
 * Source of analytics events and the sender of their batches, errors and sessions.
 */
public interface EventDataSource {

    Object handleEvent(InternalEvent event, EmitterEventCallback callback);

    A_2 updateParams(HashMap params);

    Object sendAll(c_2<? super A_2> continuation);


    Object sendError(SessionState state, c_2<? super A_2> continuation);
    Object sendSession(NetworkConfiguration config, c_2<? super A_2> continuation);


}
