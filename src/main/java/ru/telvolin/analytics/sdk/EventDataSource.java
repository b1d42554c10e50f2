/*
 * Suspending contract for event storage and delivery: each method takes a Continuation and returns
 * Unit or the coroutine-suspended marker as Object. It accepts events, parameter updates, cookie
 * matching, and emitter and network configuration changes.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

public interface EventDataSource {

    Object handleEvent(InternalEvent event, Continuation<? super Unit> continuation);

    Object updateParams(HashMap<String, Object> params, Continuation<? super Unit> continuation);

    /**
     * Sends the stored events now instead of waiting for the idle timeout.
     */
    Object sendAll(Continuation<? super Unit> continuation);

    Object matchCookies(Continuation<? super Unit> continuation);

    Object updateConfig(EmitterConfigurationEntity config, Continuation<? super Unit> continuation);

    Object updateNetworkConfig(SdkConfig config, Continuation<? super Unit> continuation);
}
