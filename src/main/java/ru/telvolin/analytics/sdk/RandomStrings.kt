/*
 * Random identifiers: a 30-character string of digits and ASCII letters, and a numeric id made of
 * a nine-digit random number followed by the current Unix time in seconds.
 */
package ru.telvolin.analytics.sdk

import kotlin.math.pow

fun generateRandomAlphanumeric(): String {
    val chars = ('A'..'Z') + ('a'..'z')
    val extendedChars = ('0'..'9') + chars
    return (1..30)
        .map { extendedChars.random() }
        .joinToString("")
}
fun generateRandomId(): String {
    val min = 10.0.pow(8)
    val max = if (922337202 <= min) min.toInt() + 1 else 922337202
    val random = (min.toInt()..max).random()

    return "" + random + "" + (System.currentTimeMillis() / 1000)
}
