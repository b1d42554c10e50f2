/*
 * Reads and writes compilations and their app cross-references in a Room database. Each public
 * method catches exceptions, logs them with Timber and returns a failure mapped by ErrorMapper
 * instead of throwing. getCompilation turns one stored row into the model, and saveCompilations
 * turns models back into rows. saveCompilationApps and updateCompilationApps share writeApps and
 * differ only in whether the compilation's existing refs are deleted first.
 */
package app.zaldera

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.model2.AppCompilationCrossRef
import app.model2.Compilation as CompilationRecord
import app.models.Compilation
import app.models.LayoutCompanion
import app.result.Failure as OperationFailure
import app.result.Result as OperationResult
import app.result.Success as OperationSuccess
import app.store.data.CompilationQueryCallable
import app.ui.adapters.CompilationDao
import errors.ErrorMapper
import market.ruplay.store.platform.db.AppDatabase
import timber.log.Timber
import java.util.ArrayList

class CompilationStore(private val database: AppDatabase) {
    /**
     * Used both for the single-compilation query and for inserting compilation rows.
     */
    private val dao = database.compilationDao()
    private val refs = CompilationDao(database, 11)

    /** Writes the compilation's app refs; [replace] first drops the ones it had. */
    private suspend fun writeApps(compilationId: String, packageNames: List<String>, replace: Boolean) =
        database.withTransaction {
            // The delete and the insert run in one transaction, so if the insert throws, the
            // delete is rolled back and the old refs remain.
            if (replace) database.openHelper.writableDatabase
                .execSQL("DELETE FROM apps_compilations_ref WHERE compilationId = ?", arrayOf(compilationId))
            // Each package name becomes one cross-ref row paired with the compilation id, so an
            // empty list adds no rows.
            refs.insert(packageNames.map { AppCompilationCrossRef(it, compilationId) })
        }

    /**
     * Same as saveCompilationApps, but the compilation's earlier apps are replaced.
     */
    suspend fun updateCompilationApps(
        compilationId: String,
        packageNames: ArrayList<String>,
    ): OperationResult<Unit> {
        return try {
            writeApps(compilationId, packageNames, replace = true)
            OperationSuccess(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            OperationFailure(ErrorMapper.toFailure(e))
        }
    }

    suspend fun getCompilation(compilationId: String): OperationResult<Compilation> {
        return try {
            // The query has one placeholder, which is bound to the compilation id on the next
            // line.
            val query = RoomSQLiteQuery.acquire("\n        Select * from compilation where compilationId = ?\n    ", 1)
            query.bindString(1, compilationId)
            val signal = CancellationSignal()
            // The result is cast to a non-null CompilationRecord, so a null result throws here and
            // the catch below turns it into a failure.
            val record = CoroutinesRoom.execute(
                database,
                false,
                signal,
                CompilationQueryCallable(dao, query, 0),
            ) as CompilationRecord
            OperationSuccess(record.run {
                // Null color and icon values become empty strings, and the stored background id is
                // mapped back through LayoutCompanion.findById. The id passed in is used rather
                // than one read from the record.
                Compilation(compilationId, name, appsCount, color ?: "", miniIcon ?: "", fullIcon ?: "", LayoutCompanion.findById(bgType))
            })
        } catch (e: Exception) {
            Timber.e(e)
            OperationFailure(ErrorMapper.toFailure(e))
        }
    }

    suspend fun saveCompilationApps(
        compilationId: String,
        packageNames: ArrayList<String>,
    ): OperationResult<Unit> {
        return try {
            // Existing refs for the compilation are kept, and the new pairs are added alongside
            // them.
            writeApps(compilationId, packageNames, replace = false)
            OperationSuccess(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            OperationFailure(ErrorMapper.toFailure(e))
        }
    }

    suspend fun saveCompilations(models: List<Compilation>): OperationResult<Unit> {
        return try {
            // Each model becomes a record with its background type stored as its id; the field
            // order must match the CompilationRecord constructor.
            val toRecords = { items: List<Compilation> ->
                items.map { m ->
                    CompilationRecord(m.id, m.name, m.appCount, m.color, m.miniIcon, m.fullIcon, m.bgType.id)
                }
            }
            val records = toRecords(models)
            // All records are inserted in one transaction, so a failure partway through leaves
            // none of them written.
            database.withTransaction { dao.keyOrCompilation.insert(records) }
            OperationSuccess(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            OperationFailure(ErrorMapper.toFailure(e))
        }
    }
}
