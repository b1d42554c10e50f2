/*
 * Routes Animator callbacks to one of four behaviours fixed by kind, which each constructor sets.
 * Kind 0 forwards start, end and cancel to a ViewAnimationListener, kind 1 finishes a
 * RunningAnimation on end, kind 2 runs two lambdas, and kind 3 passes the animator to add on
 * target's o at start and to remove at end. owner and target are untyped slots whose meaning
 * depends on kind, so each branch casts them back.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimatorCallback : AnimatorListenerAdapter {
    /**
     * Picks the branch in every callback; if owner or target do not hold what that branch expects,
     * the cast throws ClassCastException.
     */
    val kind: Int
    val owner: Any?
    val target: Any?

    constructor(
        kind: Int,
        target: View,
        owner: Any?
    ) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    /**
     * onStart runs before the superclass start callback, while onEnd runs after the superclass end
     * callback.
     */
    constructor(onStart: () -> Unit, onEnd: () -> Unit) {
        kind = 2
        owner = onStart
        target = onEnd
    }

    constructor(target: s2.r_2, animators: s.e_2) {
        kind = 3
        this.target = target
        owner = animators
    }

    override public fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {
                (owner as ViewAnimationListener).onStart()
            }

            2 -> {
                (owner as Function0<*>).invoke()
                super.onAnimationStart(animator)
            }

            3 -> {
                (target as s2.r_2).o.add(animator)
            }

            else -> super.onAnimationStart(animator)
        }
    }

    override public fun onAnimationEnd(animator: Animator) {
        // Kind 3, and any kind above 2, falls into the else branch and removes the animator from
        // both owner and target's o.
        when (kind) {
            0 -> {
                (owner as ViewAnimationListener).onEnd()
            }

            1 -> {
                val animation = owner as RunningAnimation
                animation.state.setFraction(1.0f)
                AnimationDispatcher.dispatchEnd(target as View, animation)
            }

            2 -> {
                super.onAnimationEnd(animator)
                (target as Function0<*>).invoke()
            }

            else -> {
                (owner as s.e_2).remove(animator)
                (target as s2.r_2).o.remove(animator)
            }
        }
    }

    /**
     * Only kind 0 reacts to cancel; every other kind falls through to the superclass.
     */
    override public fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> {
                (owner as ViewAnimationListener).onCancel()
            }

            else -> super.onAnimationCancel(animator)
        }
    }
}
