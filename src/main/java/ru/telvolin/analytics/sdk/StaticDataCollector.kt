/*
 * Assembles an InternalAppStatic snapshot of the app and device from AutoDataRepository and the
 * package manager. Package info is looked up once and may be null. Each nullable source is turned
 * into an empty string, so those fields hold empty strings rather than nulls.
 */
package ru.telvolin.analytics.sdk

import android.content.pm.PackageManager
import android.os.Build

internal class StaticDataCollector(
    private val repository: AutoDataRepository,
) {
    suspend fun getStaticData(): InternalAppStatic {
        val context = repository.context
        // Any lookup failure becomes null instead of an exception, which leaves every
        // package-derived field empty.
        val packageInfo = runCatching {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()

        // From Android 9 the long version code is read; earlier releases use the int field. Either
        // way a code of 1042 becomes the string 1042.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode?.toString()
        } else {
            packageInfo?.versionCode?.toString()
        }

        return InternalAppStatic().also {
            it.gaid = repository.getGaid().orEmpty()
            it.oaid  = repository.getOaid().orEmpty()
            it.deviceManufacturer = repository.getDeviceInfo().getManufacturer()
            it.deviceModel = repository.getDeviceInfo().getModel()
            it.osName = repository.getDeviceInfo().getOsName()
            it.appBuildNumber = versionCode.orEmpty()
            it.osVersion = repository.getDeviceInfo().getOsVersion()
            it.applicationId = context.packageName
            // applicationId always comes from the Context, while this field is empty when the
            // package lookup failed.
            it.appPackageName = packageInfo?.packageName.orEmpty()
            it.appVersionName = packageInfo?.versionName.orEmpty()
            it.clientVersion = repository.getDeviceInfo().getLibVersion()
            it.appInstallationId = repository.getAppInstallationId().orEmpty()
            it.fingerprintTests = ""
            it.deviceFirmware = repository.getDeviceFirmware().orEmpty()
            it.brand = repository.getDeviceInfo().getBrand()
        }
    }
}
