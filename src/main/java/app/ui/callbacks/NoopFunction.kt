/*
 * Offers three shared single-argument functions that each cast their argument to PlacingScope and
 * return Unit, placing nothing. A caseIndex outside 0 to 2 throws the error produced by
 * LambdaErrors.create.
 */
package app.ui.callbacks

import animation.LambdaErrors
import kotlin.jvm.internal.Lambda
import layout.PlacingScope

class NoopFunction(n: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(n), (Any?) -> Any? {
    companion object {
        @JvmField
        val ZERO: NoopFunction = NoopFunction(1, 0)

        @JvmField
        val ONE: NoopFunction = NoopFunction(1, 1)

        @JvmField
        val TWO: NoopFunction = NoopFunction(1, 2)
    }

    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> Unit.also { p1 as PlacingScope }
        1 -> Unit.also { p1 as PlacingScope }
        2 -> Unit.also { p1 as PlacingScope }
        else -> throw LambdaErrors.create(p1)
    }
}
