/*
 * Creates view models in one of three ways chosen by fetchKey. Key 0 returns whatever its
 * InstanceProvider source yields. Key 1 treats source as a TaggedHolder, builds a
 * ViewModelComponent from it and the creation extras, and resolves the requested class by name to
 * a provider or an assisted factory. Other keys build a RetainedComponentViewModel from a
 * StoreOwner source. Models made under key 1 also get a Closeable registered that runs a
 * main-thread check.
 */
package ui.viewmodel

import activity.StoreOwner
import activityvm.ActivityEntryPoint
import activityvm.RetainedComponentViewModel
import androidx.compose.foundation.lazy.layout.n_2
import androidx.fragment.app.r0_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import app.mainthread.MainThreadGuard
import app.mainthread.ViewModelEntryPoint
import app.mainthread.ViewModelFactory
import callbacks.CreationCallback
import closeables.CloseableStore
import collect.Checks
import collect.SharedMaps
import creation.CreationParams
import creation.TypedCreationParams
import di.AppComponent
import di.RetainedComponent
import di.ViewModelComponent
import entry.EntryLookup
import app.holder.TaggedHolder
import inject.InstanceProvider
import io.ktor.utils.io.v_2
import java.io.Closeable
import kotlin.jvm.internal.e_2
import maps.MapBuilder

/**
 * source must suit fetchKey: an InstanceProvider for 0, a TaggedHolder for 1 and a StoreOwner
 * otherwise, or the casts below throw ClassCastException.
 */
