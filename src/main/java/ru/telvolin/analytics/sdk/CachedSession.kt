/*
 * Pairs an optional sid and devSc, both null by default.
 */
package ru.telvolin.analytics.sdk

data class CachedSession(
    val sid: String? = null,
    val devSc: String? = null
)
