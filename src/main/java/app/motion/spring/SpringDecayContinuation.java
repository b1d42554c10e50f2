/*
 * Continuation that saves the value it is resumed with and re-enters SpringPhysics.decay.
 */
package app.motion.spring;

import continuation.Continuation2;

public final class SpringDecayContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SpringPhysics owner;

    public SpringDecayContinuation(SpringPhysics owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the highest bit of label, then calls decay with null, zero and this continuation,
        // returning its result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decay(null, 0.0F, null, this);
    }
}
