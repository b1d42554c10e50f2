package app.repository

import app.models.App
import app.status.StatusListLambda
import binding.ResultScope

/**
 * [AppSearchSyncJob] — fetch → persist → save installed status.
 */
class AppSearchSyncJob(private val repository: AppRepository) {

    /**
     * Each step throws on failure, so a failed fetch or store stops the job before install
     * statuses are saved.
     */
    suspend operator fun invoke(scope: ResultScope) {
        // Step 1: Fetch all apps
        val apps = repository.appDao.loadIndex().apps.filterIsInstance<App>()

        // Step 2: Store them locally
        scope.process(repository.appLocalDataSource.insertReviews(apps))

        // Step 3: Save their install statuses
        StatusListLambda(apps, repository.dataSource)()
    }
}
