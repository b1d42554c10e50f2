/*
 * Continuation for InstallCompletedReceiver.installPackage. When resumed it stores the incoming
 * value in payload, sets bit 31 of stateBits and calls installPackage with owner, three nulls, 0
 * and itself, returning that result unchanged. The receiver, app, context, result, packageName and
 * step fields are not written here.
 */
package app.store.install;

import android.content.Context;

import app.models.App;
import app.results.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver;

public final class InstallReceiverContinuationB extends ContinuationImpl {
    public final InstallCompletedReceiver owner;
    public InstallCompletedReceiver receiver;
    public Object payload;
    public int stateBits;
    public App app;
    public Context context;
    public Result result;
    public String packageName;
    public int step;

    public InstallReceiverContinuationB(InstallCompletedReceiver installCompletedReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = installCompletedReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return InstallCompletedReceiver.installPackage(this.owner, null, null, null, 0, this);
    }
}
