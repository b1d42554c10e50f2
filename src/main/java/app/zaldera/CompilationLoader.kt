/*
 * Builds a compilation's details from several sources, passing each store or loader result through
 * scope.bind before the next step. It reads the compilation, picks the indexed apps that list its
 * id and loads their data. It then refreshes their statuses and saves their package names under
 * the compilation. The returned details carry the compilation's fields plus a stream built from a
 * factory for this compilation.
 */
package app.zaldera

import android.support.v4.media.session.b_2
import app.flow2.FlowBlock
import app.flow2.FlowContext
import app.flow2.UpstreamFlow
import app.models.CompilationDetails
import binding.ResultScope
import dispatch.LoaderDependencies
import flows.MappedStream
import result.OperationFailure
import result.OperationSuccess
import threading.ErrorMapper
import threading.PaymentState

suspend fun loadCompilation(
    scope: ResultScope,
    services: LoaderDependencies,
    compilationId: String,
    context: FlowContext,
): CompilationDetails {
    val store = services.compilationStore

    val compilation = scope.bind(store.getCompilation(compilationId))

    val index = services.appsIndexSource.loadIndex()
    // An app is kept when any of its compilationIds equals the requested id, so the list can be
    // empty.
    val apps = index.apps.filter { app -> app.compilationIds.any { it == compilationId } }

    scope.bind(services.appDataLoader.load(apps))

    // An exception from the status update becomes an OperationFailure, so it goes through the same
    // scope.bind as the other steps rather than escaping this function.
    val result = try {
        PaymentState.updateStatuses(services.apkStatusRepository, apps)
        OperationSuccess(Unit)
    } catch (e: Exception) {
        b_2.K(e)
        OperationFailure(ErrorMapper.toAppError(e))
    }
    scope.bind(result)

    val packageNames = apps.map { it.packageName }
    // The names are copied into an ArrayList because saveCompilationApps takes that type.
    store.saveCompilationApps(compilationId, ArrayList(packageNames))

    // Stream built from the factory for this compilation
    val tasks = MappedStream(
        UpstreamFlow(
            FlowBlock(CompilationAppsFactory(compilation, services, compilationId, 1), null),
            null,
            context,
            null,
        ).flow,
        5,
    )

    return CompilationDetails(
        compilation.compilationId,
        compilation.title,
        compilation.position,
        compilation.backgroundColor,
        compilation.description,
        tasks,
    )
}
