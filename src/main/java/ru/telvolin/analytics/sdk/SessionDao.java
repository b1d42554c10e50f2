package ru.telvolin.analytics.sdk;

import collections.Unit;

import app.flow2.Flow;

import coroutines.Continuation2;

import java.util.List;

public interface SessionDao {

    /**
     * Inserts each per-session removed-event count; the list may hold several sessions.
     */
    Object insertSeq(List<SessionWithRemovedEvent> list, Continuation2<? super Unit> continuation);

    Object insertSession(Session session, Continuation2<? super Unit> continuation);

    /**
     * Suspends until the stored session is read; the result arrives through the continuation.
     */
    Object getSession(Continuation2<? super Session> continuation);

    Object clear(Continuation2<? super Unit> continuation);

    Object getAllSessions(Continuation2<? super List<Session>> continuation);

    Object addSessionConfig(SessionConfiguration sessionConfiguration, Continuation2<? super Unit> continuation);

    Object getAllDeleteEvents(Continuation2<? super List<SessionWithRemovedEvent>> continuation);

    /**
     * Reads the session together with its configuration through the continuation.
     */
    Object getSessionAndSessionConfig(Continuation2<? super Session> continuation);

    Object delete(Session session, Continuation2<? super Unit> continuation);

    /**
     * Emits again whenever the stored session changes.
     */
    Flow observeSession();
}
