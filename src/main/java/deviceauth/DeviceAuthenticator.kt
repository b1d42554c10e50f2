/*
 * Suspends until the device's lock-screen credential check returns. authenticate builds
 * KeyguardManager's confirm intent and launches it through the activity's result registry. It then
 * resumes with Success or Failure, judged from the result code.
 */
package deviceauth

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** What the device's lock screen asks the user with. */
data class DeviceAuthParams(val title: String, val description: String)

sealed class DeviceAuthResult {
    object Success : DeviceAuthResult()
    object Failure : DeviceAuthResult()
}

/** Asks the user to unlock with the device's own credential (PIN, pattern, password); a device with no lock fails. */
class DeviceAuthenticator {
    suspend fun authenticate(fragment: Fragment, params: DeviceAuthParams): DeviceAuthResult {
        val keyguard = fragment.requireContext().getSystemService(KeyguardManager::class.java)
        // A missing keyguard service, an unsecured device or a null intent all end here with
        // Failure, before anything is launched.
        val intent = keyguard?.takeIf { it.isDeviceSecure }?.createConfirmDeviceCredentialIntent(params.title, params.description)
            ?: return DeviceAuthResult.Failure
        return suspendCancellableCoroutine { cont ->
            var launcher: ActivityResultLauncher<Intent>? = null
            // The registry is used directly, with no lifecycle owner, so the launch works at any
            // point in the fragment's life, but the callback must unregister itself.
            launcher = fragment.requireActivity().activityResultRegistry.register("device_auth", ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                // Only RESULT_OK counts as Success; a cancel or back press gives Failure.
                cont.resume(if (it.resultCode == Activity.RESULT_OK) DeviceAuthResult.Success else DeviceAuthResult.Failure)
            }
            launcher.launch(intent)
        }
    }
}
