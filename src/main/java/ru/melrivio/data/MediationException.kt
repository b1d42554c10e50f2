/*
 * Exception that wraps a cause with a message, kept through code shrinking.
 */
package ru.melrivio.data

import androidx.annotation.Keep

@Keep
class MediationException(message: String, e: Exception) : Exception(message, e)
