/*
 * Animates a float from the holder's current position value to the target value, passing a
 * ContinuationLambda bound to the holder with index 14.
 */
package app.welritec.ui

import anim.animateFloat
import app.ui.callbacks.ContinuationLambda

suspend fun animateValueContinuation(p: ScrollStateHolder, targetValue: Float) {
    animateFloat(
        p.position.floatValue,
        targetValue,
        block = ContinuationLambda(p, 14)
    )
}
