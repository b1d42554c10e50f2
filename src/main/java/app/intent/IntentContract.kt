/*
 * One contract class serves several activity-result tasks, and the integer kind chosen at
 * construction picks the task in all three overrides. createIntent casts the untyped input to
 * whatever that kind expects, so a mismatched input throws ClassCastException. For kinds 5 and 6,
 * getSynchronousResult can answer without launching anything. parseResult turns the returned code
 * and intent into Unit, a string, a permission map, a boolean or an ActivityResult. Kinds 0 to 2
 * open email or share choosers, 3 asks for speech recognition, 4 and the default forward an
 * IntentSenderRequest, 5 and 6 request permissions, and 7 launches the caller's own intent.
 */
package app.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.speech.RecognizerIntent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Contracts for common intents
 */
class IntentContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(
        context: Context,
        input: Any?
    ): Intent {
        return when(kind) {
            0 -> {
                // The cast only checks the type. The single recipient is wrapped in an array
                // because EXTRA_EMAIL takes an array of addresses.
                input as String
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(input))
                // A null title leaves the chooser with the system's default heading.
                Intent.createChooser(
                    emailIntent,
                    null
                )
            }
            1 -> {
                input as String
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(input))
                // This matches kind 0 but also prefills the body with the Android release, SDK
                // level, manufacturer and model, followed by a prompt asking the user to describe
                // the problem.
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\nВерсия приложения: 3.5.12 (272)" +
                            "\nВерсия Андроид: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})" +
                            "\nМодель: ${Build.MANUFACTURER} ${Build.MODEL}" +
                            "\n\nОпишите вашу проблему ниже:\n\n"
                )
                Intent.createChooser(emailIntent, null)
            }
            2 -> {
                val link = input as String
                // This is a plain-text share of the input string; the receiving app is picked
                // through the chooser.
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, link)
                sendIntent.setType("text/plain")
                Intent.createChooser(sendIntent, null)
            }
            3 -> { // voice search
                // The input must be Unit, because the recognizer needs no data from the caller.
                input as Unit
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                }.let {
                    Intent.createChooser(it, "")
                }
            }
            4 -> {
                // This is a var because the request may be rebuilt further down.
                var request = input as IntentSenderRequest
                val intent = Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)

                // Activity options carried in the fill-in intent move to the outer intent
                val fillInIntent = request.fillInIntent
                // The activity-options bundle is copied onto the outer intent and then removed
                // from the fill-in intent, so it is carried only once.
                if (fillInIntent != null) {
                    val extraOptions = fillInIntent.getBundleExtra(
                        "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
                    )
                    if (extraOptions != null) {
                        intent.putExtra(
                            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                            extraOptions
                        )
                        fillInIntent.removeExtra(
                            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
                        )
                        // The request is rebuilt only when the fill-in intent also holds this
                        // boolean set to true. The rebuilt request keeps the same sender and flags
                        // but drops the fill-in intent entirely.
                        if (fillInIntent.getBooleanExtra(
                                "androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE",
                                false
                            )
                        ) {
                            request = IntentSenderRequest
                                .Builder(request.intentSender)
                                .setFillInIntent(null)
                                .setFlags(request.flagsValues, request.flagsMask)
                                .build()
                        }
                    }
                }
                intent.putExtra(
                    ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
                    request
                )
                // The intent is logged only when verbose logging is enabled for that tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                intent
            }
            // RequestMultiplePermissions
            5 -> Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input as Array<out String>)
            // The single permission goes into a one-element array, so kinds 5 and 6 launch the
            // same request action.
            6 -> Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input as String))
            // Kind 7 returns the caller's intent unchanged.
            7 -> input as Intent
            else -> {
                // This path forwards the request as it is, without kind 4's options handling.
                val request = input as IntentSenderRequest
                Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, request)
            }
        }
    }


    /**
     * A non-null result here skips the launch and is delivered straight away. A null result makes
     * the caller launch the intent from createIntent.
     */
    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>?
    {
        return when(kind) {
            5 -> {
                input as Array<out String>
                when {
                    // An empty permission array is answered immediately with an empty map.
                    input.size == 0 -> ActivityResultContract.SynchronousResult(emptyMap<String, Boolean>())
                    // If every permission is already granted, each one maps to true; for example,
                    // CAMERA and RECORD_AUDIO both granted gives {CAMERA=true, RECORD_AUDIO=true}.
                    // If any permission is missing, the result is null and the request is
                    // launched.
                    input.all { permission ->
                        ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    } -> {
                        ActivityResultContract.SynchronousResult(
                            input.associateBy({ it }, { true })
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
            6 -> { //RequestPermission
                input as String
                // An already granted permission returns true without launching; otherwise the
                // result is null and the request is launched.
                if (ContextCompat.checkSelfPermission(
                        context,
                        input) == PackageManager.PERMISSION_GRANTED) {
                    ActivityResultContract.SynchronousResult(true)
                } else null
            }
            else ->  super.getSynchronousResult(context, input)
        }
    }

    /**
     * The result type depends on kind, just as the input type does in createIntent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when(kind){
            // Chooser kinds produce no value, whatever the outcome.
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> { // voice search
                if (resultCode != Activity.RESULT_OK || intent == null) null
                else {
                    // Only the first recognised phrase is returned, or null if the results extra
                    // is missing.
                    intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                }
            }
            4 -> ActivityResult(resultCode, intent)
            5 -> { // RequestMultiplePermissions
                // A cancelled request or missing data gives an empty map rather than null.
                if (resultCode != Activity.RESULT_OK || intent == null) emptyMap<String, Boolean>()
                else {
                    val permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
                    val grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                    if(grantResults == null || permissions == null) emptyMap<String, Boolean>()
                    else {
                        // Grant codes are paired with permissions by position, and zip stops at
                        // the shorter list. For example, [A, B] with [PERMISSION_GRANTED,
                        // PERMISSION_DENIED] gives {A=true, B=false}.
                        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                        permissions.asList().zip(result).toMap()
                    }
                }
            }
            6 -> { //RequestPermission
                if (intent == null || resultCode != Activity.RESULT_OK) false
                else {
                    val grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                    // Any granted entry counts as granted, and a missing array counts as denied.
                    val granted = grantResults != null && grantResults.any {it == PackageManager.PERMISSION_GRANTED}
                    granted
                }
            }
            // Kind 7 and the default both return the raw code and intent, wrapped in an
            // ActivityResult.
            7 -> ActivityResult(resultCode, intent)
            else -> ActivityResult(resultCode, intent)
        }
    }

}
