package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The single preferences [DataStore] of the application.
 *
 * ```
 * val prefs = context.preferences.data.first()
 * ```
 */
val Context.preferences: DataStore<Preferences> by preferencesDataStore(
    name = "preferences",
)
