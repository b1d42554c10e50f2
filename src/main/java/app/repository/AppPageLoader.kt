package app.repository

import app.error.ServiceException
import app.models.App
import app.models.PageRequest
import app.models.PageResult
import app.result.Failure
import app.result.Result
import app.result.Success

/**
 * [AppPageLoader] — remote or local search fallback.
 *
 * Routes to a search over the full app list when the remote API is disabled,
 * otherwise to a paginated remote fetch.
 */
class AppPageLoader(
    private val repository: AppRepository2,
    private val query: String,
    private val params: PageRequest
) {
    /**
     * Failure to read the remote setting throws rather than falling back to local search.
     */
    suspend operator fun invoke(): PageResult<App> {
        // Remote disabled: filter the full app list by the query
        if (!repository.apiSettingsDataSource.isAuthorized().getOrThrow()) {
            // Local search returns every match at once, so the result is reported as a single page
            // holding all items.
            val apps = sync { AppSearchQuery(query, repository).invoke() }.getOrThrow()
            return PageResult(data = apps, total = apps.size, currentNumber = 1, pagesCount = 1)
        }

        // Remote enabled: fetch a page and store it locally
        return sync { RemoteAppLoader(repository, query, params).invoke() }.getOrThrow()
    }
}

/** Runs [block]; what it throws is kept as the result's failure. */
private suspend fun <T> sync(block: suspend () -> T) = runCatching { block() }

/** The data of a success; a failure is thrown. */
fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Success -> data
    is Failure -> throw ServiceException(error)
}
