package app.home.viewmodel

import binding.ResultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class LoadShowcasesLambda(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val syntax: SimpleSyntax<MainScreenState, Any>,
) : suspend (ResultScope) -> Unit {

    override suspend operator fun invoke(resultScope: ResultScope) {
        // A failed lookup short-circuits the whole outcome here, before any collector is launched.
        val flow = resultScope.bind(viewModel.getAppWithStatus.perform(viewModel.getOwnPackageName.getAppPackageName()))
        // Keep the state in sync with every status update of the own app
        flow.onEach { if (it != null) PrepareItemLambda(syntax, viewModel)(it) }.launchIn(scope)

        // Without a stored record of the own app there is nothing to clear or sync; the value is
        // read fresh rather than reused from the collector.
        val app = flow.firstOrNull() ?: return
        resultScope.bind(viewModel.clearApkFiles.installApk(app.info.latestApk))
        // Re-read after clearing APK files so the sync step sees the status produced by that
        // clearing, not the earlier snapshot.
        val current = flow.firstOrNull() ?: return
        resultScope.bind(viewModel.installUseCases.syncAppStatus.store(current.info))
    }
}
