/*
 * No-op EventDataSource. Every method returns Unit at once without reading its arguments, so
 * events, params and configs passed in are dropped. The only side effect is a verbose log line
 * under the EMITTER tag when an instance is built.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.HashMap;

import ru.telvolin.analytics.sdk.logger.Logger;

public final class EmptyEmitterController implements EventDataSource {
    public EmptyEmitterController() {
        Logger.Companion.v("EMITTER", "Emitter init, empty controller");
    }

    @Override
    public final Object updateParams(HashMap<String, Object> map, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object handleEvent(InternalEvent internalEvent, Continuation<? super Unit> continuation) {
        // Returning Unit.INSTANCE rather than a suspension marker lets the calling coroutine carry
        // on without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final Object sendAll(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object matchCookies(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateConfig(EmitterConfigurationEntity config, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateNetworkConfig(SdkConfig networkConfiguration, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
