/*
 * Drives the More screen through an Orbit container of MoreScreenState whose side effects are
 * PushCommand values; on creation it runs loadProfileCoroutine with this view model and the
 * container's syntax scope.
 */
package market.ruplay.store.views.more

import androidx.lifecycle.ViewModel
import app.compose.ui.MoreScreenState
import app.compose.ui.loadProfileCoroutine
import app.config.AppConstants
import app.navigation2.PushCommand
import app.repository.SyncRepository
import market.ruplay.store.core.ui.models.ModelState
import metrica.MetricaEventSender
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import updates.RepoHolder
import updates.RepoInfoProvider

class MoreViewModel(
    val constants: AppConstants,
    val repoInfoProvider: RepoInfoProvider,
    val sync: SyncRepository,
    val wrapper: RepoHolder,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(), ContainerHost<MoreScreenState, PushCommand> {

    /**
     * Starts with the support address filled in, both flags false, the model state Loading and the
     * last slot null.
     */
    override val container: Container<MoreScreenState, PushCommand> = container(
        MoreScreenState(
            supportMail = "support@store.example",
            false,
            false,
            ModelState.Loading,
            null,
        ),
    ) { loadProfileCoroutine(this@MoreViewModel, this) }

}
