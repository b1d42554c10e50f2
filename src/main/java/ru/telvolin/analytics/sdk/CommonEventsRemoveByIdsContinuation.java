/*
 * Holds the paused state of CommonEventsRepositoryImpl.removeByIds between suspensions: the step
 * to continue from, the value it was resumed with, and the repository itself. When the awaited
 * work completes, invokeSuspend records the outcome and re-enters removeByIds with this object,
 * which picks up the stored state.
 */
package ru.telvolin.analytics.sdk;

import coroutines.Continuation2;
import coroutinesimpl.ContinuationImpl2;
import coroutinesimpl.SuspendMetadata;

@SuspendMetadata(c = "ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepositoryImpl", f = "CommonEventsRepositoryImpl.kt", l = 144, m = "removeByIds")
public final class CommonEventsRemoveByIdsContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final CommonEventsRepositoryImpl this$0;

    public CommonEventsRemoveByIdsContinuation(CommonEventsRepositoryImpl repositoryImpl, Continuation2<? super CommonEventsRemoveByIdsContinuation> continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so removeByIds continues from label
        // instead of starting again. The null argument is ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeByIds(null, this);
    }
}
