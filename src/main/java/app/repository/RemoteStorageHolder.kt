package app.repository

import app.news.NewsStore

/**
 * Holds one NewsStore exposed as dataSource; the class adds no behaviour.
 */
class RemoteStorageHolder(val dataSource: NewsStore) {
}
