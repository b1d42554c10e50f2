/*
 * Holds install referrer data and timestamps as strings, and every field except hmsGrsCountryCode
 * must be passed in.
 */
package ru.telvolin.analytics.sdk

data class Installation(
    val installReferrer: String,
    val refClickTsSec: String,
    val refClickTsServerSec: String,
    val installBeginTsSec: String,
    val installBeginTsServerSec: String,
    val installVersion: String,
    val googlePlayInstant: String,
    val hmsGrsCountryCode: String = ""
)
