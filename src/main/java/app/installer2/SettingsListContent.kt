package app.installer2

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.ui2.LazyItemContent
import preferences.DownloadStatus
import preferences.InstallAction
import preferences.InstallMode
import preferences.SettingsOption
import preferences.ThemeMode

internal class SettingsListContent(
    private val sections: List<*>,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        // kind 0 treats the five lists as option lists and copies them into the state; any other
        // kind treats state as a LazyListScope.
        when (kind) {
            0 -> {
                val current = (state as Of.a_2<*>).a as SettingsScreenState
                return current.copy(
                    downloadModeOptions = sections as List<DownloadStatus>,
                    updatesCheckIntervalOptions = first as List<SettingsOption>,
                    installAppModeOptions = second as List<InstallMode>,
                    themeModeOptions = third as List<ThemeMode>,
                    autoUpdateModeOptions = fourth as List<InstallAction>,
                )
            }
            else -> {
                val listScope = state as LazyListScope
                val options = sections
                val count = options.size
                // For the list branch, the constructor slots hold callbacks: first is the icon,
                // third the click handler, fourth the text, second the selection.
                val onClick = third as (Any?) -> Any?
                val iconRes = first as (Any?) -> Any?
                val textRes = fourth as (Any?) -> Any?
                val isSelected = second
                val itemContent = LazyItemContent(options, iconRes, isSelected, onClick, textRes)
                // Item count equals sections.size, so an empty list renders no rows.
                A2.v_2.q(listScope, count, null, Z.a_2(-1263833397, itemContent, true), 6)
                return Unit
            }
        }
    }
}
