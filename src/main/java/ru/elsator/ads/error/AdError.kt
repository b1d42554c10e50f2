/*
 * Closed set of ad failure kinds, each carrying a message, with ResponseError also carrying a
 * numeric code. Because the class is sealed, a `when` over AdError can cover all six subclasses
 * without an else branch.
 */
package ru.elsator.ads.error

import androidx.annotation.Keep

@Keep
sealed class AdError(open val message: String){

    @Keep
    class NetworkError(override val message: String) : AdError(message)

    @Keep
    class ResponseError(val code: Int, override val message: String) : AdError(message) {
        /**
         * Overrides the base toString so that the code is printed alongside the message.
         */
        override fun toString(): String {
            return "${ResponseError::class.java.simpleName}(code=$code, message=$message)"
        }
    }

    @Keep
    class RequestError(override val message: String) : AdError(message)

    @Keep
    class NoAds(override val message: String) : AdError(message)

    @Keep
    class InternalError(override val message: String) : AdError(message)

    @Keep
    class UnknownError(override val message: String) : AdError(message)

    /**
     * Uses the runtime class name, so every subclass prints under its own name, such as
     * NoAds(message=...).
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}(message=$message)"
    }
}
