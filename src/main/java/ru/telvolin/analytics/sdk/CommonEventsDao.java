package ru.telvolin.analytics.sdk;

import collections.Unit;
import coroutines.Continuation2;
import flow.DataFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage operations for queued emitter events. Each suspending method returns its result through
 * the given continuation.
 */
public interface CommonEventsDao {
    Object countEvents(Continuation2<? super Integer> continuation);

    Object deleteAllEvents(Continuation2<? super Unit> continuation);

    Object deleteEventsByIds(List<EmitterEvent> list, Continuation2<? super Unit> continuation);

    Object getEventsBatch(int i, Continuation2<? super List<EmitterEvent>> continuation);

    DataFlow observeUnsentCount();

    Object updateEvent(EmitterEvent emitterEvent, int i, Continuation2<? super Unit> continuation);

    /**
     * The list is passed raw, so callers must supply elements of the type the implementation
     * expects.
     */
    Object markEventsAsSending(ArrayList list, Continuation2 continuation);
}
