/*
 * Continuation that records the resumed value and re-enters SpringPhysics.performAnimation for its
 * owner.
 */
package app.motion.spring;

import continuation.Continuation2;

public final class SpringStepContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SpringPhysics owner;

    public SpringStepContinuation(SpringPhysics owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the highest bit of label, then calls performAnimation with the owner, null, zeros
        // and this continuation, returning its result.
        this.label |= Integer.MIN_VALUE;
        return SpringPhysics.performAnimation(this.owner, null, 0.0F, 0.0F, null, this);
    }
}
