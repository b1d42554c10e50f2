/*
 * Suspend-style contract for stored emitter error events: adding one under a limit, counting once
 * or as a flow, reading, bulk inserting, deleting a given list and resetting their sending status.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ErrorEventsDao {
    Object addEvent(EmitterEvent event, int limit, Continuation<? super Unit> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object getErrors(Continuation<? super List<EmitterEvent>> continuation);

    Object deleteEvents(List<EmitterEvent> events, Continuation<? super Unit> continuation);

    Object insertAll(List<EmitterEvent> list, Continuation<? super List<EmitterEvent>> continuation);

    Flow<Integer> getCountFlow();

    Object resetStatusSending(Continuation<? super Unit> continuation);
}
