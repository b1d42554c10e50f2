/*
 * Groups an id with two optional identifiers, all defaulted when omitted.
 */
package ru.telvolin.analytics.sdk

data class Preference(
    val id: Long = 0,
    val installId: String? = null,
    val appSetId: String? = null
)
