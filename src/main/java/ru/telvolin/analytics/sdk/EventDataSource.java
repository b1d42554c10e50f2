package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

/**
 * Source of analytics events and the sender of their batches, errors and sessions.
 */
public interface EventDataSource {

    Object handleEvent(InternalEvent event, EmitterEventCallback callback);

    Unit updateParams(HashMap params);

    Object sendAll(Continuation<? super Unit> continuation);


    Object sendError(EmitterConfigurationEntity state, Continuation<? super Unit> continuation);
    Object sendSession(SdkConfig config, Continuation<? super Unit> continuation);


}
