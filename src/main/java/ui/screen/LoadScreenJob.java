/*
 * Suspend lambda that, when run for a Presenter, starts two collections on it through
 * DateParser.collect, one with AppCompanion and one with ItemQuantity. invoke builds a fresh copy
 * bound to the given continuation through create. It then runs that copy's body at once with Unit.
 */
package ui.screen;

import app.ui.adapters.DateParser;

import coroutine2.SuspendLambda;

import collections.ResultKt;
import collections.Unit;

import continuation.Continuation2;

import flow.FlowCollector;

import functions.Function2;

public final class LoadScreenJob extends SuspendLambda implements Function2 {
    public final Presenter screen;

    public LoadScreenJob(Presenter presenter, Continuation2 continuation) {
        super(2, continuation);
        this.screen = presenter;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadScreenJob(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadScreenJob loadScreenJob = (LoadScreenJob) create((FlowCollector) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        loadScreenJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is thrown here before either collection starts.
        ResultKt.throwOnFailure(obj);
        Presenter p = screen;
        p.getClass();
        DateParser.collect(p, new AppCompanion(p, null));
        DateParser.collect(p, new ItemQuantity(p, null));
        return Unit.INSTANCE;
    }
}
