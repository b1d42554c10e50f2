/*
 * Continuation for InstallCompletedReceiver.processAction; resuming stores the value in
 * intentPayload, ORs Integer.MIN_VALUE into stateBits so only bit 31 changes, and calls
 * processAction again with three nulls and this object, returning its result unchanged. savedState
 * is not written here.
 */
package app.store.install;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallReceiverContinuation extends ContinuationImpl {
    public final InstallCompletedReceiver receiver;
    public Object savedState;
    public Object intentPayload;
    public int stateBits;

    public InstallReceiverContinuation(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.intentPayload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return InstallCompletedReceiver.processAction(this.receiver, null, null, null, this);
    }
}
