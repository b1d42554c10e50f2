/*
 * Java form of suspending session queries. Each Continuation parameter is the calling coroutine's,
 * and the Object return is either the result or the suspension marker. Only observeSession is
 * non-suspending; it returns a Flow instead.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
/**
 * Session storage operations. Every suspending method takes its continuation, and observeSession
 * streams changes.
 */
public interface SessionEntityDao {

    Flow observeSession();

    Object insertSession(final SessionEntity session, final Continuation continuation);

    Object updateSession(final SessionEntity session, final Continuation continuation);

    Object findActiveSession(final Continuation continuation);

    Object findActiveSessions(final Continuation continuation);

    Object findLastSession(final Continuation continuation);

    Object deleteAllSessions(final Continuation continuation);
}
