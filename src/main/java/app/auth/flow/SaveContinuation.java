/*
 * Resumption record for a suspended resetPassword call on an AuthViewModel.
 */
package app.auth.flow;

import coroutines.impl.ContinuationBase;

import mvi.IntentScope;

public final class SaveContinuation extends ContinuationBase {
    public IntentScope flow;
    public Object lastResult;
    public final AuthViewModel owner;
    public AuthViewModel state;
    public int label;

    public SaveContinuation(AuthViewModel authViewModel, ContinuationBase continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value in lastResult and sets the sign bit of label while leaving its
        // lower bits intact. It then calls resetPassword again with null and this object.
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.resetPassword(this.owner, null, this);
    }
}
