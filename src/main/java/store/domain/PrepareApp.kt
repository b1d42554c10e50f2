/*
 * Calls install with the request's info and binds the resulting Result into the given ResultScope.
 */
package store.domain

import app.models.AppWithStatus
import binding.ResultScope

/** Starts [request]'s download (the download service through DownloadController). */
class PrepareApp(private val downloads: Config, private val request: AppWithStatus) {
    operator fun invoke(scope: ResultScope) = scope.bind(downloads.install(request.info))
}
