package app.installer2

import Eb.Y_2
import android.content.SharedPreferences
import android.os.Build
import preferences.DownloadStatus
import preferences.InstallAction
import preferences.InstallMode
import preferences.SettingsOption
import storage.Cursor2
import java.util.UUID

internal class InstallInfoProvider(
    private val payload: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(current: Any): Any {
        // kinds 0-3 open a dialog for the matching setting type; 4 writes a user-agent style
        // string; other values call d on payload.
        when (kind) {
            0 -> {
                return ((current as Of.a_2<*>).a as SettingsScreenState).copy(dialog = Apk(payload as InstallAction))
            }
            1 -> {
                return ((current as Of.a_2<*>).a as SettingsScreenState).copy(dialog = AppSerializer(payload as DownloadStatus))
            }
            2 -> {
                return ((current as Of.a_2<*>).a as SettingsScreenState).copy(dialog = InstallModeDialog(payload as InstallMode))
            }
            3 -> {
                return ((current as Of.a_2<*>).a as SettingsScreenState).copy(dialog = UpdateIntervalDialog(payload as SettingsOption))
            }
            4 -> {
                val target = current as Y_2
                val cursor = payload as Cursor2

                // Example output: "AppHub(3.5.12);<model> <manufacturer>;<sdk>;<uuid>;", each
                // field ending with ';'.
                target.a = buildString {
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

                    append(cursor.getOrSetUuid())
                    append(";")
                }
                return Unit
            }
            else -> {
                return (payload as W.k_2).d(current as Int)
            }
        }
    }

    /**
     * Returns the stored UUID, creating and saving one on first use so later calls return the same
     * value.
     */
    private fun Cursor2.getOrSetUuid(): String {
        val prefs = preferences as SharedPreferences

        val KEY = "KEY_USER_UUID"

        return if (prefs.contains(KEY)) {
            // The contains check means the key exists, so the "" default is only a fallback for a
            // null stored value.
            prefs.getString(KEY, "")!!
        } else {
            UUID.randomUUID().toString().also {
                // apply() writes asynchronously; the new value is returned right away either way.
                prefs.edit().putString(KEY, it).apply()
            }
        }
    }
}
