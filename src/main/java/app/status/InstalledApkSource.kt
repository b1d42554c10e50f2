/*
 * Reads the installed version of a package from the PackageManager and returns null when the
 * package is missing or disabled.
 */
package app.status

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.models.InstalledApk

class InstalledApkSource(val context: Context) {

    fun getInstalledApk(packageName: String): InstalledApk? {
        var installedApp: InstalledApk? = null
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // Any disabled state falls through with installedApp still null, so a disabled app is
            // treated as not installed.
            val appStatus = packageManager.getApplicationEnabledSetting(packageName)

            // Проверяем, что с приложением всё в порядке
            if (appStatus == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                appStatus == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            ) {

                // From API 28 longVersionCode is read; on older versions the int versionCode is
                // widened to Long.
                val longVersionCodeNew = if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }

                // A null versionName becomes an empty string, so the InstalledApk built here gets
                // a non-null version.
                val versionName = packageInfo.versionName ?: ""

                installedApp = InstalledApk(
                    packageName = packageName,
                    version = versionName,
                    versionCode = longVersionCodeNew
                )
            }
        } catch (ignore: Exception) {
            // Приложение не установлено или данные отсутствуют - возвращаем null
        }
        return installedApp
    }
}
