package results

import app.models.App
import model.ResultKind

/** An install waiting for the user's answer in the system's confirmation screen (BaseActivity.pendingResults). */
class PendingResult(@JvmField val request: App, @JvmField val isUpdate: Boolean, @JvmField val kind: ResultKind)
