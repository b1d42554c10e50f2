/*
 * Wraps a LocalStoreDataSource so it can be passed around as one repository.
 */
package app.repository

import localstore.LocalStoreDataSource

class LocalStoreRepository(
    val dataSource: LocalStoreDataSource
)
