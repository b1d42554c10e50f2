/*
 * Backs the view model factory. Fourteen providers, each told its position, are paired by position
 * with the class names in names. Together they form the map the factory looks view models up in.
 */
package di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.providers.AppComponent2
import app.di.providers.ComponentProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The component built for each view model created (Hilt's HiltViewModelFactory builds it through the
 * activity component): it holds the view model's saved state handle and one provider per view model
 * of the graph, in ComponentProvider's order 0-13. The retained component is kept for its lifetime
 * only; no binding here reads it.
 */
class ViewModelComponent(val appComponent: AppComponent2, val retainedComponent: Any, val handle: SavedStateHandle) :
    dagger.hilt.android.components.ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The third argument is the provider's index into names, so provider 0 serves the
     * CompilationsScreenViewModel entry and provider 13 the UpdatesViewModel entry; changing one
     * order without the other makes the factory build the wrong view model for a class.
     */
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

    /**
     * Keep this list the same length and order as names: zip pairs the two by position and
     * silently drops any surplus on the longer side, so an added name without a provider would
     * never be found.
     */
    private val providers = listOf(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider,
        eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider)

    /** The @HiltViewModelMap: each view model's class name to its provider. */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(names.zip(providers as List<Provider<ViewModel>>).toMap())

    /**
     * Empty because no view model here is built through an assisted factory; every one comes from
     * the plain map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Shared by every instance. The strings are fully qualified class names, which LazyClassKeyMap
     * matches against the Class a lookup asks for, so a renamed or moved view model needs its
     * entry changed here.
     */
    companion object {
        /** The view models of the graph, in ComponentProvider's order (the keys of ViewModelCreator's map). */
        val names = listOf(
            "market.ruplay.store.views.compilations.CompilationsScreenViewModel",
            "market.ruplay.store.views.installs.downloaded.DownloadsViewModel",
            "app.update.UpdateViewModel",
            "app.login.LoginViewModel",
            "app.home.viewmodel.HomeViewModel",
            "market.ruplay.store.views.more.MoreViewModel",
            "app.startup.MainViewModel",
            "market.ruplay.store.views.news.NewsViewModel",
            "app.register.MainViewModel",
            "com.pelrefen.feature.login.screens.restore.RestoreEmailViewModel",
            "market.ruplay.store.views.root.ScreensViewModel",
            "app.installer2.SettingsViewModel",
            "app.theme.HomeViewModel",
            "market.ruplay.store.views.installs.updates.UpdatesViewModel",
        )
    }
}
