/*
 * Builds payment objects (checkout, payment methods, network client, screen controller and model,
 * payment controller, cards controller) and, for variant 0, a fully wired NativePayMethodsTools
 * graph. Each secondary constructor reorders its named arguments into five input fields typed only
 * as cc.a_2<*> plus mainProvider, and fixes the variant. The matching branch of get() casts each
 * field back to the type placed there. The class keeps no mutable state, so every get() reads its
 * inputs again. Variant 0 consumes the types that DependencyFactory variants 0 and 1 and both
 * ToolsFactory branches return, and it creates a variant-7 FeatureFactory for cards.
 */
package app.payment.factory

import adapters.ProviderAdapter
import analytics.AnalyticsTracker
import app.di.factory.ComponentBundle
import app.json.AppComponent
import app.json.DependencyProvider
import app.provider.ProviderHolder
import app.sources.ModuleFields
import app.sources.PaymentDependencyProvider
import assembly.AssembledProvider
import cards.CardsHolder
import cardsflow.CardsController
import checkout.CheckoutModel
import combined.CombinedProvider
import dependencies.AppInitParams
import dependencies.NativePayMethodsDependencies
import device.DeviceInfo
import domain.DomainState
import flow.PaymentFlow
import holder.ContextHolder
import http.ClientInfo
import invoice.InvoiceOptions
import invoice.InvoiceParams
import invoice.InvoiceTracker
import logging.PaylibLogger
import messages.MessageFormatter
import methods.PaymentMethodsModel
import nativeconfig.NativeConfig
import nativedeps.NativeBridge
import nativedeps.NativeDependenciesWrapper
import nativepay.DomainToolsProvider
import nativepay.FeatureProviders
import nativepay.InitialState
import nativepay.LoggingToolsProvider
import nativepay.NativeDependencyProvider
import nativepay.NativeModule
import nativepay.NativePayMethodsTools
import nativepay.NetworkToolsProvider
import nativepay.PlatformToolsProvider
import network.NetworkClient
import network.NetworkSettings
import network.TokenWatcher
import options.DisplayOptions
import pairs.PairedProvider
import payment.PaymentController
import paymentproviders.PaymentProvider
import paymentproviders.PurchaseProvider
import platform.PlatformBoundProvider
import app.di.CompositeProvider
import providers.MappedProvider
import purchases.PurchaseRepository
import results.ResultHandler
import routing.Router
import scope.PaylibScope
import screens.ScreenAnalytics
import screens.ScreenController
import screens.ScreenModel
import screens.ScreenNavigator
import selection.PaymentMethodSelector
import settings.DefaultConfig
import settings.SettingsProvider
import store.PaymentMethodStore
import tf.w_2
import vb.a_2
import vb.b_2
import vb.c_2
import vb.f_2

/**
 * Builds one of several payment objects from up to six inputs; [variant] selects which one
 * and how the inputs are read.
 */
