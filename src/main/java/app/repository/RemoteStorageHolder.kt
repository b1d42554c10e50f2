package app.repository

import store.news.ApiContext

/**
 * Holds one news ApiContext exposed as dataSource; the class adds no behaviour.
 */
class RemoteStorageHolder(val dataSource: ApiContext) {
}
