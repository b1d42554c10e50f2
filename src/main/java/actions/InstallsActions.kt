package actions

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import installs.ui.InstallsViewModel
import market.ruplay.store.R

/** The installs screen's action: update all. */
@Composable
fun InstallsActions(viewModel: InstallsViewModel) = TextButton(onClick = { viewModel.updateAll() }) { Text(stringResource(R.string.installs_update_all)) }
