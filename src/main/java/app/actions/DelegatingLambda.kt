/*
 * Wraps a Producer as a no-argument function; every mode returns the producer's result.
 */
package app.actions

import app.delegates.Producer

class DelegatingLambda(
    private val delegate: Producer,
    private val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> delegate.invoke()
            else -> delegate.invoke()
        }
    }
}
