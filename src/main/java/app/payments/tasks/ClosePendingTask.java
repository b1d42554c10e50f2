package app.payments.tasks;

import app.coroutine.state.CoroutineScope;

import app.collections2.CollectionsKt;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import items.ItemQuantity;

import collections.ResultKt;
import collections.Unit;

import java.util.List;

/**
 * A suspend lambda that closes the first ItemQuantity of its list. invoke builds a fresh copy
 * bound to the given continuation, runs its body once and returns Unit, so the body does not
 * suspend.
 */
public final class ClosePendingTask extends SuspendLambda implements Function2 {
    public final List items;

    public ClosePendingTask(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the lambda with the same list, so each call runs on its own instance.
        ClosePendingTask task = (ClosePendingTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClosePendingTask(this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before anything is closed.
        ResultKt.throwOnFailure(obj);
        ((ItemQuantity) CollectionsKt.first(this.items)).close();
        return Unit.INSTANCE;
    }
}
