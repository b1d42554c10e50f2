/*
 * Suspend block that closes the ItemQuantity it was built with, run with a CoroutineScope as its
 * receiver.
 */
package app.auth.flow;

import app.coroutine.state.CoroutineScope;

import collections.ResultKt;
import collections.Unit;

import coroutines.Continuation2;
import coroutines.impl.SuspendLambda;

import functions.Function2;

import quantity.ItemQuantity;

public final class SessionCloseLambda extends SuspendLambda implements Function2 {
    public final ItemQuantity session;

    public SessionCloseLambda(ItemQuantity session, Continuation2 continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The copy closes the same session object, so each invocation of any copy targets one
        // shared instance.
        return new SessionCloseLambda(this.session, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation2, or the casts throw. The scope itself
        // is not kept.
        return ((SessionCloseLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is rethrown before close, so the session is left open in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.session.close();
        return Unit.INSTANCE;
    }
}
