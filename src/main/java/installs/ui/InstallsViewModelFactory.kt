package installs.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.components.ViewModelComponent

class InstallsViewModelFactory(
    private val viewModelComponent: ViewModelComponent,
    private val tabIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All dependencies come from the app component reached through the parent component.
        val appComponent = viewModelComponent.parentComponent.appComponent
        // Always builds this view model whatever class is asked for; the unchecked cast fails for
        // other types.
        return InstallsViewModel(
            tabIndex = tabIndex,
            metricaEventSender = appComponent.metricaEventSender.get(),
            statusQuery = appComponent.statusQueryUseCase.get(),
            useCases = appComponent.installUseCases(),
            state = appComponent.provider.get(),
            installerManager = appComponent.installerHelper(),
            repo = appComponent.installAppRepository.get()
        ) as T
    }
}
