/*
 * Coroutine body that connects the view model's viewState to the screen's renderViewState method.
 * It exposes viewState as a StateFlow, passes that flow and a bound reference to renderViewState
 * to MappedFlow, and launches the result in the screen's lifecycle scope, returning at once
 * instead of waiting for values.
 */
package app.webpayment;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import androidx.lifecycle.LifecycleOwnerKt;

import app.references.BoundFunctionReference;
import app.settings.MappedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class WebPaymentViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppsApiClient screen;

    public WebPaymentViewStateCollector(AppsApiClient screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebPaymentViewStateCollector(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebPaymentViewStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, before any flow is
        // launched.
        kotlin.ResultKt.throwOnFailure(obj);
        KProperty[] properties = AppsApiClient.$$delegatedProperties;
        AppsApiClient appsApiClient = this.screen;
        StateFlow stateFlow = FlowKt.asStateFlow(appsApiClient.getViewModel().viewState);
        // The reference carries the screen as receiver, its class, the method name and its JVM
        // signature, which takes one view-state parameter and returns void.
        MappedFlow mappedFlow = new MappedFlow(stateFlow, new BoundFunctionReference(2, appsApiClient, AppsApiClient.class, "renderViewState", "renderViewState(Lcom/sdkit/welritec/paylibnative/ui/screens/webpayment/WebPaymentViewState;)V", 4, 8));
        AppsApiClient appsApiClient2 = this.screen;
        // launchIn starts a collecting job and returns immediately, so this body completes in one
        // step; the collection stops when the lifecycle scope is cancelled.
        FlowKt.launchIn(mappedFlow, LifecycleOwnerKt.getLifecycleScope(appsApiClient2));
        return Unit.INSTANCE;
    }
}
