/*
 * Orbit view model for the installs screen. On start, it subscribes to stored apps that have an
 * update or are ready for one, and keeps the list and its count in state. Its intents change the
 * tab, start updates and report failures through onTask.
 */
package installs.ui

import androidx.lifecycle.ViewModel
import app.install2.InstallUseCases
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import app.result.Failure
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.Scheduler
import store.domain.StatusQueryUseCase

/** The installs screen: its selected tab, the apps with an update and their count (the Updates tab's badge), update all. */
class InstallsViewModel internal constructor(
    tabIndex: Int,
    private val statusQuery: StatusQueryUseCase,
    private val useCases: InstallUseCases,
    private val updateSource: Scheduler,
) : ViewModel(), ContainerHost<InstallsState, Any> {
    /**
     * The initial state holds the given tab, a zero count, no apps and a null last field; the
     * block below runs when the container starts.
     */
    override val container: Container<InstallsState, Any> = container(InstallsState(tabIndex, 0, emptyList(), null)) {
        // Passing every InstallStep means the query filters on install state only, not on action.
        val steps = InstallStep.values().toList()
        statusQuery.queryByStatusAndAction(listOf(InstallState.HasUpdate, InstallState.ReadyToUpdate), steps, true)
            .collect { apps -> reduce { state.copy(countUpdates = apps.size, hasUpdateApps = apps) } }
    }

    /** Asks the backend for updates; the lists follow the stored statuses. */
    fun refresh() = intent { (updateSource() as? Failure)?.let { reduce { state.onTask(it.error) } } }

    fun onTabSelected(index: Int) {
        intent { reduce { state.copy(selectedTabIndex = index) } }
    }

    /** Starts the update of every app that has one and nothing in progress; the first failure shows. */
    fun updateAll() = intent {
        // The app list is read once at the start. prepareApp then runs for each idle app in order,
        // and each failure is written to state through onTask.
        for (app in state.hasUpdateApps.filterIsInstance<AppWithStatus>().filter { it.action == InstallStep.NoAction }) {
            (useCases.prepareApp(app) as? Failure)?.let { reduce { state.onTask(it.error) } }
        }
    }

    fun dismissDialog() = intent { reduce { state.onTask(null) } }
}
