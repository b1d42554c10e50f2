package app.installer2

import updates.StateUpdate

internal class StartupSequence(
    private val viewModel: SettingsViewModel,
) : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(
        collector: Of.b_2<SettingsScreenState, Any>,
    ) {
        // Emits StateUpdate(12) before any startup task runs, so it always comes first.
        J2.f_2.K(collector, StateUpdate(12))

        // Startup tasks; failures are swallowed, the state update in finally always runs
        try {
            viewModel.downloadWorker.cancelAll()

            // Passes true to clearApkFiles before settings are synced.
            viewModel.clearApkFiles.execute(true)

            viewModel.settingsWatcher.sync()

            viewModel.themeController.reset()

            viewModel.updateRunner.repository.dataSource.refresh()
        } catch (e: Exception) {
        } finally {
            // Runs even when a task throws, so StateUpdate(13) always follows StateUpdate(12).
            J2.f_2.K(collector, StateUpdate(13))
        }
    }
}
