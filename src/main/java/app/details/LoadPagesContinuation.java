/*
 * Suspend block for the details view model that starts its work in a fixed order: a launched
 * CollectFlowEffect first, then StartSyncCoroutine and EventContinuation passed to collectSafely.
 */
package app.details;

import app.mvi.FlowCollector;
import app.navigation.SideEffectsKt;
import app.util.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadPagesContinuation extends SuspendLambda implements Function2 {
    public final AppDetailsViewModel owner;

    public LoadPagesContinuation(AppDetailsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The FlowCollector receiver is not kept; each run works only from the captured view
        // model.
        return new LoadPagesContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPagesContinuation) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        AppDetailsViewModel viewModel = owner;
        // All three calls receive the same view model, both as target and as the owner captured
        // inside each new block.
        CommonUtils.launch(viewModel, new CollectFlowEffect(viewModel, null));
        SideEffectsKt.collectSafely(owner, new StartSyncCoroutine(owner, null));
        SideEffectsKt.collectSafely(owner, new EventContinuation(owner, null));
        return Unit.INSTANCE;
    }
}
