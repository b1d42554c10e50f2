/*
 * Resumes SessionRefresher.refresh: when resumed, invokeSuspend stores the delivered value in
 * result and calls refresh again, passing itself, so refresh can continue from its saved label.
 */
package app.auth;

import jc.c_2;

public final class ResultContinuation extends c_2 {
    public SessionRefresher savedRefresher;
    public Object result;
    public final SessionRefresher this$0;
    public int label;

    public ResultContinuation(SessionRefresher owner, c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always 0 on resumption; the real state lives in this
        // continuation's fields.
        return this.this$0.refresh(0, this);
    }
}
