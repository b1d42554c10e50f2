package di

import androidx.lifecycle.SavedStateHandle
import app.di.providers.AppComponent2
import app.di.providers.ComponentProvider
import javax.inject.Provider

/**
 * The component built for each view model created (ui/viewmodel/ViewModelCreator.kt): it holds the
 * view model's saved state handle and one provider per view model of the graph, in
 * ComponentProvider's order 0-13. The retained component is kept for its lifetime only; no
 * binding here reads it.
 */
class ViewModelComponent(val appComponent: AppComponent2, val retainedComponent: Any, val handle: SavedStateHandle) {
    val firstProvider: Provider<Any> = ComponentProvider(appComponent, this, 0, 1)
    val secondProvider: Provider<Any> = ComponentProvider(appComponent, this, 1, 1)
    val thirdProvider: Provider<Any> = ComponentProvider(appComponent, this, 2, 1)
    val fourthProvider: Provider<Any> = ComponentProvider(appComponent, this, 3, 1)
    val fifthProvider: Provider<Any> = ComponentProvider(appComponent, this, 4, 1)
    val sixthProvider: Provider<Any> = ComponentProvider(appComponent, this, 5, 1)
    val seventhProvider: Provider<Any> = ComponentProvider(appComponent, this, 6, 1)
    val eighthProvider: Provider<Any> = ComponentProvider(appComponent, this, 7, 1)
    val ninthProvider: Provider<Any> = ComponentProvider(appComponent, this, 8, 1)
    val tenthProvider: Provider<Any> = ComponentProvider(appComponent, this, 9, 1)
    val eleventhProvider: Provider<Any> = ComponentProvider(appComponent, this, 10, 1)
    val twelfthProvider: Provider<Any> = ComponentProvider(appComponent, this, 11, 1)
    val thirteenthProvider: Provider<Any> = ComponentProvider(appComponent, this, 12, 1)
    val fourteenthProvider: Provider<Any> = ComponentProvider(appComponent, this, 13, 1)
}
