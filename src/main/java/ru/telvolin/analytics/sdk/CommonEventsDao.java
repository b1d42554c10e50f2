package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage operations for queued emitter events. Each suspending method returns its result through
 * the given continuation.
 */
public interface CommonEventsDao {
    Object countEvents(Continuation<? super Integer> continuation);

    Object deleteAllEvents(Continuation<? super Unit> continuation);

    Object deleteEventsByIds(List<EmitterEvent> list, Continuation<? super Unit> continuation);

    Object getEventsBatch(int i, Continuation<? super List<EmitterEvent>> continuation);

    Flow observeUnsentCount();

    Object updateEvent(EmitterEvent emitterEvent, int i, Continuation<? super Unit> continuation);

    /**
     * The list is passed raw, so callers must supply elements of the type the implementation
     * expects.
     */
    Object markEventsAsSending(ArrayList list, Continuation continuation);
}
