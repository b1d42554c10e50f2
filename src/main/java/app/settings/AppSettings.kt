/*
 * Exposes the app's typed settings, each tied to one key of the shared context.preferences
 * DataStore. Plain values are PreferenceItem objects that store the value directly. Enum-like
 * modes, the check interval, tokens, verification attempts and the button origin are
 * TransformedPreference objects, which encode to a String or Long before storing and decode on
 * read. Callers observe through each item's flow or through dataFlow, and write through the item's
 * own write method. updatePreferences is the exception: it writes the three profile keys in one
 * edit.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import app.models.BearerTokens
import app.models.UserProfile
import app.models.VerificationAttempts
import options.AutoUpdateSettings
import options.ButtonOrigin
import options.DownloadStatus
import options.InstallActionSettings
import options.SettingsStorage
import options.ThemeMode
import options.UpdateCheckInterval
import app.models.TaskState
import app.models.Unknown
import arrow.core.Either

/**
 * Typed preferences of the application, all kept in the single [preferences] DataStore.
 */
public class AppSettings(
    public val context: Context,
) : SettingsStorage {

    /** Emits on every change of the stored preferences. */
    public val dataFlow: Flow<Unit> =
        MappedFlow(context.preferences.data) {
            // The preferences content is dropped, so collectors only learn that something changed
            // and must read the values again, for example with readValue or readDecoded on a fresh
            // snapshot.
            Unit
        }

    // -------------------------------------------------------------------------
    // Download modes
    // -------------------------------------------------------------------------

    public val downloadMode: TransformedPreference<DownloadStatus, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("downloadMode"),
            defaultValue = DownloadStatus.Any,
            encode = { mode -> mode.name },
            decode = { raw -> DownloadStatus.valueOf(raw) },
        )

    /** Интервал между auto-check updates in milliseconds. */
    public val updatesCheckInterval: TransformedPreference<UpdateCheckInterval, Long> =
        TransformedPreference(
            context = context,
            key = longPreferencesKey("updatesCheckIntervalMillis"),
            defaultValue = UpdateCheckInterval.Default,
            encode = { it.millis },
            decode = { UpdateCheckInterval.fromMillis(it) },
        )

    /**
     * The default is false, so the dialog counts as not yet shown until true is written under this
     * exact key name.
     */
    public val shownNewYearDialog: PreferenceItem<Boolean> =
        PreferenceItem(context, booleanPreferencesKey("shownNewYearDialog2"), false)

    /**
     * Like the other name-based modes, this stores the constant's name and decodes it with
     * valueOf. A stored string must therefore match a current constant name exactly, and renaming
     * a constant leaves earlier stored names unable to decode.
     */
    public val installAppMode: TransformedPreference<InstallActionSettings, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("installAppMode"),
            defaultValue = InstallActionSettings.Standard,
            encode = { it.name },
            decode = { InstallActionSettings.valueOf(it) },
        )

// -------------------------------------------------------------------------
// Theme
// -------------------------------------------------------------------------

    /** Active UI theme. */
    public val themeMode: TransformedPreference<ThemeMode, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("themeMode"),
            defaultValue = ThemeMode.System,
            encode = { it.name },
            decode = { ThemeMode.valueOf(it) },
        )

    /**
     * While nothing is stored, reads decode the encoded default back to OnlyNotification.
     */
    public val autoUpdateMode: TransformedPreference<AutoUpdateSettings, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("autoUpdateMode"),
            defaultValue = AutoUpdateSettings.OnlyNotification,
            encode = { it.name },
            decode = { AutoUpdateSettings.valueOf(it) },
        )

    /**
     * VerificationAttempts.serialize also runs once when this preference is constructed, to turn
     * the fresh default instance into the stored-form default.
     */
    public val verificationAttempts: TransformedPreference<VerificationAttempts, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("verificationAttempts"),
            defaultValue = VerificationAttempts(),
            encode = { VerificationAttempts.serialize(it) },
            decode = { VerificationAttempts.deserialize(it) },
        )

    /**
     * The default is true, so the banner counts as shown until false is written.
     */
    public val showDownloadsDescriptionBanner: PreferenceItem<Boolean> =
        PreferenceItem(context, booleanPreferencesKey("showDownloadsDescriptionBanner"), true)

    public val hasRejectedNotificationsPermission: PreferenceItem<Boolean> =
        PreferenceItem(context, booleanPreferencesKey("hasRejectedNotificationsPermission"), false)

    /**
     * Reads give an empty string while nothing is stored. PreferenceItem.isAbsent tells a missing
     * entry apart from a stored empty string.
     */
    public val skippedSelfUpdateVersion: PreferenceItem<String> =
        PreferenceItem(context, stringPreferencesKey("skippedSelfUpdateVersion"), "")

// -------------------------------------------------------------------------
// Auth
// -------------------------------------------------------------------------

    public val bearerTokens: TransformedPreference<BearerTokens, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("bearerTokens"),
            defaultValue = BearerTokens("", ""),
            encode = { BearerTokens.serialize(it) },
            decode = { BearerTokens.deserialize(it) },
        )

    /**
     * Stored as "x;y". For example, ButtonOrigin(12.5f, 40.0f) encodes to "12.5;40.0", and decode
     * splits on ";" and parses each part with toFloat to rebuild both coordinates. The default
     * encodes to "0.0;0.0".
     */
    public val themeButtonOrigin: TransformedPreference<ButtonOrigin, String> =
        TransformedPreference(
            context = context,
            key = stringPreferencesKey("themeButtonOrigin"),
            defaultValue = ButtonOrigin(0.0f, 0.0f),
            encode = {
                listOf(it.x, it.y)
                    .joinToString(";")
            },
            decode = {
                val numbers = it.split(";")
                    .map { it.toFloat() }
                ButtonOrigin(numbers[0], numbers[1])
            },
        )

    /**
     * userNickname, userEmail and hasVerifiedEmail can be written one by one through their own
     * items, or all three together through updatePreferences.
     */
    public val userNickname: PreferenceItem<String> =
        PreferenceItem(context, stringPreferencesKey("userNickname"), "")

    public val userEmail: PreferenceItem<String> =
        PreferenceItem(context, stringPreferencesKey("userEmail"), "")

    public val hasVerifiedEmail: PreferenceItem<Boolean> =
        PreferenceItem(context, booleanPreferencesKey("hasVerifiedEmail"), false)

    /**
     * Writes the [profile] in one edit of the DataStore; failures are returned, not thrown.
     */
    public suspend fun updatePreferences(
        profile: UserProfile,
    ): Either<TaskState, Unit> =
        try {
            // All three assignments run inside one edit transaction, so collectors of dataFlow or
            // the item flows never observe a profile that is only partly written.
            context.preferences
                .edit { preferences ->
                    preferences[userNickname.key] = profile.nickname
                    preferences[userEmail.key] = profile.email
                    preferences[hasVerifiedEmail.key] = profile.hasVerifiedEmail
                }
            // edit has returned only after the change was applied, so Right here means all three
            // values are stored.
            Either.Right(Unit)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            // Any exception from the edit is logged and then returned as Left(Unknown), so callers
            // branch on the Either instead of catching.
            Either.Left(Unknown(e))
        }

}
