/*
 * Resumes SessionSource.load: invokeSuspend stores the delivered value, calls load again with a
 * null first argument and itself, and returns the suspension marker unchanged or wraps any other
 * outcome in n_2.
 */
package app.session;

import collections.n_2;

import ic.a_2;

import jc.c_2;

public final class SessionContinuation extends c_2 {
    public SessionSource savedSource;
    public Object result;
    public final SessionSource this$0;
    public int label;

    public SessionContinuation(SessionSource owner, c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.load(null, this);
        // The suspension marker must pass through unwrapped so the caller keeps waiting.
        return outcome == a_2.COROUTINE_SUSPENDED ? outcome : new n_2(outcome);
    }
}
