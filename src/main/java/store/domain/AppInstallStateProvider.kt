package store.domain

import app.models.App
import ipc.result.Result
import app.repository.AppRepository2

class AppInstallStateProvider(repo: AppRepository2, variant: Int) : AppProvider {
    val repo: AppRepository2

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
        return repo.localSource.getApp(packageName)
    }
}
