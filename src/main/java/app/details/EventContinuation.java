/*
 * A suspend block, run with a FlowCollector receiver, that records a screen-view analytics event
 * for the view model's app id.
 */
package app.details;

import app.analytics.MetricaEventSender;
import app.analytics.events.ScreenViewEvent;
import app.mvi.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventContinuation extends SuspendLambda implements Function2 {
    public final AppDetailsViewModel viewModel;

    public EventContinuation(AppDetailsViewModel appDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver passed to create is dropped, since the body only needs the view model
        // captured at construction.
        return new EventContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke resumes with Unit, so this rethrows only when the coroutine machinery resumes it
        // with a failure result.
        ResultKt.throwOnFailure(obj);
        ScreenViewEvent screenViewEvent = new ScreenViewEvent(this.viewModel.appId);
        MetricaEventSender.send(screenViewEvent);
        return Unit.INSTANCE;
    }
}
