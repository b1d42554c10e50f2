/*
 * Keeps the state of EventEmitter.restartIdleJob across a suspension and re-enters it on resume,
 * holding the emitter in L$0 and this$0.
 */
package ru.telvolin.analytics.sdk;

import coroutines.Continuation2;

import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.emitter.controller.EmitterEventControllerImpl", f = "EmitterEventControllerImpl.kt", l = {373}, m = "restartIdleTimeoutJob")
public final class RestartIdleTimeoutJobContinuation extends ContinuationImpl {
    public EventEmitter L$0;
    public Object result;
    public int label;
    public final EventEmitter this$0;

    // Takes the parent continuation first and the emitter second, the reverse of the repository
    // continuations here.
    public RestartIdleTimeoutJobContinuation(Continuation2 continuation, EventEmitter eventEmitter) {
        super(continuation);
        this.this$0 = eventEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EventEmitter.restartIdleJob(this, this.this$0);
    }
}
