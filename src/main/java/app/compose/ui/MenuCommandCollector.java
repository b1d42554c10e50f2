/*
 * Coroutine body that, each time it runs, sends a ScreenEvent named MENU through
 * MetricaEventSender. invoke builds a fresh instance via create for the given b_2 value and
 * continuation and then runs invokeSuspend straight away; the b_2 value itself is only cast, not
 * read.
 */
package app.compose.ui;

import Of.b_2;

import app.analytics.MetricaEventSender;
import app.analytics.events.ScreenEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MenuCommandCollector extends SuspendLambda implements Function2 {
    public final ContentParser host;

    public MenuCommandCollector(ContentParser contentParser, Continuation continuation) {
        super(2, continuation);
        this.host = contentParser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MenuCommandCollector(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MenuCommandCollector) create((b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2.f(obj);
        MetricaEventSender metricaEventSender = this.host.eventSender;
        // getClass() on the host's eventSender throws NullPointerException if that field is null,
        // even though the event then goes through the static MetricaEventSender.send.
        metricaEventSender.getClass();
        MetricaEventSender.send(new ScreenEvent("MENU"));
        return Unit.INSTANCE;
    }
}