class FeatureFactory(
    @JvmField val firstInput: cc.a_2<*>,
    @JvmField val secondInput: cc.a_2<*>,
    @JvmField val thirdInput: cc.a_2<*>,
    @JvmField val mainProvider: f_2<*>,
    @JvmField val fourthInput: cc.a_2<*>,
    @JvmField val fifthInput: cc.a_2<*>,
    @JvmField val variant: Int
) : f_2<Any?> {

    /**
     * Selects variant 2, placing purchaseProvider in firstInput, selectorProvider in secondInput,
     * deviceInfoProvider in thirdInput, cardsHolderProvider in mainProvider, domainProvider in
     * fourthInput and loggerProvider in fifthInput.
     */
    constructor(
        purchaseProvider: PurchaseProvider,
        deviceInfoProvider: PlatformToolsProvider,
        domainProvider: DependencyProvider,
        loggerProvider: LoggingToolsProvider,
        cardsHolderProvider: f_2<*>,
        selectorProvider: f_2<*>
    ) : this(purchaseProvider, selectorProvider, deviceInfoProvider, cardsHolderProvider, domainProvider, loggerProvider, 2)

    /**
     * Selects variant 0 and drops scope; the dependencies factory goes to firstInput, logging to
     * secondInput, network to thirdInput, domain to mainProvider, payment to fourthInput and
     * platform to fifthInput.
     */
    constructor(
        scope: PaylibScope,
        dependenciesFactory: c_2<*>,
        domainToolsProvider: f_2<*>,
        loggingToolsProvider: f_2<*>,
        networkToolsProvider: f_2<*>,
        paymentToolsProvider: f_2<*>,
        platformToolsProvider: f_2<*>
    ) : this(dependenciesFactory, loggingToolsProvider, networkToolsProvider, domainToolsProvider, paymentToolsProvider, platformToolsProvider, 0)

    /**
     * Selects variant 3, the form ToolsFactory uses; the HTTP client goes to mainProvider, the
     * token watcher to secondInput, the logger to thirdInput, settings to fourthInput and client
     * info to fifthInput.
     */
    constructor(
        okHttpClientProvider: f_2<*>,
        tokenWatcherProvider: f_2<*>,
        dependencyProvider: PaymentDependencyProvider,
        loggerProvider: LoggingToolsProvider,
        settingsProvider: PlatformBoundProvider,
        clientInfoProvider: PaymentDependencyProvider
    ) : this(dependencyProvider, tokenWatcherProvider, loggerProvider, okHttpClientProvider, settingsProvider, clientInfoProvider, 3)

    /**
     * Selects variant 4: config fills firstInput, defaults secondInput, analytics mainProvider,
     * and the three flag providers fill thirdInput, fourthInput and fifthInput in order.
     */
    constructor(
        configProvider: SettingsProvider,
        defaultsProvider: SettingsProvider,
        analyticsProvider: f_2<*>,
        firstFlagProvider: SettingsProvider,
        secondFlagProvider: SettingsProvider,
        thirdFlagProvider: SettingsProvider
    ) : this(configProvider, defaultsProvider, firstFlagProvider, analyticsProvider, secondFlagProvider, thirdFlagProvider, 4)

    /**
     * Selects variant 5: defaults fill firstInput, tracker secondInput, analytics thirdInput,
     * navigator mainProvider, options fourthInput and flag fifthInput.
     */
    constructor(
        navigatorProvider: f_2<*>,
        defaultsProvider: SettingsProvider,
        optionsProvider: SettingsProvider,
        trackerProvider: f_2<*>,
        analyticsProvider: f_2<*>,
        flagProvider: SettingsProvider
    ) : this(defaultsProvider, trackerProvider, analyticsProvider, navigatorProvider, optionsProvider, flagProvider, 5)

    /**
     * Selects variant 1: params fill firstInput, formatter secondInput, options thirdInput,
     * tracker mainProvider, config fourthInput and defaults fifthInput.
     */
    constructor(
        paramsFactory: c_2<*>,
        optionsFactory: c_2<*>,
        configProvider: SettingsProvider,
        trackerProvider: f_2<*>,
        defaultsProvider: SettingsProvider,
        formatterProvider: f_2<*>
    ) : this(paramsFactory, formatterProvider, optionsFactory, trackerProvider, configProvider, defaultsProvider, 1)

    /**
     * An input that does not match its branch's cast throws a ClassCastException. A non-null cast,
     * such as a Boolean flag, also fails when its provider returns null.
     */
    override fun get(): Any? {
        return when (variant) {
            0 -> {
                val nativeDependencies = (firstInput as c_2<*>).b as NativePayMethodsDependencies
                val domainTools = mainProvider.get() as AppComponent
                val loggingTools = (secondInput as f_2<*>).get() as ProviderHolder
                val networkTools = (thirdInput as f_2<*>).get() as ComponentBundle
                val paymentTools = (fourthInput as f_2<*>).get() as ModuleFields
                val platformTools = (fifthInput as f_2<*>).get() as ContextHolder
                // This one wrapper backs all five NativeDependencyProvider instances below and
                // wrapperCheck, so they all read the same native dependencies.
                val wrapper = NativeDependenciesWrapper(nativeDependencies)
                // tools is the returned graph. Later lines read its fields back, such as
                // tools.loggingToolsProvider and tools.platformToolsProvider, so each assignment
                // must stay above its first read.
                val tools = NativePayMethodsTools()
                tools.platformToolsProvider = PlatformToolsProvider(platformTools, 0)
                val loggingToolsProvider = LoggingToolsProvider(loggingTools, 0)
                tools.loggingToolsProvider = loggingToolsProvider
                // The store comes from the logging provider under adapter selector 5 and is
                // wrapped through b_2.b(a_2(...)). Every later consumer receives that wrapped
                // value, not the adapter.
                val methodStoreAdapter = ProviderAdapter(loggingToolsProvider, 5)
                val methodStoreProvider = b_2.b(a_2(methodStoreAdapter))
                tools.methodStoreProvider = methodStoreProvider
                val mappedStore = MappedProvider(methodStoreProvider, 1)
                val domainToolsProvider = DomainToolsProvider(domainTools, 0)
                tools.domainToolsProvider = domainToolsProvider
                val combined = CombinedProvider(methodStoreProvider, mappedStore, domainToolsProvider, tools.loggingToolsProvider, 5)
                val combinedProvider = b_2.b(a_2(combined))
                tools.combinedProvider = combinedProvider
                val state = InitialState()
                // Needs platformToolsProvider and combinedProvider already set; a new InitialState
                // is created on each get() call.
                tools.compositeProvider = CompositeProvider(tools.platformToolsProvider, combinedProvider, state, tools.loggingToolsProvider)
                val moduleFactory = NativeModule.instance
                tools.moduleProvider = b_2.b(a_2(moduleFactory))
                tools.domainToolsFactory = c_2.a(domainTools)
                tools.loggingToolsFactory = c_2.a(loggingTools)
                tools.paymentToolsFactory = c_2.a(paymentTools)
                tools.platformToolsFactory = c_2.a(platformTools)
                // Selectors 4 and 1 are paired under PairedProvider selector 20; the same wrapper
                // later also backs selectors 0, 2 and 3.
                val firstNativeProvider = NativeDependencyProvider(wrapper, 4)
                tools.firstNativeProvider = firstNativeProvider
                val secondNativeProvider = NativeDependencyProvider(wrapper, 1)
                tools.secondNativeProvider = secondNativeProvider
                tools.pairedProvider = PairedProvider(firstNativeProvider, secondNativeProvider, 20)
                val wrapperInstance = c_2.a(wrapper)
                // DependencyFactory variant 2 only casts the wrapper and returns null, so
                // featureProviders receives a provider whose get() yields null or throws.
                val wrapperCheck = DependencyFactory(wrapperInstance, 2)
                val baseNativeProvider = NativeDependencyProvider(wrapper, 0)
                val nativeAdapter = ProviderAdapter(baseNativeProvider, 10)
                val nativeConfigProvider = NativeDependencyProvider(wrapper, 2)
                val fourthNativeProvider = NativeDependencyProvider(wrapper, 3)
                val domainStateProvider = DomainToolsProvider(domainTools, 1)
                val selectorProvider = DomainToolsProvider(domainTools, 3)
                // The primary constructor with variant 7 falls to the else branch. Its slots must
                // match those casts: secondInput is native selector 2, thirdInput is domain
                // selector 1, fifthInput is domain selector 3, and mainProvider is the store. It
                // is passed on unwrapped.
                val cardsFactory = FeatureFactory(
                    tools.domainToolsProvider,
                    nativeConfigProvider,
                    domainStateProvider,
                    tools.methodStoreProvider,
                    tools.loggingToolsProvider,
                    selectorProvider,
                    7
                )
                val networkToolsProvider = NetworkToolsProvider(networkTools, 0)
                val featureProviders = FeatureProviders(
                    tools.domainToolsFactory,
                    tools.loggingToolsFactory,
                    tools.paymentToolsFactory,
                    tools.platformToolsFactory,
                    tools.pairedProvider,
                    wrapperCheck,
                    tools.firstNativeProvider,
                    nativeAdapter,
                    tools.combinedProvider,
                    tools.secondNativeProvider,
                    nativeConfigProvider,
                    fourthNativeProvider,
                    tools.moduleProvider,
                    tools.methodStoreProvider,
                    cardsFactory,
                    networkToolsProvider
                )
                val thirdDomainProvider = DomainToolsProvider(domainTools, 2)
                val assembled = AssembledProvider(
                    tools.compositeProvider,
                    tools.moduleProvider,
                    tools.combinedProvider,
                    tools.methodStoreProvider,
                    featureProviders,
                    tools.loggingToolsProvider,
                    thirdDomainProvider,
                    1
                )
                // Assigned last because AssembledProvider reads compositeProvider, moduleProvider,
                // combinedProvider and methodStoreProvider from tools.
                tools.assembledProvider = b_2.b(a_2(assembled))
                tools
            }
            1 -> {
                // Both invoice values come through the b property of c_2 instances and may be
                // null. The config is read from the SettingsProvider's module rather than from its
                // get().
                val invoiceParams = (firstInput as c_2<*>).b as InvoiceParams?
                val invoiceOptions = (thirdInput as c_2<*>).b as InvoiceOptions?
                val config = (fourthInput as SettingsProvider).module.config
                val tracker = mainProvider.get() as AnalyticsTracker?
                (fifthInput as SettingsProvider).get()
                val defaults = DefaultConfig.INSTANCE
                val formatter = (secondInput as f_2<*>).get() as MessageFormatter?
                CheckoutModel(invoiceParams, invoiceOptions, config, tracker, defaults, formatter)
            }
            2 -> {
                // Repository, device info and logger are nullable casts. cardsHolder and
                // paymentMethodSelector are non-null casts that fail if their providers return
                // null.
                val repository = (firstInput as PurchaseProvider).get() as PurchaseRepository?
                val deviceInfo = (thirdInput as PlatformToolsProvider).get() as DeviceInfo?
                val scope = ((fourthInput as DependencyProvider).dependencies as AppInitParams).scope
                val logger = (fifthInput as LoggingToolsProvider).get() as PaylibLogger?
                val cardsHolder = mainProvider.get() as CardsHolder
                val paymentMethodSelector = (secondInput as f_2<*>).get() as PaymentMethodSelector
                PaymentMethodsModel(repository, deviceInfo, scope, logger, cardsHolder, paymentMethodSelector)
            }
            3 -> {
                // The HTTP client and token watcher must be non-null; logger, settings and client
                // info may be null.
                val okHttpClient = mainProvider.get() as w_2
                val tokenWatcher = (secondInput as f_2<*>).get() as TokenWatcher
                // This is read from the dependencies property, not get(), so the provider's
                // selector does not affect it; only clientConfig reaches NetworkClient.
                val paymentDependencies = (firstInput as PaymentDependencyProvider).dependencies
                val logger = (thirdInput as LoggingToolsProvider).get() as PaylibLogger?
                val settings = (fourthInput as PlatformBoundProvider).get() as NetworkSettings?
                val clientInfo = (fifthInput as PaymentDependencyProvider).get() as ClientInfo?
                NetworkClient(okHttpClient, logger, tokenWatcher, paymentDependencies.clientConfig, settings, clientInfo)
            }
            4 -> {
                // The three flags are non-null Boolean casts, so a provider returning null or a
                // non-Boolean throws here.
                val config = (firstInput as SettingsProvider).module.config
                (secondInput as SettingsProvider).get()
                val defaults = DefaultConfig.INSTANCE
                val analytics = mainProvider.get() as ScreenAnalytics?
                val firstFlag = (thirdInput as SettingsProvider).get() as Boolean
                val secondFlag = (fourthInput as SettingsProvider).get() as Boolean
                val thirdFlag = (fifthInput as SettingsProvider).get() as Boolean
                ScreenController(config, defaults, analytics, firstFlag, secondFlag, thirdFlag)
            }
            5 -> {
                // Only the flag is non-null; navigator, options and both trackers may be null.
                val navigator = mainProvider.get() as ScreenNavigator?
                (firstInput as SettingsProvider).get()
                val defaults = DefaultConfig.INSTANCE
                val options = (fourthInput as SettingsProvider).get() as DisplayOptions?
                val tracker = (secondInput as f_2<*>).get() as InvoiceTracker?
                val analyticsTracker = (thirdInput as f_2<*>).get() as AnalyticsTracker?
                val flag = (fifthInput as SettingsProvider).get() as Boolean
                ScreenModel(navigator, defaults, options, tracker, analyticsTracker, flag)
            }
            6 -> {
                // No secondary constructor selects variant 6, so only the primary constructor
                // reaches this branch. It is the one branch that casts an input to a_2.
                val methodsModel = (firstInput as DomainToolsProvider).get() as PaymentMethodsModel?
                val flow = (secondInput as a_2<*>).get() as PaymentFlow?
                val bridge = (thirdInput as PaymentProvider).get() as NativeBridge?
                val router = mainProvider.get() as Router?
                val deviceInfo = (fourthInput as PlatformToolsProvider).get() as DeviceInfo?
                val resultHandler = (fifthInput as PaymentProvider).get() as ResultHandler?
                PaymentController(methodsModel, flow, bridge, router, deviceInfo, resultHandler)
            }
            else -> {
                // Reached by the variant-7 factory built in variant 0 and by any number outside 0
                // to 6. All six casts are nullable, so null results pass through.
                val methodsModel = (firstInput as DomainToolsProvider).get() as PaymentMethodsModel?
                val nativeConfig = (secondInput as NativeDependencyProvider).get() as NativeConfig?
                val domainState = (thirdInput as DomainToolsProvider).get() as DomainState?
                val methodStore = mainProvider.get() as PaymentMethodStore?
                val logger = (fourthInput as LoggingToolsProvider).get() as PaylibLogger?
                val selector = (fifthInput as DomainToolsProvider).get() as PaymentMethodSelector?
                CardsController(methodsModel, nativeConfig, domainState, methodStore, logger, selector)
            }
        }
    }
}
