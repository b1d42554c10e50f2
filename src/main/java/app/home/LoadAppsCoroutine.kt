package app.home

import androidx.paging.PagingConfig
import app.zaldera.servicesLoadCoroutine
import app.navigation2.PushCommand
import app.result.Failure
import app.result.Success
import binding.handleResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class LoadAppsCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(flowCollector: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        // The loading flag is always set first, even when the compilation is already cached or the
        // package name is missing.
        flowCollector.reduce { state.copy(isLoading = true) }
        // A super showcase handed in by the caller is shown as it is, and no request is made.
        if (viewModel.params.superShowcase != null) {
            flowCollector.reduce { state.copy(isRefreshing = false, isLoading = false, superShowcase = viewModel.params.superShowcase) }
            return
        }

        // Without a compilation id nothing is fetched, and the state stays loading.
        val packageName = viewModel.compilationId ?: return
        // Fetch parameters are fixed for every request.
        val fetchParams = PagingConfig(40, 40, true, 50)

        when (val result = handleResult { servicesLoadCoroutine(viewModel.getShowcase.auxiliarySource, packageName, fetchParams) }) {
            is Success -> {
                val compilation = result.data
                flowCollector.reduce { state.copy(isRefreshing = false, isLoading = false, compilation = compilation) }
            }

            is Failure -> flowCollector.reduce { state.onTask(result.error) }
        }
    }
}
