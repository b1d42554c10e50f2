/*
 * Merges four setting flows into one stream of SettingsValues; combine waits until each flow has
 * emitted once, then emits a fresh value whenever any one changes.
 */
package app.ui.adapters

import app.install.UpdateCheckHelper
import app.settings.AppSettings
import app.settings.SettingsValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The settings screen's values, read anew on every change of [settings]. */
class Digest(val settings: AppSettings, val notifications: UpdateCheckHelper) {
    val settingsFlow: Flow<SettingsValues> = combine(
        settings.downloadMode.flow, settings.updatesCheckInterval.flow,
        settings.installAppMode.flow, settings.autoUpdateMode.flow, ::SettingsValues,
    )
}
