/*
 * Routes view model creation between classes that have an entry in providers and everything else,
 * which goes to fallbackFactory. Each overload that takes a Class checks providers.containsKey. A
 * hit goes to creationFactory when extras are given, or to the throwing branch without them. A
 * miss is passed to fallbackFactory unchanged. The companion create looks up an AppComponent for a
 * StoreOwner and builds the factory from its provider map and its root and retained components.
 */
package app.mainthread

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.providers.AppComponent
import app.creator.ViewModelCreator
import app.lookup.ComponentLookup
import app.owner.StoreOwner
import app.providers.ProviderMap
import app.holder.TaggedHolder
import div.binder.KeyTag
import kotlin.reflect.KClass

class ViewModelFactory(
    val providers: ProviderMap,
    val fallbackFactory: ViewModelProvider.Factory,
    tagged: TaggedHolder
) : ViewModelProvider.Factory {
    /**
     * Built once per factory and reused for every provider-backed request. It wraps the
     * TaggedHolder passed to the constructor.
     */
    val creationFactory: ViewModelCreator = ViewModelCreator(tagged, 1)
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!providers.containsKey(modelClass)) {
            return fallbackFactory.create(modelClass)
        }
        // provider-backed view models can only be created with extras
        r0_2.h(modelClass)
        throw NullPointerException()
    }

    /**
     * Passes this factory, the KClass and the extras to r0_2.g, then casts the result to T without
     * a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        r0_2.g(this, modelClass, extras) as T

    /**
     * Only the extras-taking Class overload can reach creationFactory. The fallback receives the
     * same extras, so it sees the request exactly as it was made.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (!providers.containsKey(modelClass)) {
            fallbackFactory.create(modelClass, extras)
        } else {
            creationFactory.create(modelClass, extras)
        }

    companion object {
        /**
         * Lives in the companion object, so one instance is shared by every ViewModelFactory.
         */
        val sharedKey = KeyTag(17)
        /**
         * Throws ClassCastException if the component found for storeOwner is not an AppComponent.
         * The TaggedHolder is built from that component's rootComponent and retainedComponent.
         */
        fun create(
            storeOwner: StoreOwner,
            fallbackFactory: ViewModelProvider.Factory
        ): ViewModelFactory =
            @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
            (ComponentLookup.get(Marker::class.java, storeOwner) as AppComponent).let {
                return ViewModelFactory(
                    providers = it.providerMap(),
                    fallbackFactory = fallbackFactory,
                    tagged = TaggedHolder(15, it.rootComponent, it.retainedComponent, false)
                )
            }
    }
}
