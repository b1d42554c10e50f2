package app.payments.tasks;

import app.ui.adapters.DateParser;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import collections.ResultKt;
import collections.Unit;

import statemachine.FlowCollector;

/**
 * A suspend lambda that, when run, reloads the VerifyEmailViewModel through DateParser.reloadWith
 * and hands it a ResendCountdownCoroutine for the same model. invoke copies the lambda onto the
 * given continuation, runs it once and returns Unit.
 */
public final class ReloadTask extends SuspendLambda implements Function2 {
    public final VerifyEmailViewModel model;

    public ReloadTask(VerifyEmailViewModel appsApiClient, Continuation continuation) {
        super(2, continuation);
        this.model = appsApiClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for every call, so a run never shares state with an earlier
        // one.
        ReloadTask task = (ReloadTask) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadTask(this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the reload starts.
        ResultKt.throwOnFailure(obj);
        VerifyEmailViewModel appsApiClient = this.model;
        // The same view model is passed both as the reload target and to the countdown coroutine.
        DateParser.reloadWith(appsApiClient, new ResendCountdownCoroutine(appsApiClient));
        return Unit.INSTANCE;
    }
}
