package updates

import flow.FlowWrapper
import app.repository.SyncRepository

class RepoInfoProvider(
    val repo: SyncRepository,
    // every variant is built the same way
    variant: Int,
) {
    /**
     * Wraps the repository's settings data flow with a fixed argument of 8.
     */
    fun buildInfo() = FlowWrapper(
        repo.settings.dataFlow,
        8,
    )
}
