package app.content

import data.AppListFetcher
import app.models.AppEvent
import app.repository.LocalStorageHolder
import util.UrlBuilder

/**
 * Thin wrapper that builds a list fetcher from the repository's data source.
 */
class ContentRepositoryFacade(@JvmField val repo: LocalStorageHolder) {
    /**
     * The fetcher is created with a null third argument.
     */
    suspend fun fetchContent(listId: AppEvent): Any? {
        val fetcher = AppListFetcher(repo.dataSource, listId, null)
        return UrlBuilder.execute(fetcher)
    }
}
