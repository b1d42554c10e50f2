/*
 * Continuation passed to Apk.process; when resumed it records the result, sets the top bit of
 * stateBits and calls owner.process again with null and itself, returning that call's value.
 */
package app.compose.ui;

import app.flow.Apk;

import app.models.UserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public final Apk owner;
    public Apk receiver;
    public UserProfile payload;
    public int stateBits;
    public Object result;

    public ReceiverContinuation(Apk apk, Continuation continuation) {
        super(continuation);
        this.owner = apk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of stateBits
        // unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
