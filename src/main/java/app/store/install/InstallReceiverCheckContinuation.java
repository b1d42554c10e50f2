/*
 * Continuation for InstallCompletedReceiver.checkPackage: on resume it records payload, sets bit
 * 31 of stateBits and re-enters checkPackage with two nulls and itself. If that call reports
 * COROUTINE_SUSPENDED, the marker is passed straight up; any finished value is wrapped in a new
 * n_2.
 */
package app.store.install;

import collections.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

public final class InstallReceiverCheckContinuation extends ContinuationImpl {
    public final InstallCompletedReceiver receiver;
    public Object payload;
    public int stateBits;

    public InstallReceiverCheckContinuation(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        int flags = InstallCompletedReceiver.flags;
        Object outcome = this.receiver.checkPackage(null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new n_2(outcome);
    }
}
