/*
 * Suspend handler for an AuthStatus that may log an install click and then always starts the
 * details view model's result handler.
 */
package app.details;

import app.analytics.MetricaEventSender;
import app.analytics.events.InstallClickEvent;
import app.auth.AuthOk;
import app.auth.AuthStatus;
import app.auth.FreeAccess;
import app.util.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressContinuation extends SuspendLambda implements Function2 {
    public Object value;

    public final AppDetailsViewModel viewModel;

    public ProgressContinuation(AppDetailsViewModel appDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressContinuation progresscontinuation = new ProgressContinuation(this.viewModel, continuation);
        // The status given to invoke is stored here so invokeSuspend can read it after creation.
        progresscontinuation.value = obj;
        return progresscontinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressContinuation) create((AuthStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AuthStatus status = (AuthStatus) this.value;
        // Only an AuthOk whose access is a FreeAccess sends the event with the view model's app
        // id; other statuses, null included, skip straight to the launch.
        if (status instanceof AuthOk && ((AuthOk) status).access instanceof FreeAccess) {
            InstallClickEvent installClickEvent = new InstallClickEvent(this.viewModel.appId);
            MetricaEventSender.send(installClickEvent);
        }
        // The launch runs for every status, after any event, with the same true flag
        // ActionLambda's kind 0 uses.
        CommonUtils.launch(this.viewModel, new ResultHandlerCoroutine(this.viewModel, true, null));
        return Unit.INSTANCE;
    }
}
