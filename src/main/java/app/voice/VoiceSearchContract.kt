/*
 * Wraps the platform speech recogniser as an activity-result contract, so a screen can launch it
 * and receive text.
 */
package app.voice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContract

/** Asks the system's speech recogniser for a query; the result is the best match, or null if nothing was recognised. */
class VoiceSearchContract : ActivityResultContract<Unit, String?>() {
    /**
     * Takes no input; the free-form language model suits open search phrases.
     */
    override fun createIntent(context: Context, input: Unit) =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

    /**
     * A cancelled result, a missing intent or an empty results list all come back as null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK) intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() else null
}
