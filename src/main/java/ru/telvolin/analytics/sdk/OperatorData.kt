/*
 * Holds a mobile operator's name with its country and network codes.
 */
package ru.telvolin.analytics.sdk

internal data class OperatorData(
    val operatorName: String,
    val mobileCountryCode: String,
    val mobileNetworkCode: String
)
