/*
 * Builds an InstallsViewModel from the given component and tab index, whatever modelClass is
 * requested.
 */
package installs.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.providers.AppComponent2

class InstallsViewModelFactory(
    private val viewModelComponent: AppComponent2,
    private val tabIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All dependencies come from the app's graph.
        val appComponent = viewModelComponent
        // modelClass is never checked, and the result is cast to T without a check, so callers
        // must ask for InstallsViewModel or one of its supertypes.
        return InstallsViewModel(
            tabIndex = tabIndex,
            statusQuery = appComponent.lazyJsonProvider.get() as store.domain.StatusQueryUseCase,
            useCases = AppComponent2.createInstallUseCases(appComponent),
            updateSource = AppComponent2.createManager(appComponent)
        ) as T
    }
}
