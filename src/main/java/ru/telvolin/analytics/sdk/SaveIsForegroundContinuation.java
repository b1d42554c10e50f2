/*
 * Saved state for the suspending saveIsForeground call on SessionControllerImpl. Besides the
 * resume value and step label, it keeps the controller, another object and a boolean across the
 * suspension. invokeSuspend re-enters saveIsForeground with this frame.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.session.SessionControllerImpl", f = "SessionControllerImpl.kt", l = 343, m = "saveIsForeground")
public final class SaveIsForegroundContinuation extends ContinuationImpl {

    public Object result;

    public Mc.a_2 mutex;

    public SessionControllerImpl self;

    public int label;

    public final SessionControllerImpl controller;

    /**
     * invokeSuspend passes a literal false, not this field, when it re-enters saveIsForeground.
     */
    public boolean foreground;

    public SaveIsForegroundContinuation(SessionControllerImpl sessionControllerImpl, Continuation<? super SaveIsForegroundContinuation> continuation) {
        super(continuation);
        this.controller = sessionControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return SessionControllerImpl.saveIsForeground(this.controller, false, this);
    }
}
