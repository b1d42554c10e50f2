/*
 * Fetches compilations remotely and saves them locally, then loads showcases, stores them through
 * the network gateway and builds status rows for their apps, in that order.
 */
package app.repository

import app.mapping2.ShowcaseListLoader
import app.models.AppsShowcase
import app.models.AppsSuperShowcase
import app.status.StatusListLambda
import app.result.Result
import app.result.collector.ResultCollector
import binding.ResultScope
import store.compilations.CompilationListFetch

suspend fun ResultScope.refreshAll(repo: Repo) {
    val scope = this
    val compilations = with(CompilationListFetch(repo.compilationRemoteDataSource)) {
        // Adapts this scope into the collector the fetch expects, so each fetched Result is bound
        // by the same scope.
        object : ResultCollector { override fun <T> collect(result: Result<T>) = scope.bind(result) }.fetch()
    }
    bind(repo.compilationLocalDataSource.saveCompilations(compilations))
    val list = ShowcaseListLoader(repo.remoteDataSource)(this)
    repo.networkGateway.storeShowcases(list)
    // The listed apps get their install status rows, which their action buttons read.
    StatusListLambda(list.flatMap { (it as? AppsShowcase)?.apps ?: (it as? AppsSuperShowcase)?.apps.orEmpty() }, repo.appStatusDataSource)()
}
