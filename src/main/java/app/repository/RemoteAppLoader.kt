package app.repository

import app.models.PageRequest
import app.models.PageResult
import app.remote.AppRemoteDataSource

/**
 * [RemoteAppLoader] — fetch page from remote → persist → return.
 */
class RemoteAppLoader(
    private val repository: AppRepository2,
    private val query: String,
    private val params: PageRequest
) {
    suspend operator fun invoke(): PageResult {
        // The cast throws if the remote source is another implementation.
        val result = (repository.remoteSource as AppRemoteDataSource)
            .fetch(params, query)
            .getOrThrow()
            .also { repository.localSource.insertReviews(it.data).getOrThrow() }
        // The page is only returned after its items are stored; a storage failure throws instead.
        return result
    }
}
