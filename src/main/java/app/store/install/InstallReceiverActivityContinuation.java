/*
 * Continuation for InstallCompletedReceiver.launchActivity: resuming it saves the incoming value
 * in payload, sets bit 31 of stateBits while keeping the lower bits, and calls launchActivity
 * again with three nulls plus itself, returning whatever that call returns. The activity and
 * intent fields are not written here.
 */
package app.store.install;

import android.app.Activity;
import android.content.Intent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

public final class InstallReceiverActivityContinuation extends ContinuationImpl {
    public final InstallCompletedReceiver receiver;
    public Activity activity;
    public Intent intent;
    public Object payload;
    public int stateBits;

    public InstallReceiverActivityContinuation(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return InstallCompletedReceiver.launchActivity(this.receiver, null, null, null, this);
    }
}
