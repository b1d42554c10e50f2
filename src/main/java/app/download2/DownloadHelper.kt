package app.download2

import android.content.Context
import android.os.Build

/** The app's context for the install use cases (uninstall's broadcast) and the check that this app may install packages. */
class DownloadHelper(val context: Context, variant: Int) {
    /** Below Android 8 installing needs no grant; from 8 on the user must allow this source. */
    fun isAllowed(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
}
