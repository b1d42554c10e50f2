package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;
import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

/**
 * Keeps the network configuration and sends event batches, errors and cookie matching.
 */
public interface MessageRepository {
    Object updateConfig(SdkConfig config, Continuation<? super Unit> continuation);

    Flow<SdkConfig> getConfigFlow();

    Flow<?> getConnectionFlow();

    /**
     * The sessions are those whose events the storage limit dropped; the result reports the outcome.
     */
    Object sendEvents(List<EmitterEvent> batch, List<SessionWithRemovedEvent> sessions, SdkConfig config, Continuation<? super CounterFlag> continuation);

    Object sendErrors(ListMessageRequest request, Continuation<? super CounterFlag> continuation);

    Object matchCookies(String cookieId, Continuation<? super CounterFlag> continuation);
}
