/*
 * Writes the current compilation's remote key inside a Room write so the next page to load follows
 * newIndex.
 */
package app.zaldera

import app.zaldera.CompilationAppsMediator as ViewabilityTracker
import androidx.room.CoroutinesRoom
import app.store.data.CompilationAppsRemoteKeyDao
import app.store.data.EntityWriteCallable
import qe.RemoteKey

// Saves the remote key that points at the page after newIndex.
suspend fun ViewabilityTracker.indexedInsertCoroutine(newIndex: Int) {
    val dao = this.remoteKeyDao as CompilationAppsRemoteKeyDao
    val compilationId = this.compilationId as String
    // For newIndex 3 the stored key holds 4.
    val item = RemoteKey(compilationId, newIndex + 1)
    val db = dao.database
    val callable = EntityWriteCallable(dao, item, 2)
    // The true flag runs this write in a Room transaction.
    CoroutinesRoom.execute(db, true, callable)
}
