/*
 * Continuation for InstallCompletedReceiver.handleIntent; resuming stores the value in payload,
 * sets bit 31 of stateBits without touching lower bits, and calls handleIntent with three nulls
 * and itself, returning its result as is. savedState, intent, savedValue and savedExtra are not
 * written by this class.
 */
package app.store.install;

import android.content.Intent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

public final class InstallReceiverIntentContinuation extends ContinuationImpl {
    public final InstallCompletedReceiver receiver;
    public Object savedState;
    public Intent intent;
    public Object savedValue;
    public Object savedExtra;
    public Object payload;
    public int stateBits;

    public InstallReceiverIntentContinuation(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return InstallCompletedReceiver.handleIntent(this.receiver, null, null, null, this);
    }
}
