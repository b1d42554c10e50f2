/*
 * Holds a packed sentinel size and a helper that appends a size-animation element, driven by a
 * spring spec, to a modifier.
 */
package androidx.compose.animation;

import animation.AnimationSpec;
import animation.AnimationSpecs;

import app.filter.Modifier2;

import geometry.IntSizeValue;

import scopes.ModifierScope;

import sizes.IntSizes;

public abstract class b_2 {
    public static final long a_5;

    static {
        // Packs Integer.MIN_VALUE into both halves of the size.
        a_5 = IntSizes.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static Modifier2 a(Modifier2 modifier) {
        // The spring gets 400f and a packed 1x1 size.
        AnimationSpec spring$default = AnimationSpecs.spring$default(400.0f, new IntSizeValue(IntSizes.pack(1, 1)), 1);
        return ModifierScope.scopeOf(modifier).then(new SizeAnimationModifierElement(spring$default, null));
    }
}
