package app.install

import android.content.Context

/** The context the download service's and the home screen's platform work runs with. */
class PlatformWorkerHelper(val context: Context, variant: Int = 1)
