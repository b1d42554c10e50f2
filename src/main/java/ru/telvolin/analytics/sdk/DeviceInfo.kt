/*
 * Reports device and OS facts to the SDK. Each value is read from android.os.Build or a constant
 * once, when the object is constructed, and the getters only return these stored fields, so an
 * instance's answers never change.
 */
package ru.telvolin.analytics.sdk

import android.os.Build
import ru.telvolin.analytics.sdk.libconfig.VendorServices

public class DeviceInfo : LibBuildConfig {

    @Override
    public override fun getOsName(): String = osName
    @Override
    public override fun getManufacturer(): String = manufacturer
    /**
     * Compares the stored API level with fixed thresholds. For example, on API 31 isROrLater is
     * true and isTiramisuOrLater is false.
     */
    @Override
    public override fun isTiramisuOrLater(): Boolean = sdkInt >= 33
    @Override
    public override fun getModel(): String = model
    @Override
    public override fun getBrand(): String = brand
    @Override
    public override fun isMarshmallowOrLater(): Boolean = sdkInt >= Build.VERSION_CODES.M
    @Override
    public override fun isHuawei(): Boolean = isHuawei
    @Override
    public override fun isROrLater(): Boolean = sdkInt >= 30
    @Override
    public override fun isGoogle(): Boolean = isGoogle
    @Override
    public override fun hasNoServices(): Boolean = noServices
    @Override
    public override fun isNougatOrLater(): Boolean = sdkInt >= Build.VERSION_CODES.N
    @Override
    public override fun getLibVersion(): String = libVersion
    @Override
    public override fun isPieOrLater(): Boolean = sdkInt >= Build.VERSION_CODES.P
    @Override
    public override fun getOsVersion(): String = osVersion

    @Override
    public override fun hasAllServices(): Boolean = allServices

    private val sdkInt: Int = Build.VERSION.SDK_INT
    private val osName: String = "Android"
    private val osVersion: String = Build.VERSION.RELEASE

    /**
     * This must stay declared before the four flags below. Properties initialize in order, and
     * matchesVendor reads this field while the flags are being set.
     */
    private val vendorName = "google"
    private val isGoogle = matchesVendor(VendorServices.GOOGLE)
    private val isHuawei = matchesVendor(VendorServices.HUAWEI)
    private val allServices = matchesVendor(VendorServices.ALLSERV)
    private val noServices = matchesVendor(VendorServices.NOSERV)
    private val libVersion = "1.7.0"

    private val manufacturer = Build.MANUFACTURER
    private val brand: String = Build.BRAND
    private val model: String = Build.MODEL

    /**
     * Lowercases the enum constant's name and compares it case-sensitively with vendorName. GOOGLE
     * gives "google" and matches, while HUAWEI, ALLSERV and NOSERV do not, so only isGoogle is
     * true.
     */
    public fun matchesVendor(vendor: VendorServices): Boolean {
        return this.vendorName.equals(vendor.name.lowercase(), false)
    }

    /**
     * There is nothing to reset, since every field is fixed at construction.
     */
    override fun reset() {}
}
