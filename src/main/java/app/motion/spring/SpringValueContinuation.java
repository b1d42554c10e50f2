/*
 * Continuation for SpringPhysics.animateValue that keeps the resumed value and a mutable Action
 * callback field.
 */
package app.motion.spring;

import continuation.Continuation2;

import functions.Action;

public final class SpringValueContinuation extends Continuation2 {
    public Action callback;
    public Object result;
    public int label;
    public final SpringPhysics owner;

    public SpringValueContinuation(SpringPhysics owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the highest label bit and calls animateValue with null, zero and itself; whatever
        // that call returns is passed back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateValue(null, 0.0F, null, this);
    }
}
