/*
 * Suspend block, invoked with a FlowCollector receiver, that asks the details view model's
 * app-summary loader to load again.
 */
package app.details;

import app.mvi.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReloadContinuation extends SuspendLambda implements Function2 {
    public final AppDetailsViewModel viewModel;

    public ReloadContinuation(AppDetailsViewModel appDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is discarded; a fresh instance is built around the same view model for each
        // invocation.
        return new ReloadContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // load is called without a continuation, so the block returns Unit as soon as load
        // returns.
        this.viewModel.getAppSummary.load();
        return Unit.INSTANCE;
    }
}
