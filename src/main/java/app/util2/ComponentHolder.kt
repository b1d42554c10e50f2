/*
 * Gives each Android service that Hilt builds a component for a holder around the one shared
 * AppComponent2.
 */
package app.util2

import android.app.Service
import app.di.providers.AppComponent2
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/** A service's component, as Hilt's ServiceComponentManager builds it: the app's graph it reads from. */
class ComponentHolder(val component: AppComponent2) : ServiceComponent {
    /** What the app component's serviceComponentBuilder() hands Hilt for each service. */
    class Builder(private val component: AppComponent2) : ServiceComponentBuilder {
        /**
         * The service is ignored and the same builder returned, so every service ends up with the
         * same graph.
         */
        override fun service(service: Service): ServiceComponentBuilder = this
        override fun build(): ServiceComponent = ComponentHolder(component)
    }
}
