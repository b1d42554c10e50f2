/*
 * A singleton error callback that can be passed wherever a Throwable handler is required.
 */
package ru.telvolin.analytics.sdk

internal object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // Errors are ignored
    }
}
