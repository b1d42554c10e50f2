package app.deviceid

import android.content.Context

/**
 * Holder for application [Context].
 */
class AppContextHolder(val context: Context)
