package app.zaldera

import actions.DaoAction
import android.os.CancellationSignal
import android.support.v4.media.session.b_2
import app.model2.Compilation as CompilationRecord
import app.models.Compilation
import app.ui4.FlowOps
import app.store.data.CompilationQueryCallable
import app.store.data.DelegatingInvoker
import market.ruplay.store.platform.db.AppDatabase
import market.ruplay.store.platform.db.AppDatabase_Impl
import result.OperationFailure
import result.OperationResult
import result.OperationSuccess
import storage.TransactionRunner
import threading.ErrorMapper
import threading.PaymentState
import java.util.ArrayList

class CompilationStore(database: AppDatabase) {
    private val dao = database.compilationDao()

    /**
     * Same as saveCompilationApps except for the last DelegatingInvoker argument, 1 instead of 0.
     */
    suspend fun updateCompilationApps(
        compilationId: String,
        packageNames: ArrayList<String>,
    ): OperationResult<Unit> {
        // Every method here catches Exception and returns OperationFailure instead of throwing, so
        // callers check the result.
        return try {
            TransactionRunner.runInTransaction(
                dao.database as AppDatabase_Impl,
                DelegatingInvoker(dao, compilationId, packageNames, 1),
            )
            OperationSuccess(Unit)
        } catch (e: Exception) {
            b_2.K(e)
            OperationFailure(ErrorMapper.toAppError(e))
        }
    }

    suspend fun getCompilation(compilationId: String): OperationResult<Compilation> {
        return try {
            // The single placeholder is bound to compilationId on the next line; the 1 passed here
            // matches that one argument.
            val query = PaymentState.acquireQuery(1, "\n        Select * from compilation where compilationId = ?\n    ")
            query.bindString(1, compilationId)
            // The signal is created here and never cancelled in this method.
            val signal = CancellationSignal()
            val record: CompilationRecord = com.bumptech.glide.d_2.C(
                dao.database as AppDatabase_Impl,
                false,
                signal,
                CompilationQueryCallable(dao, query, 0),
            )
            // The query record is mapped to the app model before it is returned.
            OperationSuccess(FlowOps.toCompilation(record))
        } catch (e: Exception) {
            b_2.K(e)
            OperationFailure(ErrorMapper.toAppError(e))
        }
    }

    /**
     * The writes run inside one transaction through runInTransaction.
     */
    suspend fun saveCompilationApps(
        compilationId: String,
        packageNames: ArrayList<String>,
    ): OperationResult<Unit> {
        return try {
            TransactionRunner.runInTransaction(
                dao.database as AppDatabase_Impl,
                DelegatingInvoker(dao, compilationId, packageNames, 0),
            )
            OperationSuccess(Unit)
        } catch (e: Exception) {
            b_2.K(e)
            OperationFailure(ErrorMapper.toAppError(e))
        }
    }

    /**
     * An empty list still runs the transaction, with no records.
     */
    suspend fun saveCompilations(models: List<Compilation>): OperationResult<Unit> {
        return try {
            // Each model becomes a record with backgroundColor stored as its value; the field
            // order must match the CompilationRecord constructor.
            val toRecords = { items: List<Compilation> ->
                items.map { m ->
                    CompilationRecord(
                        m.id,
                        m.compilationId,
                        m.position,
                        m.title,
                        m.subtitle,
                        m.description,
                        m.backgroundColor.value,
                    )
                }
            }
            val records = toRecords(models)
            TransactionRunner.runInTransaction(
                dao.database as AppDatabase_Impl,
                DaoAction(18, dao, records),
            )
            OperationSuccess(Unit)
        } catch (e: Exception) {
            b_2.K(e)
            OperationFailure(ErrorMapper.toAppError(e))
        }
    }
}