class ViewModelCreator(
    val source: Any,
    val fetchKey: Int
) : f0_2 {

    /**
     * Only key 0 yields a model here; it calls the provider's get on every request and returns
     * that result.
     */
    override fun <T : d0_2> a(modelClass: Class<T>): T = when (fetchKey) {
        0 -> {
            val viewModel = (source as InstanceProvider<*>).get() as d0_2
            viewModel as? T ?: throw IllegalStateException("Фабрика [${ViewModelCreator::class.simpleName}] умеет создавать только вью-модели [${viewModel::class.qualifiedName}] и не умеет производить [${modelClass.simpleName}].")
        }
        1 -> {
            // Other keys pass the class to r0_2.h and, if that returns, throw
            // NullPointerException, so they produce models only through c.
            r0_2.h(modelClass)
            throw NullPointerException()
        }
        else -> {
            r0_2.h(modelClass)
            throw NullPointerException()
        }
    }

    /**
     * Forwards to r0_2.g with this factory, whatever fetchKey is.
     */
    override fun <T : d0_2> b(
        modelClass: e_2<T>,
        extras: TypedCreationParams
    ): T = r0_2.g(this, modelClass, extras) as T

    override fun <T : d0_2> c(
        modelClass: Class<T>,
        extras: CreationParams
    ): T = when (fetchKey) {
        0 -> r0_2.f(this, modelClass, extras) as T
        1 -> {
            val threadGuard = MainThreadGuard()
            val holder = source as TaggedHolder
            val savedStateHandle = Y_2.d(extras)
            // The holder's secondary part must be an AppComponent and its primary part a
            // RetainedComponent. Both are combined with the handle read from extras.
            val component = ViewModelComponent(holder.secondary as AppComponent, holder.primary as RetainedComponent, savedStateHandle)
            val entryPoint = EntryLookup.get(ViewModelEntryPoint::class.java, component) as ViewModelComponent
            // The map is sized for exactly the fourteen entries below (ComponentProvider's order, as
            // di.ViewModelComponent.names). Keys are matched against modelClass.name.
            Checks.nonNegative(14, "expectedSize")
            val viewModelMap = MapBuilder(14)
            viewModelMap.put("market.ruplay.store.views.compilations.CompilationsScreenViewModel", entryPoint.firstProvider)
            viewModelMap.put("market.ruplay.store.views.installs.downloaded.DownloadsViewModel", entryPoint.secondProvider)
            viewModelMap.put("app.update.UpdateViewModel", entryPoint.thirdProvider)
            viewModelMap.put("app.login.LoginViewModel", entryPoint.fourthProvider)
            viewModelMap.put("app.home.viewmodel.HomeViewModel", entryPoint.fifthProvider)
            viewModelMap.put("market.ruplay.store.views.more.MoreViewModel", entryPoint.sixthProvider)
            viewModelMap.put("app.startup.MainViewModel", entryPoint.seventhProvider)
            viewModelMap.put("market.ruplay.store.views.news.NewsViewModel", entryPoint.eighthProvider)
            viewModelMap.put("app.register.MainViewModel", entryPoint.ninthProvider)
            viewModelMap.put("com.pelrefen.feature.login.screens.restore.RestoreEmailViewModel", entryPoint.tenthProvider)
            viewModelMap.put("market.ruplay.store.views.root.ScreensViewModel", entryPoint.eleventhProvider)
            viewModelMap.put("app.installer2.SettingsViewModel", entryPoint.twelfthProvider)
            viewModelMap.put("app.theme.HomeViewModel", entryPoint.thirteenthProvider)
            viewModelMap.put("market.ruplay.store.views.installs.updates.UpdatesViewModel", entryPoint.fourteenthProvider)
            // Lookup is by fully qualified name, so the two HomeViewModel entries and the two
            // MainViewModel entries stay distinct. For example, app.login.LoginViewModel resolves
            // to fourthProvider, and an unlisted class yields null.
            val boundViewModelFactoryProvider = viewModelMap.build().get(modelClass.name) as InstanceProvider<*>?
            val assistedFactoryProvider = extras.get(ViewModelFactory.sharedKey) as CreationCallback?
            EntryLookup.get(ViewModelEntryPoint::class.java, component)
            // Bound view models come from the multi-binding map, assisted ones from the assisted factory map
            val assistedFactory = SharedMaps.EMPTY.get(modelClass)
            val viewModel: d0_2
            // Exactly one path must apply. Without an assisted factory, the class needs a bound
            // provider and no creation callback; with one, it needs the callback and no bound
            // provider. Any other combination throws before a model exists.
            if (assistedFactory == null) {
                if (assistedFactoryProvider != null) {
                    throw IllegalStateException("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                }
                if (boundViewModelFactoryProvider == null) {
                    throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                }
                viewModel = boundViewModelFactoryProvider.get() as d0_2
            } else {
                if (boundViewModelFactoryProvider != null) {
                    throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                }
                if (assistedFactoryProvider == null) {
                    throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                }
                // The callback receives the assisted factory and returns the model.
                viewModel = assistedFactoryProvider.invoke(assistedFactory) as d0_2
            }
            // Each model gets a fresh closeable, and closing it runs the main-thread check of this
            // call's guard.
            val closeable = Closeable {
                threadGuard.assertMainThreadIdle()
            }
            // Registers the closeable, closing it at once if the view model is already cleared
            val impl = viewModel.a_5
            // With a null a_5 the closeable is not registered.
            if (impl != null) {
                if (impl.isCleared) {
                    CloseableStore.closeNow(closeable)
                } else {
                    // Adding under impl.lock keeps it from interleaving with other code holding
                    // that lock.
                    synchronized(impl.lock) {
                        impl.closeables.add(closeable)
                    }
                }
            }
            viewModel as T
        }
        else -> {
            // The extras go into the support object's c field before it is wrapped in the retained
            // model.
            val support = n_2(19, false)
            support.c = extras
            // The root component is read through ActivityEntryPoint on the StoreOwner, and each
            // call wraps it in a new RetainedComponent.
            val rootComponent = (v_2.o(source as StoreOwner, ActivityEntryPoint::class.java) as AppComponent).rootComponent
            val component = RetainedComponent(rootComponent)
            RetainedComponentViewModel(component, support) as T
        }
    }
}
