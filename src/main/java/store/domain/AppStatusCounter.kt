package store.domain

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.models.InstallState
import app.store.data.RoomQueryCallable
import com.bumptech.glide.d_2
import io.ktor.utils.io.v_2
import market.ruplay.store.platform.db.AppDatabase_Impl
import app.repository.AppRepository

class AppStatusCounter(val repo: AppRepository) : StatusCounter {
    override suspend fun countByStatus(statuses: List<InstallState>): Any {
        val statusRepo = repo.dataSource
        // Statuses are bound by enum name, so the status column is compared against those names.
        val statusNames = statuses.map { state -> state.name }

        // Получаем DAO для статусов
        val dao = statusRepo.statusDao

        // Формируем SQL-запрос
        val sql = buildString {
            append("Select count(packageName) from app_status\n                where status in (")
            v_2.d(statusNames.size, this)
            append(") ")
            append("\n")
            append("    ")
        }
        // One slot per status name; names bind from index 1, so [HasUpdate, ReadyToUpdate] uses
        // indexes 1 and 2.
        val statement = RoomSQLiteQuery.acquire(sql, statusNames.size)

        // Привязываем аргументы
        statusNames.forEachIndexed { index, status ->
            statement.bindString(index + 1, status)
        }

        val _cancellationSignal = CancellationSignal()
        return d_2.C(
            dao.database as AppDatabase_Impl,
            false,
            _cancellationSignal,
            RoomQueryCallable(dao, statement, 2)
        )
    }
}
