/*
 * Builds either an AppComponent from AppInitParams plus three tool objects, or a ModuleFields
 * graph. That graph wires payment dependencies into HTTP client, token watcher, network client,
 * environment, flow, service and repository providers. The provider fields change meaning with the
 * variant. In variant 0, primaryToolsProvider yields logging tools and secondaryToolsProvider
 * payment tools; otherwise they yield network tools and logging tools. The ModuleFields path fills
 * one new object step by step, and later providers read fields set earlier, so the step order
 * carries the dependencies.
 */
package app.payment.factory

import app.di.factory.ComponentBundle
import app.json.AppComponent
import app.provider.ProviderHolder
import app.sources.ModuleFields
import app.sources.PaymentDependencyProvider
import app.sources.PaymentModule
import client.ClientModule
import combined.CombinedProvider
import dependencies.AppInitParams
import dependencies.PaymentDependencies
import flow.FlowProvider
import holder.ContextHolder
import nativepay.LoggingToolsProvider
import nativepay.NetworkToolsProvider
import nativepay.PlatformToolsProvider
import pairs.PairedProvider
import platform.PlatformBoundProvider
import providers.MappedProvider
import app.di.RepositoryProvider
import scope.PaylibScope
import app.di.ServiceProvider
import vb.a_2
import vb.b_2
import vb.c_2
import vb.f_2

/**
 * Builds the welritec domain tools (variant 0) or the welritec payment tools (any other variant).
 * The scope argument is accepted but not used.
 */
