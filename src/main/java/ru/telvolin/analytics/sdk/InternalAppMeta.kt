/*
 * Holds mutable app, network and device metadata. Every property defaults to empty or zero, and
 * all of them except authState can change after creation.
 */
package ru.telvolin.analytics.sdk

data class InternalAppMeta(
    var fingerprintApp: String = "",
    var attempt: Int = 0,
    var interactionType: String = "",
    var connectionType: String = "",
    var appCity: String = "",
    var countryIso: String = "",
    var operatorName: String = "",
    var deviceIpv6: String = "",
    var mcc: Int = 0,
    var mnc: Int = 0,
    var mcCacheLimit: Int = 0,
    var maxMc: Int = 0,
    val authState: String = "",
    var deviceIpv4: String = "",
    var launchId: Long = 0L,
)
