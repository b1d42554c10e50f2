/*
 * Gathers the OS, device, brand and build checks behind one interface, so SDK code queries an
 * implementation rather than reading platform values itself.
 */
package ru.telvolin.analytics.sdk

/** The device and build facts the SDK asks for (implemented by [DeviceInfo]). */
interface LibBuildConfig {
    fun getOsName(): String
    fun getOsVersion(): String
    fun getManufacturer(): String
    fun getModel(): String
    fun getBrand(): String
    fun getLibVersion(): String
    fun isMarshmallowOrLater(): Boolean
    fun isNougatOrLater(): Boolean
    fun isPieOrLater(): Boolean
    fun isROrLater(): Boolean
    fun isTiramisuOrLater(): Boolean
    fun isHuawei(): Boolean
    fun isGoogle(): Boolean
    fun hasAllServices(): Boolean
    fun hasNoServices(): Boolean
    /**
     * The only member with a body, so implementations report false unless they override it.
     */
    fun isDebug(): Boolean = false
    fun reset()
}
