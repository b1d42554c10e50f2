/*
 * Works as a reducer whose input type depends on kind. Kinds 0 to 3 take a SettingsScreenState and
 * return a copy whose optionsDialog wraps payload. Any other kind takes a Ref holding a String and
 * SharedPreferences as payload. Every cast is unchecked, so callers must pair kind with matching
 * payload and current types or a ClassCastException is thrown.
 */
package app.installer2

import android.content.SharedPreferences
import android.os.Build
import kotlin.jvm.internal.Ref
import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.UpdateCheckInterval
import java.util.UUID

internal class InstallInfoProvider(
    private val payload: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(current: Any): Any {
        // kinds 0-3 open a dialog for the matching setting type; any other writes a user-agent style
        // string into a Ref.
        when (kind) {
            0 -> {
                return (current as SettingsScreenState).copy(optionsDialog = AutoUpdateModeDialog(payload as AutoUpdateSettings))
            }
            1 -> {
                return (current as SettingsScreenState).copy(optionsDialog = DownloadModeDialog(payload as DownloadStatus))
            }
            2 -> {
                return (current as SettingsScreenState).copy(optionsDialog = InstallAppModeDialog(payload as InstallActionSettings))
            }
            3 -> {
                return (current as SettingsScreenState).copy(optionsDialog = UpdatesCheckIntervalDialog(payload as UpdateCheckInterval))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val target = current as Ref.ObjectRef<String>
                val prefs = payload as SharedPreferences

                // Fields are joined in a fixed order, each ending in a semicolon: name and version
                // in parentheses, then model and manufacturer, then SDK level, then the stored
                // UUID.
                target.element = buildString {
                    append("AppHub")
                    append("(")
                    append("3.5.12")
                    append(");")

                    append(Build.MODEL)
                    append(" ")
                    append(Build.MANUFACTURER)
                    append(";")

                    append(Build.VERSION.SDK_INT)
                    append(";")

                    append(prefs.getOrSetUuid())
                    append(";")
                }
                // The result is left in target, so this branch returns only Unit.
                return Unit
            }
        }
    }

    /**
     * Reads the UUID stored under KEY_USER_UUID. On first use it creates a random one and saves it
     * with apply, so later calls return the same value.
     */
    private fun SharedPreferences.getOrSetUuid(): String {
        val prefs = this

        val KEY = "KEY_USER_UUID"

        return if (prefs.contains(KEY)) {
            prefs.getString(KEY, "")!!
        } else {
            UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY, it).apply()
            }
        }
    }
}
