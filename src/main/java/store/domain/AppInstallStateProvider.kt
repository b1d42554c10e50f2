package store.domain

import app.models.App
import app.result.Result
import app.repository.AppRepository

class AppInstallStateProvider(repo: AppRepository, variant: Int) : AppProvider {
    val repo: AppRepository

    init {
        // Every variant keeps the repository the same way
        when (variant) {
            1 -> this.repo = repo
            2 -> this.repo = repo
            else -> this.repo = repo
        }
    }

    /**
     * Reads only the repository's local source; its result, success or failure, is passed through
     * unchanged.
     */
    override suspend fun fetch(packageName: String): Result<App> {
        return repo.appLocalDataSource.getReview(packageName)
    }
}

/** Looks an app up by package name. */
interface AppProvider {
    suspend fun fetch(packageName: String): Result<App>
}
