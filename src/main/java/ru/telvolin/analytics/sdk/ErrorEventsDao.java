package ru.telvolin.analytics.sdk;

import app.flow2.Flow;

import collections.Unit;

import coroutines.Continuation2;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage for error events; each suspending method reports through its continuation.
 */
public interface ErrorEventsDao {

    Object clearAll(Continuation2<? super Unit> continuation);

    Object deleteByIds(ArrayList list, Continuation2 continuation);

    Object getAll(Continuation2<? super List<EmitterEvent>> continuation);

    Object getCount(Continuation2<? super Integer> continuation);

    Object insertAll(List list, Continuation2 continuation);

    /**
     * Emits the number of stored error events again whenever it changes.
     */
    Flow observeCount();

    Object removeByIds(ArrayList list, Continuation2 continuation);

    /**
     * Stores a new attempt count for a single event.
     */
    Object updateAttemptNumber(EmitterEvent emitterEvent, int i, Continuation2<? super Unit> continuation);
}
