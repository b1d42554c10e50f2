/*
 * Equality uses the runtime class alone, so two instances of one class always compare equal and
 * hash alike.
 */
package app.navigation2

/**
 * The outcome of loading a part of a screen; this base is the state before any outcome, and
 * [SuccessResult] and [ErrorResult] carry one. Two not-yet-loaded results are equal.
 */
open class Result {
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
