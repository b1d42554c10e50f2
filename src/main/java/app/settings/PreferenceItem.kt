package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.models.TaskState
import app.models.Unknown
import arrow.core.Either

/**
 * A value stored as-is in the preferences DataStore under [key].
 *
 * Values are read through [flow] and written through [writeValue]; while nothing
 * is stored, [defaultValue] is used.
 */
public class PreferenceItem<T : Any>(
    val context: Context,
    val key: Preferences.Key<T>,
    val defaultValue: T,
) {

    /**
     * Current value, emitted again on every change of the preferences.
     */
    val flow: Flow<T> = MappedFlow(context.preferences.data) { prefs ->
        readValue(prefs)
    }

    /**
     * A stored value always wins over the default; only a missing key yields the default.
     */
    fun readValue(prefs: Preferences): T {
        return prefs[key] ?: defaultValue
    }

    /** Whether nothing is stored under [key] yet. */
    suspend fun isAbsent(): Boolean {
        // Reads one snapshot only; a later write does not change the returned result.
        val res = context.preferences.data.first()
        return res[key] == null
    }

    /**
     * Writes are atomic per call; any exception from the edit becomes a Failure rather than being
     * thrown.
     */
    suspend fun writeValue(newValue: T): Either<TaskState, Unit> =
        try {
            context.preferences.edit { prefs ->
                prefs[key] = newValue
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Either.Left(Unknown(e))
        }

}
