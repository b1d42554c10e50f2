package app.install.recovery

import androidx.compose.runtime.State as Z_2
import androidx.activity.result.ActivityResultCallback
import market.ruplay.store.views.IncompatibleInstallActivity

class IncompatibleInstallCallback(private val target: Any?, private val kind: Int) : ActivityResultCallback<Any?> {

    /**
     * The kind chosen at construction decides how the result is handled; kind 0 expects an
     * IncompatibleInstallActivity target, any other kind a state holder.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Closes the activity once the result arrives
            0 -> (target as IncompatibleInstallActivity).finish()
            // Forwards the result to the latest callback held in the state
            else -> {
                // The held value is read at result time, so a callback replaced after registration
                // is still the one invoked.
                @Suppress("UNCHECKED_CAST")
                ((target as Z_2<*>).value as (Any?) -> Any?).invoke(result)
            }
        }
    }

}
