/*
 * Saved state for the suspending update method of ErrorEventsRepositoryImpl, holding only the
 * resume value and the step label. invokeSuspend stores the value, flags the label and calls
 * update again with this frame and a null first argument.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepositoryImpl", f = "ErrorEventsRepositoryImpl.kt", l = 98, m = "update")
public final class ErrorEventsUpdateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    /**
     * Repository instance whose update call is resumed.
     */
    public final ErrorEventsRepositoryImpl repository;

    public ErrorEventsUpdateContinuation(ErrorEventsRepositoryImpl errorEventsRepositoryImpl, Continuation<? super ErrorEventsUpdateContinuation> continuation) {
        super(continuation);
        this.repository = errorEventsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.repository.update(null, this);
    }

}
