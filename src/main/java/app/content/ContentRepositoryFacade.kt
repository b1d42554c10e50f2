package app.content

import app.models.AppEvent
import app.repository.LocalStorageHolder

/**
 * Thin wrapper that reports app events through the repository's data source.
 */
class ContentRepositoryFacade(@JvmField val repo: LocalStorageHolder) {
    suspend fun fetchContent(listId: AppEvent): Any? = repo.dataSource.sendAppEvent(listId)
}
