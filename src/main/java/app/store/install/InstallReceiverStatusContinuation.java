/*
 * Continuation for InstallCompletedReceiver.updateApp; on resume it keeps the value in payload,
 * sets bit 31 of stateBits and calls owner.updateApp with null and itself, returning that result
 * unchanged. The receiver and menu fields are not written here.
 */
package app.store.install;

import app.models.App;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

public final class InstallReceiverStatusContinuation extends ContinuationImpl {
    public final InstallCompletedReceiver owner;
    public InstallCompletedReceiver receiver;
    public Object payload;
    public int stateBits;
    public App menu;

    public InstallReceiverStatusContinuation(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        int flags = InstallCompletedReceiver.flags;
        return this.owner.updateApp(null, this);
    }
}
