/*
 * Suspend block that asks its AuthViewModel to emit navigation.
 */
package app.auth.flow;

import collections.ResultKt;
import collections.Unit;

import coroutines.Continuation2;
import coroutines.impl.SuspendLambda;

import functions.Function2;

import mvi.IntentScope;

public final class RefreshLambda extends SuspendLambda implements Function2 {
    public final AuthViewModel owner;

    public RefreshLambda(AuthViewModel authViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The new copy shares the same owner and takes the given completion; the incoming value is
        // not stored.
        return new RefreshLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an IntentScope and p2 a Continuation2, or the casts throw. Each call runs a
        // fresh copy with Unit as its input.
        return ((RefreshLambda) create((IntentScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so emitNavigation runs only on success.
        ResultKt.throwOnFailure(obj);
        this.owner.emitNavigation();
        return Unit.INSTANCE;
    }
}
