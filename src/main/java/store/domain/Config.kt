/*
 * Both operations return Result<Unit>, so callers read success or failure from the returned value.
 */
package store.domain

import app.models.App
import app.result.Result

/** Starts an app's download (and install after it), or cancels them all (DownloadController). */
interface Config {
    fun install(app: App): Result<Unit>
    fun cancelAll(): Result<Unit>
}
