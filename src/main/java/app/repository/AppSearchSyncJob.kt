package app.repository

/**
 * [AppSearchSyncJob] — fetch → persist → save installed status.
 */
class AppSearchSyncJob(private val repository: AppRepository) {

    /**
     * Each step throws on failure, so a failed fetch or store stops the job before install
     * statuses are saved.
     */
    suspend operator fun invoke() {
        // Step 1: Fetch all apps
        val apps = handleResult { repository.appDao.fetchAll().apps }.getOrThrow()

        // Step 2: Store them locally
        repository.appLocalDataSource.insertReviews(apps).getOrThrow()

        // Step 3: Save their install statuses
        handleResult { PaymentState.saveStatuses(repository.dataSource, apps) }.getOrThrow()
    }
}
