/*
 * Wraps a PreferenceItem that holds the encoded form and converts at the boundary. Reads decode
 * the stored value, and writes encode and then delegate. An encoding failure becomes Left(Unknown)
 * before storage is touched.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import arrow.core.continuations.either
import kotlinx.coroutines.flow.Flow
import app.models.TaskState
import app.models.Unknown
import arrow.core.Either

/**
 * A value stored in encoded form: [encode] turns it into what is kept under [key],
 * [decode] turns the stored form back.
 */
public class TransformedPreference<T, R : Any>(
    context: Context,
    val key: Preferences.Key<R>,
    val defaultValue: T,
    val encode: (T) -> R,
    val decode: (R) -> T,
) {
    /**
     * encode runs here on defaultValue, during construction.
     */
    val storage = PreferenceItem<R>(
        context = context,
        key = key,
        defaultValue = encode(defaultValue)
    )

    /**
     * On an empty store this yields decode(encode(defaultValue)), whereas readDecoded returns
     * defaultValue itself.
     */
    val flow: Flow<T> = MappedFlow(storage.flow) {
        decode(it)
    }

    fun readDecoded(prefs: Preferences): T {
        val storedValue = prefs[key] ?: return defaultValue
        return decode(storedValue)
    }

    suspend fun writeEncoded(value: T): Either<TaskState, Unit> = either {
        val encoded = try {
            Either.Right(encode(value))
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Either.Left(Unknown(e))
        }.bind()
        // Reached only when encoding succeeded. The storage result becomes the overall result.
        storage.writeValue(encoded).bind()
    }
}
