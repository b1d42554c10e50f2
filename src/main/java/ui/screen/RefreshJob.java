/*
 * Suspend lambda that reloads the Presenter's loader. create copies it onto a new continuation,
 * and invoke runs that copy's body straight away with Unit. invoke returns Unit whatever the body
 * returns.
 */
package ui.screen;

import coroutine2.SuspendLambda;

import collections.ResultKt;
import collections.Unit;

import continuation.Continuation2;

import flow.FlowCollector;

import functions.Function2;

public final class RefreshJob extends SuspendLambda implements Function2 {
    public final Presenter screen;

    public RefreshJob(Presenter presenter, Continuation2 continuation) {
        super(2, continuation);
        this.screen = presenter;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RefreshJob(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshJob refreshJob = (RefreshJob) create((FlowCollector) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        refreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so reload runs only on success.
        ResultKt.throwOnFailure(obj);
        this.screen.loader.reload();
        return Unit.INSTANCE;
    }
}
