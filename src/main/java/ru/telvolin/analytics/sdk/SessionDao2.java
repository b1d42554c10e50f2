package ru.telvolin.analytics.sdk;

/**
 * Session storage operations. Every suspending method takes its continuation, and observeSession
 * streams changes.
 */
public interface SessionDao2 {

    Flow observeSession();

    Object insertSession(final SessionEntity session, final InsertSessionContinuation continuation);

    Object updateSession(final SessionEntity session, final UpdateSessionContinuation continuation);

    Object findActiveSession(final FindActiveSessionContinuation continuation);

    Object findActiveSessions(final FindActiveSessionsContinuation continuation);

    Object findLastSession(final FindLastSessionContinuation continuation);

    Object deleteAllSessions(final DeleteAllSessionsContinuation continuation);
}
