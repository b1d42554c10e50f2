package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Storage operations for queued emitter events. Each suspending method returns its result through
 * the given continuation.
 */
public interface CommonEventsDao {
    Object addEvent(EmitterEvent event, int limit, Continuation<? super Unit> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object getEventsBatch(int limit, Continuation<? super List<EmitterEvent>> continuation);

    Object deleteEvents(List<Long> ids, Continuation<? super Unit> continuation);

    /**
     * Writes the events back as they are, e.g. with their sending flag cleared after a failed send.
     */
    Object updateEvents(List<EmitterEvent> events, Continuation<? super Unit> continuation);

    Flow<Integer> getCountFlow();

    /** Events left flagged as sending (a send cut short by the process's end) become unsent again. */
    Object resetStatusSending(Continuation<? super Unit> continuation);
}
