package app.home.viewmodel

import app.mvi.syntax.IntentSyntax
import app.result.raise.ResultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LoadShowcasesLambda(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val syntax: IntentSyntax,
) : suspend (ResultScope) -> Unit {

    override suspend operator fun invoke(resultScope: ResultScope) {
        // A failed lookup short-circuits the whole outcome here, before any collector is launched.
        val flow = resultScope.bind(viewModel.getAppWithStatus(viewModel.getOwnPackageName()))
        // Keep the state in sync with every status update of the own app
        flow.onEach(PrepareItemLambda(syntax)).launchIn(scope)

        // Throws if the flow completes without emitting; the value is read fresh rather than
        // reused from the collector.
        val app = flow.firstOrNull()!!
        resultScope.bind(viewModel.clearApkFiles(app.app.packageName))
        // Re-read after clearing APK files so the install step sees the status produced by that
        // clearing, not the earlier snapshot.
        val current = flow.firstOrNull()!!
        resultScope.bind(viewModel.installUseCases.execute(current))
    }
}
