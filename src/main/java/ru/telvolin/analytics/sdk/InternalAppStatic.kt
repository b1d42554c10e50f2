/*
 * Collects device, operating system and application identifiers and descriptive strings in one
 * value, and every field defaults to an empty string. The var fields can be filled in after
 * construction, while ifa, waid and idfv are fixed when the object is created.
 */
package ru.telvolin.analytics.sdk

data class InternalAppStatic(
    val ifa: String = "",
    var gaid: String = "",
    var oaid: String = "",
    val waid: String = "",
    val idfv: String = "",
    var fingerprintTests: String = "",
    var deviceManufacturer: String = "",
    var deviceModel: String = "",
    var osName: String = "",
    var osVersion: String = "",
    var applicationId: String = "",
    var appPackageName: String = "",
    var appVersionName: String = "",
    var appInstallationId: String = "",
    var appBuildNumber: String = "",
    var clientVersion: String = "",
    var deviceFirmware: String = "",
    var brand: String = "",
)
