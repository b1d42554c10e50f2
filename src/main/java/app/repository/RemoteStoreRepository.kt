/*
 * Wraps a SearchHistoryRepository as this repository's single data source.
 */
package app.repository

import app.history.SearchHistoryRepository

class RemoteStoreRepository(
    val dataSource: SearchHistoryRepository
)