class ToolsFactory(
    scope: PaylibScope,
    @JvmField val dependenciesFactory: c_2<*>,
    @JvmField val primaryToolsProvider: f_2<*>,
    @JvmField val secondaryToolsProvider: f_2<*>,
    @JvmField val platformToolsProvider: f_2<*>,
    @JvmField val variant: Int
) : f_2<Any?> {

    override fun get(): Any? {
        return when (variant) {
            0 -> {
                // dependenciesFactory must hold AppInitParams here but PaymentDependencies in the
                // other branch, so one instance cannot serve both variants.
                val domainDependencies = dependenciesFactory.b as AppInitParams
                val loggingTools = primaryToolsProvider.get() as ProviderHolder
                val paymentTools = secondaryToolsProvider.get() as ModuleFields
                val platformTools = platformToolsProvider.get() as ContextHolder
                AppComponent(domainDependencies, loggingTools, paymentTools, platformTools)
            }
            else -> {
                val paymentDependencies = dependenciesFactory.b as PaymentDependencies
                val networkTools = primaryToolsProvider.get() as ComponentBundle
                val loggingTools = secondaryToolsProvider.get() as ProviderHolder
                val platformTools = platformToolsProvider.get() as ContextHolder
                val tools = ModuleFields()
                // Four PaymentDependencyProvider instances share paymentDependencies, with
                // selectors 2, 3, 0 and 1. The stored selector-2 one feeds the client combination,
                // the network client's client info and the environment.
                tools.paymentDependencyProvider = PaymentDependencyProvider(paymentDependencies, 2)
                val dependenciesInstance = c_2.a(paymentDependencies)
                // DependencyFactory variant 4 yields a LazyHolder. That holder is wrapped through
                // b_2.b(a_2(...)), mapped with MappedProvider selector 5 and wrapped again before
                // being stored.
                val lazyHolderFactory = DependencyFactory(dependenciesInstance, 4)
                val lazyHolderProvider = b_2.b(a_2(lazyHolderFactory))
                val mappedHolder = MappedProvider(lazyHolderProvider, 5)
                tools.dependencyHolderProvider = b_2.b(a_2(mappedHolder))
                tools.networkToolsProvider = NetworkToolsProvider(networkTools, 1)
                val clientFactory = ClientModule.instance
                val clientProvider = b_2.b(a_2(clientFactory))
                // Selector 10 joins dependencies, holder, network tools and the ClientModule
                // provider. MappedProvider selector 6 over it gives okHttpClientProvider, which
                // FeatureFactory variant 3 casts to w_2.
                val clientCombined = CombinedProvider(
                    tools.paymentDependencyProvider,
                    tools.dependencyHolderProvider,
                    tools.networkToolsProvider,
                    clientProvider,
                    10
                )
                val clientCombinedProvider = b_2.b(a_2(clientCombined))
                val okHttpMapping = MappedProvider(clientCombinedProvider, 6)
                tools.okHttpClientProvider = b_2.b(a_2(okHttpMapping))
                val tokenDependencyProvider = PaymentDependencyProvider(paymentDependencies, 3)
                val loggingProvider = LoggingToolsProvider(loggingTools, 3)
                tools.loggingToolsProvider = loggingProvider
                // The logging provider is stored before this pairing reads it. The selector-12
                // pair becomes the token watcher source that variant 3 casts to TokenWatcher.
                val tokenPair = PairedProvider(tokenDependencyProvider, loggingProvider, 12)
                val tokenWatcherProvider = b_2.b(a_2(tokenPair))
                val clientDependencyProvider = PaymentDependencyProvider(paymentDependencies, 0)
                val platformProvider = PlatformToolsProvider(platformTools, 5)
                tools.platformToolsProvider = platformProvider
                val settingsProvider = PlatformBoundProvider(platformProvider, 2)
                // These arguments match the constructor selecting variant 3. Swapping
                // okHttpClientProvider and tokenWatcherProvider, both f_2, compiles and only fails
                // at get()'s casts.
                val networkClient = FeatureFactory(
                    tools.okHttpClientProvider,
                    tokenWatcherProvider,
                    clientDependencyProvider,
                    tools.loggingToolsProvider,
                    settingsProvider,
                    tools.paymentDependencyProvider
                )
                tools.networkClientProvider = b_2.b(a_2(networkClient))
                // Selector 0 is wrapped and selector 1 is not before CombinedProvider selector 7
                // joins them with two dependency providers.
                val firstPlatformProvider = PlatformBoundProvider(tools.platformToolsProvider, 0)
                val firstPlatformSingleton = b_2.b(a_2(firstPlatformProvider))
                val secondPlatformProvider = PlatformBoundProvider(tools.platformToolsProvider, 1)
                val environmentDependencyProvider = PaymentDependencyProvider(paymentDependencies, 1)
                val environment = CombinedProvider(
                    firstPlatformSingleton,
                    secondPlatformProvider,
                    environmentDependencyProvider,
                    tools.paymentDependencyProvider,
                    7
                )
                tools.environmentProvider = b_2.b(a_2(environment))
                // The PaymentModule wrapper is stored and also paired with the dependency holder
                // through PairFactory selector 14 for the flow.
                val sharedFactory = PaymentModule.instance
                val sharedProvider = b_2.b(a_2(sharedFactory))
                tools.sharedProvider = sharedProvider
                val holderPair = PairFactory(tools.dependencyHolderProvider, sharedProvider, 14)
                // Requires networkClientProvider, environmentProvider and loggingToolsProvider to
                // be set, which the steps above ensure.
                val flow = FlowProvider(
                    tools.networkClientProvider,
                    tools.environmentProvider,
                    holderPair,
                    sharedProvider,
                    tools.loggingToolsProvider,
                    7
                )
                tools.flowProvider = b_2.b(a_2(flow))
                // The three services take identical inputs and differ only by selectors 0, 1 and
                // 2.
                val firstService = ServiceProvider(
                    tools.networkClientProvider,
                    tools.environmentProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    0
                )
                tools.firstServiceProvider = b_2.b(a_2(firstService))
                val secondService = ServiceProvider(
                    tools.networkClientProvider,
                    tools.environmentProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    1
                )
                tools.secondServiceProvider = b_2.b(a_2(secondService))
                val thirdService = ServiceProvider(
                    tools.networkClientProvider,
                    tools.environmentProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    2
                )
                tools.thirdServiceProvider = b_2.b(a_2(thirdService))
                // This repository provider is built but its result is not stored.
                val unstoredRepository = RepositoryProvider(
                    tools.networkClientProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    2
                )
                b_2.b(a_2(unstoredRepository))
                // The stored repositories reuse the inputs of the selector-2 one above with
                // selectors 0 and 1.
                val firstRepository = RepositoryProvider(
                    tools.networkClientProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    0
                )
                tools.firstRepositoryProvider = b_2.b(a_2(firstRepository))
                val secondRepository = RepositoryProvider(
                    tools.networkClientProvider,
                    tools.sharedProvider,
                    tools.loggingToolsProvider,
                    1
                )
                tools.secondRepositoryProvider = b_2.b(a_2(secondRepository))
                tools
            }
        }
    }
}
