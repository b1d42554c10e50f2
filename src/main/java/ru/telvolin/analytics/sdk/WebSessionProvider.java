/*
 * Interface for web sessions that both changes session state (config updates, closing or clearing
 * sessions) and reads it. It offers the query item in suspending and blocking forms, plus two
 * SharedFlows of strings for events and state.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WebSessionProvider {
    Object updateSessionConfig(SessionConfiguration sessionConfiguration, Continuation<? super Unit> continuation);

    Object getWebSessionQueryItemAsync(String str, Continuation<? super String> continuation);

    String getWebSessionQueryItemBlocking(String str);

    Object closeAllActiveSessions(Continuation<? super Unit> continuation);

    Object getActiveSessionForEvent(boolean resetEventIndex, Continuation<? super Session> continuation);

    void clearSession();

    kotlinx.coroutines.flow.SharedFlow<String> getEventFlow();

    kotlinx.coroutines.flow.SharedFlow<String> getStateFlow();
}
