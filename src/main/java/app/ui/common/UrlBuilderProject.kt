/*
 * An abstract base whose kind switches its identity methods, plus a companion of composables for
 * the installs screen. For kind 12, toString is the simple class name and hashCode is that name's
 * hash; other kinds keep Object's behaviour. The enable toggles default to off and ignore writes.
 * The installs screen reloads its ViewModel on every start, shows any failure the state holds, and
 * slides the actions in while hasUpdateApps is non-empty. It picks the list under the tab row by
 * the selected index. Two confirmation dialogs can be closed only through their buttons.
 */
package app.ui.common

import actions.InstallsActions
import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import confirm.ConfirmationDialog
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.providers.AppComponent2
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import dialogs.MessageDialog
import installs.ui.InstallsTab
import installs.ui.InstallsTabsContent
import installs.ui.InstallsViewModel
import installs.ui.InstallsViewModelFactory
import installs.ui.UpdatesTab
import market.ruplay.store.views.installs.DownloadsList
import market.ruplay.store.views.installs.InstalledAppsList
import market.ruplay.store.views.installs.UpdatesList
import org.orbitmvi.orbit.compose.collectAsState

abstract class UrlBuilder(val kind: Int) {
    /**
     * The defaults form a no-op pair: a subclass must override both the getter and the setter for
     * a set value to be read back.
     */
    open fun isPrimaryEnabled(): Boolean = false
    open fun setPrimaryEnabled(enabled: Boolean) {}
    open fun isSecondaryEnabled(): Boolean = false
    open fun setSecondaryEnabled(enabled: Boolean) {
    }
    /**
     * equals stays Object's, so kind-12 instances that hash alike still compare unequal unless
     * they are the same object.
     */
    override fun hashCode(): Int {
        return when (kind) {
            // For kind 12 the hash comes from the simple class name, so two instances of one class
            // hash alike, consistent with toString.
            12 -> toString().hashCode()
            else -> super.hashCode()
        }
    }
    override fun toString(): String {
        return when (kind) {
            12 -> {
                // Throws for a class with no simple name, such as an anonymous one.
                val name = this::class.simpleName!!
                name
            }
            else -> super.toString()
        }
    }

    companion object {
        @Composable
        @JvmStatic
        fun entryScreen(
            navController: NavController,
            entry: NavBackStackEntry,
            source: UpdatesTab,
            viewModel: InstallsViewModel = run {
                // The ViewModel factory is keyed by the source ordinal, so each source gets its
                // own InstallsViewModel.
                val ordinal = source.ordinal
                // The default argument needs the composition's context to be an Activity; any
                // other context throws ClassCastException here.
                val activity = LocalContext.current as Activity
                val factory = EntryPointAccessors.fromApplication(activity, AppEntryPoint::class.java) as AppComponent2
                // viewModel() returns the instance already held by the current
                // ViewModelStoreOwner, so the factory runs only the first time for that owner.
                viewModel(factory = InstallsViewModelFactory(factory, ordinal))
            },
        ) {
            // Runs on every start, so data is reloaded whenever the screen comes back.
            LifecycleStartEffect(viewModel) {
                // Keyed on viewModel, so the effect restarts when a different instance is passed
                // in.
                viewModel.refresh()
                // Nothing needs undoing on stop, but the effect block must end with this call.
                onStopOrDispose {}
            }
            // Every state emission recomposes this screen; store is this composition's snapshot of
            // it.
            val uiState = viewModel.collectAsState()
            val store = uiState.value
            val dialog = store.failure
            // The dialog stays on screen for as long as the state holds one; confirm and dismiss
            // both go through the ViewModel.
            if (dialog != null) {
                MessageDialog(
                    dialog,
                    onConfirm = { viewModel.dismissDialog() },
                    onDismiss = { viewModel.dismissDialog() },
                )
            }
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = 10.dp)
                    .fillMaxSize(),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(2131886336),
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = MaterialTheme.typography.headlineLarge,
                    )
                    // Actions are hidden while there are no apps; the offset equals the full
                    // width, so they slide in from and out to the right.
                    AnimatedVisibility(
                        visible = store.hasUpdateApps.isNotEmpty(),
                        enter = fadeIn() + slideInHorizontally(initialOffsetX = { it }),
                        exit = fadeOut() + slideOutHorizontally(targetOffsetX = { it }),
                    ) {
                        InstallsActions(viewModel)
                    }
                }
                Spacer(Modifier.height(6.dp))
                // Kept once per composition; its order fixes which index shows which list.
                val tabs = remember { listOf(InstallsTab.Primary, InstallsTab.Secondary, InstallsTab.Tertiary) }
                // derivedStateOf notifies its readers only when selectedTabIndex itself changes,
                // not on every state emission; tabCounts works the same way for countUpdates.
                val selectedTab = remember { derivedStateOf { uiState.value.selectedTabIndex } }
                val tabCounts = remember { derivedStateOf { uiState.value.countUpdates } }
                val density = LocalDensity.current
                // The row takes the current index for its indicator; InstallsTabsContent draws the
                // tabs from the same derived states.
                TabRow(selectedTab.value) {
                    InstallsTabsContent(viewModel, selectedTab, density, tabCounts)
                }
                // Drawn above the tab row.
                Box(Modifier.zIndex(1f)) {
                    // selectedTab.value must stay within 0..2, the indices of tabs; any other
                    // value throws.
                    when (tabs[selectedTab.value]) {
                        is InstallsTab.Primary -> InstalledAppsList()
                        is InstallsTab.Secondary -> UpdatesList()
                        is InstallsTab.Tertiary -> DownloadsList()
                    }
                }
            }
        }
        /**
         * Uses the same title resource as verifyDialog; only the message default, the confirm
         * label and the callback differ.
         */
        @Composable
        @JvmStatic
        fun loginDialog(
            message: Int = 2131886353,
            onLogin: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            // Tapping outside does not close this dialog; only the buttons do.
            ConfirmationDialog(
                title = stringResource(2131886137),
                text = stringResource(message),
                confirmText = stringResource(2131886348),
                dismissOnOutsideClick = false,
                onConfirm = onLogin,
                onDismiss = onDismiss,
            )
        }
        /**
         * Like loginDialog, an outside tap does not close it, so the user has to answer through
         * the dialog.
         */
        @Composable
        @JvmStatic
        fun verifyDialog(
            verificationMessage: Int = 2131886234,
            onVerify: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            ConfirmationDialog(
                title = stringResource(2131886137),
                text = stringResource(verificationMessage),
                confirmText = stringResource(2131886715),
                dismissOnOutsideClick = false,
                onConfirm = onVerify,
                onDismiss = onDismiss,
            )
        }
    }
}
