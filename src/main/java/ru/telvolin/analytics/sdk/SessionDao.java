/*
 * Suspend-style Room contract for sessions and their configuration. It covers inserting, reading,
 * deleting and clearing sessions, observing the current one as a flow, adding a
 * SessionConfiguration, and storing and reading SessionWithRemovedEvent entries.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;


import kotlin.coroutines.Continuation;

import java.util.List;

public interface SessionDao {

    /**
     * Takes many SessionWithRemovedEvent entries at once; getAllDeleteEvents reads them back.
     */
    Object insertSeq(List<SessionWithRemovedEvent> list, Continuation<? super Unit> continuation);

    Object insertSession(Session session, Continuation<? super Unit> continuation);

    Object getSession(Continuation<? super Session> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object getAllSessions(Continuation<? super List<Session>> continuation);

    Object addSessionConfig(SessionConfiguration sessionConfiguration, Continuation<? super Unit> continuation);

    Object getAllDeleteEvents(Continuation<? super List<SessionWithRemovedEvent>> continuation);

    Object getSessionAndSessionConfig(Continuation<? super Session> continuation);

    Object delete(Session session, Continuation<? super Unit> continuation);

    Flow observeSession();
}
