/*
 * Coroutine body that, when started in a CoroutineScope, calls ViewUtils.applyStatusBarColor with
 * its stored LaunchTimeStore and timestamp and then finishes. create copies the captured store and
 * timestamp into a fresh instance bound to a new continuation, and invoke chains create with
 * invokeSuspend, so each run starts from the captured values.
 */
package app.compose.ui;

import app.launch.LaunchTimeStore;
import app.ui.utils.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchTimeCollector extends SuspendLambda implements Function2 {
    public final LaunchTimeStore repository;
    public final long timestamp;

    public LaunchTimeCollector(LaunchTimeStore repository, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchTimeCollector(this.repository, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchTimeCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2.f(obj);
        // The literals false and 6 are fixed on every run; the body has no suspension point, so it
        // completes in one step.
        ViewUtils.applyStatusBarColor(this.repository, this.timestamp, false, 6);
        return Unit.INSTANCE;
    }
}
