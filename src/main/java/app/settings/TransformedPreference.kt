package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import binding.outcomeBinding
import errors.toAppError
import kotlinx.coroutines.flow.Flow
import app.models.AppError
import outcome.Failure
import outcome.Outcome
import outcome.Success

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
     * The default is encoded once at construction, so an encode that throws on the default fails
     * object creation.
     */
    val storage = PreferenceItem<R>(
        context = context,
        key = key,
        defaultValue = encode(defaultValue)
    )

    /**
     * Every emitted value, including the encoded default, is decoded again, so decode must accept
     * whatever encode produces.
     */
    val flow: Flow<T> = MappedFlow(storage.flow) {
        decode(it)
    }

    fun readDecoded(prefs: Preferences): T {
        // Unlike the flow, an absent key returns the default directly without decoding it.
        val storedValue = prefs[key] ?: return defaultValue
        return decode(storedValue)
    }

    suspend fun writeEncoded(value: T): Outcome<Unit, AppError> = outcomeBinding {
        // An encoding exception is turned into a Failure so that nothing is written when encoding
        // fails.
        val encoded = try {
            Success(encode(value))
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Failure(e.toAppError())
        }.bind()
        storage.writeValue(encoded).bind()
    }
}
