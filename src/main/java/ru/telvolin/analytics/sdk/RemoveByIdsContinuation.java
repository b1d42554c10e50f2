/*
 * Keeps the result and resume label of ErrorEventsRepositoryImpl.removeByIds while it is
 * suspended.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;

import coroutines.Continuation2;

import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepositoryImpl", f = "ErrorEventsRepositoryImpl.kt", l = 132, m = "removeByIds")
public final class RemoveByIdsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ErrorEventsRepositoryImpl repository;

    public RemoveByIdsContinuation(ErrorEventsRepositoryImpl errorEventsRepository, Continuation2<? super RemoveByIdsContinuation> continuation) {
        super(continuation);
        this.repository = errorEventsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Marks label's top bit, then re-enters removeByIds with a null list and this object as
        // its continuation.
        return this.repository.removeByIds((ArrayList) null, (Continuation2) this);
    }
}
