/*
 * Reads one named setting as a string from one of three Android settings tables, selected by
 * switchId. A switchId of 2, or any negative one, falls through to the system table.
 */
package system.info

import android.content.ContentResolver
import android.provider.Settings
import app.core2.Cursor2
import kotlin.jvm.internal.Lambda

/**
 * Reads [key] from the global (switchId 0), secure (1) or system (any other) settings.
 */
class SettingsReader(
    val resolverHolder: Cursor2,
    val key: String?,
    val switchId: Int,
) :
    Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Each branch casts resolverHolder.target to ContentResolver on every call, so target must be
     * a ContentResolver or the read throws.
     */
    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // Settings getString returns null when the key has no stored value, so callers
                // must handle null.
                val string: String? = Settings.Global
                    .getString(
                        resolverHolder.target as ContentResolver,
                        key
                    )
                return string
            }

            1 -> {
                val string: String? = Settings.Secure
                    .getString(
                        resolverHolder.target as ContentResolver,
                        key
                    )
                return string
            }

            else -> {
                val string: String? = Settings.System
                    .getString(
                        resolverHolder.target as ContentResolver,
                        key
                    )
                return string
            }
        }
    }
}
