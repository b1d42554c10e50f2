package app.installer2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Clears the downloaded APK files: downloads are cancelled, the files deleted, the statuses read again. */
internal class StartupSequence(
    private val viewModel: SettingsViewModel,
) : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(
        collector: SimpleSyntax<SettingsScreenState, Any>,
    ) {
        // The loading flag is raised before any task runs, so it always comes first.
        collector.reduce { state.copy(clearingApkLoading = true) }

        // Startup tasks; failures are swallowed, the state update in finally always runs
        try {
            viewModel.downloadWorker.cancelAll()

            viewModel.clearApkFiles.setEnabled(true)

            viewModel.settingsWatcher()

            viewModel.themeController.cancelNotifications()

            viewModel.clearApkFiles.apkInstaller.refreshStatuses()
        } catch (e: Exception) {
        } finally {
            // Runs even when a task throws, so the flag always drops again.
            collector.reduce { state.copy(clearingApkLoading = false) }
        }
    }
}
