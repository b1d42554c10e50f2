/*
 * Does one of two things depending on kind. Kind 0 takes a SettingsScreenState and fills its five
 * option lists from the constructor slots. Any other kind takes a LazyListScope and adds one
 * clickable radio row for each entry in sections. What each slot holds changes with kind: lists
 * for kind 0, callbacks and the current selection otherwise.
 */
package app.installer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.ThemeMode
import options.UpdateCheckInterval

internal class SettingsListContent(
    private val sections: List<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any {
        when (kind) {
            0 -> {
                val current = state as SettingsScreenState
                // Slots map in order: sections to download modes, first to check intervals, second
                // to install modes, third to themes and fourth to auto-update modes, matching
                // SettingsOptionsLoader.
                return current.copy(
                    downloadModeOptions = sections as List<DownloadStatus>,
                    updatesCheckIntervalOptions = first as List<UpdateCheckInterval>,
                    installAppModeOptions = second as List<InstallActionSettings>,
                    themeModeOptions = third as List<ThemeMode>,
                    autoUpdateModeOptions = fourth as List<AutoUpdateSettings>,
                )
            }
            else -> {
                val listScope = state as LazyListScope
                val options = sections
                // For the list branch, the constructor slots hold callbacks: third is the click
                // handler, fourth the text, second the selection (first, the icon, is not drawn).
                val onClick = third as (Any?) -> Unit
                val textRes = fourth as (Any?) -> Int
                val isSelected = second
                // The row count equals the size of sections, so an empty list adds no rows.
                listScope.items(options.size) { index ->
                    val option = options[index]
                    Row(
                        Modifier.fillMaxWidth().clickable { onClick(option) }.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Selection uses equality, so a row shows as selected only when its entry
                        // equals second. Tapping the row and tapping the radio both send the same
                        // option to onClick.
                        RadioButton(selected = option == isSelected, onClick = { onClick(option) })
                        Text(stringResource(textRes(option)))
                    }
                }
                return Unit
            }
        }
    }
}
