package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage for error events; each suspending method reports through its continuation.
 */
public interface ErrorEventsDao {

    Object clearAll(Continuation<? super Unit> continuation);

    Object deleteByIds(ArrayList list, Continuation continuation);

    Object getAll(Continuation<? super List<EmitterEvent>> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object insertAll(List list, Continuation continuation);

    /**
     * Emits the number of stored error events again whenever it changes.
     */
    Flow observeCount();

    Object removeByIds(ArrayList list, Continuation continuation);

    /**
     * Stores a new attempt count for a single event.
     */
    Object updateAttemptNumber(EmitterEvent emitterEvent, int i, Continuation<? super Unit> continuation);
}
