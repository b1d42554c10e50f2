/*
 * Suspend block that opens the app shown on the details screen and logs the opening. It reads the
 * current AppDetailsScreenState from the FlowCollector receiver saved by create, so it needs no
 * other input.
 */
package app.details;

import app.analytics.MetricaEventSender;
import app.analytics.events.OpenAppEvent;
import app.models.App;
import app.models.AppWithStatus;
import app.mvi.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultContinuation extends SuspendLambda implements Function2 {
    public Object value;

    public final AppDetailsViewModel viewModel;

    public ResultContinuation(AppDetailsViewModel appDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultContinuation resultcontinuation = new ResultContinuation(this.viewModel, continuation);
        resultcontinuation.value = obj;
        return resultcontinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The receiver's value must be an AppDetailsScreenState; getValue is read once, so later
        // state changes do not affect this run.
        AppWithStatus it = ((AppDetailsScreenState) ((FlowCollector) this.value).getValue()).app;
        // With no app loaded, the block does nothing and returns Unit.
        if (it != null) {
            App app = it.info;
            AppDetailsViewModel appDetailsViewModel = this.viewModel;
            OpenAppEvent openAppEvent = new OpenAppEvent(app.packageName);
            // The event carrying the package name is sent before openApp.open, so it is recorded
            // even if opening throws.
            MetricaEventSender.send(openAppEvent);
            appDetailsViewModel.openApp.open(app);
        }
        return Unit.INSTANCE;
    }
}
