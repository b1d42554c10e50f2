/*
 * Coroutine body that, whenever invoked with a b_2 value, launches an AppCompanion intent for its
 * ContentParser host via DateParser.launchIntent and completes without suspending. create binds
 * the same host to a new continuation, and invoke runs that copy at once; the b_2 argument only
 * has to pass the cast.
 */
package app.compose.ui;

import Of.b_2;

import app.ui.adapters.DateParser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MenuRefreshCollector extends SuspendLambda implements Function2 {
    public final ContentParser host;

    public MenuRefreshCollector(ContentParser contentParser, Continuation continuation) {
        super(2, continuation);
        this.host = contentParser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MenuRefreshCollector(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MenuRefreshCollector) create((b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2.f(obj);
        ContentParser contentParser = this.host;
        // getClass() makes a null host fail with NullPointerException before any intent is
        // created.
        contentParser.getClass();
        DateParser.launchIntent(contentParser, new AppCompanion(contentParser, null));
        return Unit.INSTANCE;
    }
}
