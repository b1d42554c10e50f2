package app.install.recovery

import market.ruplay.store.views.IncompatibleInstallActivity

class IncompatibleInstallLambda(private val activity: IncompatibleInstallActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // Install failure code from the intent, or null without an intent
            0 -> activity.intent?.let { intent ->
                // constants must be initialized before the extras are read
                activity.constants
                // Falls back to 7 when the intent carries no failure code extra.
                intent.getIntExtra("installFailureCodeArg", 7)
            }
            else -> {
                // Any kind other than 0 closes the activity and returns Unit.
                activity.finish()
                Unit
            }
        }

}
