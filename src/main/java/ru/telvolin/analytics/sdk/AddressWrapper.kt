/*
 * Holds a locality and a country code, both empty by default.
 */
package ru.telvolin.analytics.sdk

data class AddressWrapper(
    val locality: String = "",
    val countryCode: String = ""
)
