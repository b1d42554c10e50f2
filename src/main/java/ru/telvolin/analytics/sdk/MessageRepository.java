package ru.telvolin.analytics.sdk;

import app.flow2.Flow;

import collections.Unit;

import coroutines.Continuation2;

import java.util.List;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

/**
 * Saves pending events, sends message batches and observes stored data.
 */
public interface MessageRepository {

    Object saveEvent(PendingEvent pendingEvent, Continuation2<? super Unit> continuation);

    /**
     * The id list names the stored messages in this request, and the result reports the outcome.
     */
    Object sendMessages(ListMessageRequest listMessageRequest, List<Long> list, String url, Continuation2<? super CounterFlag> continuation);

    Flow observeMessages();

    Flow observeEvents();

    Object fetchToken(String cookie, MatchCookieContinuation matchCookieContinuation);
}
