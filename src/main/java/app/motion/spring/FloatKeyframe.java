/*
 * Immutable pair of a boxed Float value and its ItemQuantity timing; either may be null.
 */
package app.motion.spring;

import anim.ItemQuantity;

public final class FloatKeyframe {
    public final Float value;
    public final ItemQuantity timing;

    public FloatKeyframe(final Float value, final ItemQuantity timing) {
        this.value = value;
        this.timing = timing;
    }
}
