package app.home

import app.zaldera.ServicesFetchCoroutine
import app.core.runRequest
import app.intent.IntentScope
import app.lambda.FetchParams
import app.login.StateSelector
import app.models.CompilationDetails
import app.models.TaskState
import app.navigation.LambdaAdapter
import app.navigation.StateReducer
import app.reducer.reduceState
import app.result.AppsSuperShowcaseResult

class LoadAppsCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(flowCollector: IntentScope) {
        // Selector 14 is always reduced first, even when the compilation is already cached or the
        // package name is missing.
        reduceState(flowCollector, StateSelector(14))
        // A compilation already held by the showcase is reused, and no request is made.
        if (viewModel.showcase.compilation != null) {
            reduceState(flowCollector, HomeStateReducer(viewModel, 6))
            return
        }

        // Without a package name nothing is fetched, and the state stays as set by selector 14.
        val packageName = viewModel.packageName ?: return
        // Fetch parameters are fixed for every request.
        val fetchParams = FetchParams(40, 40, 50, true)

        when (val result = runRequest(ServicesFetchCoroutine(viewModel.repository.dataSource.repo, packageName, fetchParams))) {
            is AppsSuperShowcaseResult.Success -> {
                // Success carries CompilationDetails; any other value type throws
                // ClassCastException here.
                val compilation = result.value as CompilationDetails
                reduceState(
                    flowCollector,
                    LambdaAdapter(compilation, 15)
                )
            }

            is AppsSuperShowcaseResult.Failure -> {
                val taskState = result.value as TaskState
                reduceState(flowCollector, StateReducer(taskState, 7))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
