/*
 * Builds the details for one compilation. It points the shared mediator at the compilation id,
 * reads the compilation from the store, and pairs the compilation's display fields with a paged
 * flow of its apps. The mediator and the factory both feed that flow.
 */
package app.zaldera

import app.zaldera.CompilationAppsMediator as ViewabilityTracker
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import dispatch.DispatchSource as DispatchScope
import app.models.Compilation
import app.models.CompilationDetails
import binding.ResultScope as CoroutineScope

@OptIn(ExperimentalPagingApi::class)
suspend fun CoroutineScope.servicesLoadCoroutine(repository: DispatchScope, subscription: String, config: PagingConfig): CompilationDetails {
    val viewport = repository.mediator as ViewabilityTracker
    // This must be set before paging starts, because the mediator's key and refresh helpers read
    // compilationId.
    viewport.compilationId = subscription

    val stateChannel = repository.store as CompilationStore
    val created: Compilation = bind(stateChannel.getCompilation(subscription))
    val compilation = created

    val factory = ServicesSourceLambda(compilation, repository, subscription, 0)
    val pages = Pager(config, null, viewport, factory).flow
    val upstream = pages
    val majorVersion = CompilationDetails(compilation.name, compilation.color, compilation.appCount, compilation.bgType, compilation.fullIcon, upstream)
    return majorVersion
}
