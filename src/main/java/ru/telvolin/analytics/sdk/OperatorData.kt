package ru.telvolin.analytics.sdk

/**
 * Operator name with its mobile country code and mobile network code, kept as strings so leading
 * zeros survive.
 */
internal data class OperatorData(
    val name: String,
    val mcc: String,
    val mnc: String
)
