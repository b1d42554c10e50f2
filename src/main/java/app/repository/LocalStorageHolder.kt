/*
 * Wraps one AppStore as dataSource and adds no behaviour of its own.
 */
package app.repository

import app.store.AppStore

class LocalStorageHolder(val dataSource: AppStore) {
}
