/*
 * Holds a record id and optional install and app set identifiers, all with defaults.
 */
package ru.telvolin.analytics.sdk

internal data class PreferenceEntity(
    val id: Long = 0,
    val installId: String? = null,
    val appSetId: String? = null
)
