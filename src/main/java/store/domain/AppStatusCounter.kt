/*
 * Counts apps in the app_status table whose status is any of the given states, with a Room query
 * built at run time. countByStatus makes one IN placeholder per state and binds each state's name.
 * It runs the query through CoroutinesRoom. observeByStatus re-runs that count whenever Room
 * reports a change to app_status, while the interface's default emits a single count.
 */
package store.domain

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.models.InstallState
import java.util.concurrent.Callable
import app.repository.AppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AppStatusCounter(val repo: AppRepository) : StatusCounter {
    override suspend fun countByStatus(statuses: List<InstallState>): Int {
        val statusRepo = repo.dataSource
        val statusNames = statuses.map { state -> state.name }

        // Получаем DAO для статусов
        val dao = statusRepo.statusDao

        // Формируем SQL-запрос
        val sql = buildString {
            // For statuses [ReadyToUpdate, HasUpdate], appendPlaceholders writes "?,?", giving
            // "status in (?,?)".
            append("Select count(packageName) from app_status\n                where status in (")
            appendPlaceholders(this, statusNames.size)
            append(") ")
            append("\n")
            append("    ")
        }
        // The statement is acquired with one argument slot per placeholder, and bindString then
        // fills those slots at indices 1 and up.
        val statement = RoomSQLiteQuery.acquire(sql, statusNames.size)

        // Привязываем аргументы
        statusNames.forEachIndexed { index, status ->
            statement.bindString(index + 1, status)
        }

        // The signal is handed to execute so Room can cancel the running query when the calling
        // coroutine is cancelled.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(statusRepo.database, false, _cancellationSignal, Callable {
            try {
                // A cursor with no first row yields 0 rather than throwing.
                query(statusRepo.database, statement, false, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            } finally {
                // Releasing in finally returns the statement to Room's pool even when the query
                // throws.
                statement.release()
            }
        })
    }

    /** Counts again each time the statuses change. */
    override fun observeByStatus(statuses: List<InstallState>): Flow<Int> =
        CoroutinesRoom.createFlow(repo.dataSource.database, false, arrayOf("app_status"), Callable { 0 }).map { countByStatus(statuses) }
}

/** Counts the apps whose status is one of those given. */
interface StatusCounter {
    /**
     * Each state is matched by its name, so the stored status strings must equal those names.
     */
    suspend fun countByStatus(statuses: List<InstallState>): Int
    /**
     * This default counts once and completes; AppStatusCounter replaces it with a flow that
     * recounts on every table change.
     */
    fun observeByStatus(statuses: List<InstallState>): Flow<Int> = flow { emit(countByStatus(statuses)) }
}
