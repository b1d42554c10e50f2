package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Resumption frame for insertAll. The source, iterator, destination and
 * sendingFlag fields keep the mapping loop's progress across suspension.
 */
@DebugMetadata(c = "ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepositoryImpl", f = "ErrorEventsRepositoryImpl.kt", l = 115, m = "updateSendingStatusForEvents")
public final class ErrorEventsUpdateSendingStatusContinuation extends ContinuationImpl {

    public ErrorEventsRepositoryImpl self;

    public Collection source;

    public Iterator iterator;

    public Collection destination;

    public boolean sendingFlag;

    public Object result;

    public int label;

    public final ErrorEventsRepositoryImpl repository;

    public ErrorEventsUpdateSendingStatusContinuation(ErrorEventsRepositoryImpl errorEventsRepositoryImpl, Continuation<? super ErrorEventsUpdateSendingStatusContinuation> continuation) {
        super(continuation);
        this.repository = errorEventsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // On resumption the list argument is null; the loop state comes from this frame's fields.
        return this.repository.insertAll((List) null, (Continuation) this);
    }
}
