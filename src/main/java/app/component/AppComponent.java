/*
 * Builds a fixed graph of providers once, in the constructor, and exposes three of its results
 * through getters. Leaf providers are AppsApiClient instances that share stringsProvider and
 * differ by an integer, constructor arguments wrapped in InstanceSupplier, and sources taken from
 * platformModule. Most composite providers are a factory over earlier providers, wrapped as
 * CachingSource.wrap(new DelegateSource(factory)). Two DelegateSource placeholders,
 * bindingRegistry and registryProvider, start empty and are handed to factories early. They get
 * their delegates only near the end, which closes the dependency cycles. coreProvider is the hub
 * that most later factories take.
 */
package app.component;

import adapter.SingleFactory;

import android.view.ContextThemeWrapper;

import app.cards.CrashData;

import app.navigation3.NavigationFactory;

import app.payment.factory.FeatureFactory;

import app.payment.factory.DependencyFactory;

import app.payment.factory.PairFactory;

import binding.CachingSource;

import binding.DelegateSource;

import binding.InstanceSupplier;

import binding.SetSupplier;

import binding.Supplier;

import clock.ClockDefaults;

import combine.DualFactory;

import core.AdResult;

import core.AppInfo;

import core.CompositeBinder;

import core.CoreDefaults;

import core.IconBinding;

import div.binder.BinderFactory;

import div.binder.StateBinder;

import div.binder.ErrorWrapper;

import div.binder.RendererFactory;

import div.binder.BackgroundDefaults;

import guard.Guards;

import imageloading.AppCompanion;

import imageloading.AppComponents;

import imageloading.AppsApiClient;

import imageloading.AppExtras;

import layout.LayoutConfig;

import layout.ThemeConfig;

import schedule.ExecutorDefaults;

import schedule.SchedulerFactory;

import session.FocusDefaults;

import session.UserSession;

import tracking.TrackerDefaults;

import wiring.MultiFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is public, final and assigned exactly once in the constructor. The getters only read
 * fields, so they work on any fully constructed instance.
 */
public final class AppComponent implements ComponentApi {
    /**
     * Holds this same instance and is assigned first in the constructor.
     */
    public final AppComponent self;
    public final AppCompanion stringsProvider;
    public final LayoutConfig layoutConfig;
    public final ThemeConfig themeConfig;
    public final AppComponents viewFactory;
    /**
     * Wraps the constructor's baseContext. It feeds the first ProductJsonSerializer and, at the
     * end of the constructor, the DependencyFactory behind translationProvider.
     */
    public final InstanceSupplier contextProvider;
    public final Supplier themedContextProvider;
    public final AppsApiClient resourceLoader;
    public final Supplier colorScheme;
    public final Supplier densityProvider;
    public final Supplier sizeProvider;
    public final Supplier shapeProvider;
    public final AppsApiClient motionProvider;
    public final Supplier elevationProvider;
    public final Supplier animationProvider;
    public final AppsApiClient iconProvider;
    public final Supplier drawableProvider;
    /**
     * Starts with no target and gets a delegate only near the end of the constructor, after
     * timelineFactory and schedulerFactory already hold it.
     */
    public final DelegateSource bindingRegistry;
    public final AppsApiClient lifecycleProvider;
    public final AppsApiClient resourceProvider;
    public final AppsApiClient imageLoader;
    public final AppsApiClient fontProvider;
    public final Supplier styleProvider;
    public final Supplier attrsProvider;
    public final Supplier viewStateProvider;
    public final Supplier stateRegistry;
    public final AppsApiClient menuProvider;
    public final AppsApiClient toolbarProvider;
    public final AppsApiClient navigationProvider;
    public final Supplier routeProvider;
    public final Supplier screenProvider;
    public final Supplier timeZoneProvider;
    public final Supplier clockProvider;
    public final Supplier timelineProvider;
    public final AppsApiClient actionProvider;
    public final AppsApiClient eventProvider;
    public final AppsApiClient handlerProvider;
    public final Supplier pipelineProvider;
    public final Supplier consumerProvider;
    public final Supplier producerProvider;
    public final Supplier coreProvider;
    public final AppsApiClient inputProvider;
    public final AppsApiClient outputProvider;
    public final Supplier channelProvider;
    public final AppsApiClient sinkProvider;
    public final Supplier observerProvider;
    public final Supplier executorProvider;
    public final Supplier schedulerProvider;
    /**
     * Second empty placeholder. Its eventual delegate is the wrapped CompositeBinder, so
     * getCoreDelegate reads through it.
     */
    public final DelegateSource registryProvider;
    public final Supplier bridgeProvider;
    public final Supplier adapterProvider;
    public final AppsApiClient layerProvider;
    public final Supplier renderProvider;
    public final Supplier compositorProvider;
    public final Supplier rendererProvider;
    public final Supplier painterProvider;
    public final AppsApiClient canvasProvider;
    public final Supplier surfaceProvider;
    public final Supplier backgroundProvider;
    public final Supplier overlayProvider;
    public final Supplier gestureProvider;
    public final Supplier dragProvider;
    public final AppsApiClient scrollProvider;
    public final Supplier focusProvider;
    public final InstanceSupplier cursorProvider;
    public final InstanceSupplier hapticProvider;
    public final Supplier soundProvider;
    public final Supplier vibrationProvider;
    public final Supplier accessibilityProvider;
    public final Supplier storageProvider;
    public final AppsApiClient cacheProvider;
    /**
     * sessionStore, authProvider and settingsProvider hold their factories directly, not through
     * CachingSource.wrap, and are handed to CompositeBinder in that form.
     */
    public final NavigationFactory sessionStore;
    public final PairFactory authProvider;
    public final Supplier tokenProvider;
    public final AppsApiClient preferenceProvider;
    public final FeatureFactory settingsProvider;
    public final Supplier featureFlagProvider;
    public final Supplier experimentProvider;
    public final Supplier trackerProvider;
    public final Supplier analyticsProvider;
    public final Supplier loggerProvider;
    public final Supplier metricsProvider;
    public final Supplier userProvider;
    public final Supplier localeProvider;
    public final Supplier translationProvider;
    /**
     * Built from four platform plugin sources plus an empty list; pluginHostProvider is the only
     * provider here that takes it.
     */
    public final SetSupplier pluginProvider;
    public final Supplier pluginHostProvider;
    public final AppsApiClient lifecycleHookProvider;

    /**
     * platformModule supplies the size, elevation, style and sound sources, the extras, the locale
     * factory and four plugin sources; zIndex is used only by the first ProductJsonSerializer. The
     * statements run in dependency order: each provider passed to a factory is assigned on an
     * earlier line. The two placeholders are the exception, and their delegates come last.
     */
    public AppComponent(PlatformModule platformModule, AppCompanion stringsProvider, ContextThemeWrapper baseContext, Integer zIndex, AppComponents viewFactory, LayoutConfig layoutConfig, ThemeConfig themeConfig) {
        this.self = this;
        this.stringsProvider = stringsProvider;
        this.layoutConfig = layoutConfig;
        this.themeConfig = themeConfig;
        this.viewFactory = viewFactory;
        // The context and zIndex are wrapped in InstanceSupplier so that ProductJsonSerializer
        // receives them as suppliers, alongside appsApiClient.
        InstanceSupplier contextSupplier = InstanceSupplier.of(baseContext);
        this.contextProvider = contextSupplier;
        InstanceSupplier zIndexSupplier = InstanceSupplier.of(zIndex);
        // Local clients like this one feed only the factory on the following lines and are not
        // kept in a field. The integer is all that tells the many AppsApiClient instances apart.
        AppsApiClient appsApiClient = new AppsApiClient(stringsProvider, 23);
        ProductJsonSerializer productJsonSerializer = new ProductJsonSerializer(contextSupplier, zIndexSupplier, appsApiClient, 0);
        DelegateSource themedSource = new DelegateSource(productJsonSerializer);
        // The serializer is wrapped twice, first in a DelegateSource and then through
        // CachingSource.wrap, the same wrapping used for most factory-built providers below.
        this.themedContextProvider = CachingSource.wrap(themedSource);
        this.resourceLoader = new AppsApiClient(stringsProvider, 25);
        AppsApiClient appsApiClient2 = new AppsApiClient(stringsProvider, 26);
        AppsApiClient appsApiClient3 = new AppsApiClient(stringsProvider, 15);
        DualFactory colorFactory = new DualFactory(appsApiClient2, appsApiClient3, 4);
        this.colorScheme = CachingSource.wrap(new DelegateSource(colorFactory));
        AppsApiClient appsApiClient4 = new AppsApiClient(stringsProvider, 19);
        SingleFactory densityFactory = new SingleFactory(appsApiClient4, 0);
        this.densityProvider = CachingSource.wrap(new DelegateSource(densityFactory));
        Supplier sizeDependency = platformModule.sizeSupplier;
        // Takes resourceLoader, colorScheme and densityProvider, so those three must be assigned
        // before this line, plus platformModule's size supplier.
        MultiFactory sizeFactory = new MultiFactory(this.resourceLoader, this.colorScheme, this.densityProvider, sizeDependency, 3);
        this.sizeProvider = CachingSource.wrap(new DelegateSource(sizeFactory));
        // CoreDefaults.SHAPE_FACTORY is a static object, so every AppComponent wraps the same
        // factory instance in its own DelegateSource and CachingSource.
        this.shapeProvider = CachingSource.wrap(new DelegateSource(CoreDefaults.SHAPE_FACTORY));
        this.motionProvider = new AppsApiClient(stringsProvider, 16);
        InstanceSupplier elevationDependency = platformModule.elevationSource;
        DualFactory elevationFactory = new DualFactory(elevationDependency, this.motionProvider, 2);
        this.elevationProvider = CachingSource.wrap(new DelegateSource(elevationFactory));
        // Pulls together five providers built above. The bridge, surface, overlay, drag and state
        // factories take it later, as does the factory behind bindingRegistry.
        NavigationFactory animationFactory = new NavigationFactory(this.themedContextProvider, this.sizeProvider, this.shapeProvider, this.motionProvider, this.elevationProvider, 4);
        this.animationProvider = CachingSource.wrap(new DelegateSource(animationFactory));
        this.iconProvider = new AppsApiClient(stringsProvider, 11);
        // drawableProvider and, further down, stateRegistry both wrap an IconBinding over the same
        // iconProvider. They differ only in the integer, 1 versus 0, and are separate providers.
        IconBinding drawableBinding = new IconBinding(this.iconProvider, 1);
        this.drawableProvider = CachingSource.wrap(new DelegateSource(drawableBinding));
        // Created with no target and passed to timelineFactory and schedulerFactory before
        // setDelegate fills it. A get that reached it during construction would find no delegate
        // yet.
        this.bindingRegistry = new DelegateSource();
        this.lifecycleProvider = new AppsApiClient(stringsProvider, 13);
        this.resourceProvider = new AppsApiClient(stringsProvider, 4);
        this.imageLoader = new AppsApiClient(stringsProvider, 9);
        this.fontProvider = new AppsApiClient(stringsProvider, 0);
        AppsApiClient appsApiClient5 = new AppsApiClient(stringsProvider, 24);
        AppsApiClient appsApiClient6 = new AppsApiClient(stringsProvider, 27);
        Supplier supplier = platformModule.styleSupplier;
        ProductJsonSerializer productJsonSerializer2 = new ProductJsonSerializer(supplier, appsApiClient5, appsApiClient6, 4);
        this.styleProvider = CachingSource.wrap(new DelegateSource(productJsonSerializer2));
        // Combines the resource, image, font and style providers; viewStateProvider, which
        // getNavigator reads, is built on top of it.
        MultiFactory attrsFactory = new MultiFactory(this.resourceProvider, this.imageLoader, this.fontProvider, this.styleProvider, 9);
        this.attrsProvider = CachingSource.wrap(new DelegateSource(attrsFactory));
        AppSerializer appSerializer = new AppSerializer(this.attrsProvider, 7);
        this.viewStateProvider = CachingSource.wrap(new DelegateSource(appSerializer));
        IconBinding stateBinding = new IconBinding(this.iconProvider, 0);
        this.stateRegistry = CachingSource.wrap(new DelegateSource(stateBinding));
        this.menuProvider = new AppsApiClient(stringsProvider, 6);
        this.toolbarProvider = new AppsApiClient(stringsProvider, 5);
        this.navigationProvider = new AppsApiClient(stringsProvider, 10);
        SingleFactory routeFactory = new SingleFactory(this.navigationProvider, 6);
        this.routeProvider = CachingSource.wrap(new DelegateSource(routeFactory));
        // screenProvider depends on stateRegistry, menuProvider, toolbarProvider and
        // routeProvider, and routeProvider itself sits over navigationProvider.
        MultiFactory screenFactory = new MultiFactory(this.stateRegistry, this.menuProvider, this.toolbarProvider, this.routeProvider, 2);
        this.screenProvider = CachingSource.wrap(new DelegateSource(screenFactory));
        this.clockProvider = CachingSource.wrap(new DelegateSource(ClockDefaults.CLOCK_FACTORY));
        // This is where the graph first reaches the unfilled bindingRegistry. coreProvider takes
        // timelineProvider, so every consumer of coreProvider is tied into the cycle.
        NavigationFactory timelineFactory = new NavigationFactory(this.bindingRegistry, this.lifecycleProvider, this.viewStateProvider, this.screenProvider, this.clockProvider);
        this.timelineProvider = CachingSource.wrap(new DelegateSource(timelineFactory));
        this.actionProvider = new AppsApiClient(stringsProvider, 21);
        this.eventProvider = new AppsApiClient(stringsProvider, 18);
        this.handlerProvider = new AppsApiClient(stringsProvider, 17);
        // Reuses the font, resource and style providers together with three fresh clients. The
        // resulting pipelineProvider feeds consumerProvider and reappears in the overlay, drag and
        // state factories.
        FeatureFactory featureFactory = new FeatureFactory(this.fontProvider, this.resourceProvider, this.styleProvider, this.actionProvider, this.eventProvider, this.handlerProvider);
        this.pipelineProvider = CachingSource.wrap(new DelegateSource(featureFactory));
        AppSerializer appSerializer2 = new AppSerializer(this.pipelineProvider, 8);
        this.consumerProvider = CachingSource.wrap(new DelegateSource(appSerializer2));
        SingleFactory producerFactory = new SingleFactory(this.handlerProvider, 8);
        this.producerProvider = CachingSource.wrap(new DelegateSource(producerFactory));
        // Sixteen later constructor calls take coreProvider, more than any other provider here, so
        // most of the graph below hangs off this BinderFactory.
        BinderFactory coreFactory = new BinderFactory(this.drawableProvider, this.timelineProvider, this.consumerProvider, this.producerProvider, 0);
        this.coreProvider = CachingSource.wrap(new DelegateSource(coreFactory));
        this.inputProvider = new AppsApiClient(stringsProvider, 1);
        this.outputProvider = new AppsApiClient(stringsProvider, 14);
        // channelProvider pairs the input and output clients; observerProvider,
        // featureFlagProvider and experimentProvider take it.
        DualFactory channelFactory = new DualFactory(this.inputProvider, this.outputProvider, 15);
        this.channelProvider = CachingSource.wrap(new DelegateSource(channelFactory));
        this.sinkProvider = new AppsApiClient(stringsProvider, 20);
        MultiFactory observerFactory = new MultiFactory(this.coreProvider, this.channelProvider, this.iconProvider, this.sinkProvider, 12);
        this.observerProvider = CachingSource.wrap(new DelegateSource(observerFactory));
        this.executorProvider = CachingSource.wrap(new DelegateSource(ExecutorDefaults.EXECUTOR_FACTORY));
        // Takes the bindingRegistry placeholder with 0. The same class with 1 later builds the
        // delegate for bindingRegistry itself, from animationProvider and registryProvider.
        SchedulerFactory schedulerFactory = new SchedulerFactory(this.executorProvider, this.bindingRegistry, 0);
        this.schedulerProvider = CachingSource.wrap(new DelegateSource(schedulerFactory));
        // From here until setDelegate near the end, the bridge, painter, surface, overlay and
        // state factories receive this still-empty placeholder.
        this.registryProvider = new DelegateSource();
        ErrorWrapper errorWrapper = new ErrorWrapper(this.coreProvider, this.animationProvider, this.schedulerProvider, this.executorProvider, this.registryProvider, this.clockProvider);
        this.bridgeProvider = CachingSource.wrap(new DelegateSource(errorWrapper));
        AppSerializer appSerializer3 = new AppSerializer(this.coreProvider, 9);
        this.adapterProvider = CachingSource.wrap(new DelegateSource(appSerializer3));
        this.layerProvider = new AppsApiClient(stringsProvider, 3);
        AppExtras extras = platformModule.extras;
        DualFactory renderFactory = new DualFactory(this.layerProvider, extras, 13);
        this.renderProvider = CachingSource.wrap(new DelegateSource(renderFactory));
        // compositorProvider and rendererProvider come from RendererFactory with identical
        // arguments; only the last integer, 1 versus 0, distinguishes them.
        RendererFactory rendererFactory = new RendererFactory(this.coreProvider, this.iconProvider, this.renderProvider, this.clockProvider, 1);
        this.compositorProvider = CachingSource.wrap(new DelegateSource(rendererFactory));
        RendererFactory rendererFactory2 = new RendererFactory(this.coreProvider, this.iconProvider, this.renderProvider, this.clockProvider, 0);
        this.rendererProvider = CachingSource.wrap(new DelegateSource(rendererFactory2));
        MultiFactory painterFactory = new MultiFactory(this.coreProvider, this.schedulerProvider, this.executorProvider, this.registryProvider, 11);
        this.painterProvider = CachingSource.wrap(new DelegateSource(painterFactory));
        this.canvasProvider = new AppsApiClient(stringsProvider, 12);
        NavigationFactory surfaceFactory = new NavigationFactory(this.coreProvider, this.animationProvider, this.registryProvider, this.executorProvider, this.canvasProvider, 8);
        this.surfaceProvider = CachingSource.wrap(new DelegateSource(surfaceFactory));
        this.backgroundProvider = CachingSource.wrap(new DelegateSource(BackgroundDefaults.BACKGROUND_FACTORY));
        ErrorWrapper errorWrapper2 = new ErrorWrapper(this.coreProvider, this.animationProvider, this.registryProvider, this.executorProvider, this.pipelineProvider, this.backgroundProvider);
        this.overlayProvider = CachingSource.wrap(new DelegateSource(errorWrapper2));
        SingleFactory gestureFactory = new SingleFactory(this.outputProvider, 2);
        this.gestureProvider = CachingSource.wrap(new DelegateSource(gestureFactory));
        // CrashData takes nine providers from the layout, gesture, pipeline and context branches,
        // so dragProvider depends on much of the earlier graph.
        CrashData crashData = new CrashData(this.coreProvider, this.animationProvider, this.sizeProvider, this.gestureProvider, this.pipelineProvider, this.resourceProvider, this.viewStateProvider, this.executorProvider, this.themedContextProvider);
        this.dragProvider = CachingSource.wrap(new DelegateSource(crashData));
        this.scrollProvider = new AppsApiClient(stringsProvider, 8);
        this.focusProvider = CachingSource.wrap(new DelegateSource(FocusDefaults.FOCUS_FACTORY));
        // cursorProvider wraps the themeConfig argument and hapticProvider wraps layoutConfig; the
        // FeatureFactory behind vibrationProvider takes both.
        this.cursorProvider = InstanceSupplier.of(themeConfig);
        this.hapticProvider = InstanceSupplier.of(layoutConfig);
        Supplier supplier2 = platformModule.soundSupplier;
        AppSerializer appSerializer4 = new AppSerializer(supplier2, 2);
        this.soundProvider = CachingSource.wrap(new DelegateSource(appSerializer4));
        FeatureFactory featureFactory2 = new FeatureFactory(this.cursorProvider, this.hapticProvider, this.fontProvider, this.clockProvider, this.resourceProvider, this.soundProvider);
        this.vibrationProvider = CachingSource.wrap(new DelegateSource(featureFactory2));
        // accessibilityProvider and tokenProvider below both come from PairFactory over the same
        // clock and vibration providers, separated only by 2 versus 1.
        PairFactory accessibilityFactory = new PairFactory(this.clockProvider, this.vibrationProvider, 2);
        this.accessibilityProvider = CachingSource.wrap(new DelegateSource(accessibilityFactory));
        // StateBinder takes thirteen providers, including the registryProvider placeholder, so
        // storageProvider is part of the cycle closed at the end.
        StateBinder stateBinder = new StateBinder(this.coreProvider, this.animationProvider, this.registryProvider, this.scrollProvider, this.focusProvider, this.pipelineProvider, this.styleProvider, this.schedulerProvider, this.executorProvider, this.resourceProvider, this.viewStateProvider, this.clockProvider, this.accessibilityProvider);
        this.storageProvider = CachingSource.wrap(new DelegateSource(stateBinder));
        this.cacheProvider = new AppsApiClient(stringsProvider, 7);
        this.sessionStore = new NavigationFactory(this.coreProvider, this.cacheProvider, this.menuProvider, this.toolbarProvider, this.routeProvider, 6);
        this.authProvider = new PairFactory(this.coreProvider, this.backgroundProvider, 12);
        PairFactory tokenFactory = new PairFactory(this.clockProvider, this.vibrationProvider, 1);
        this.tokenProvider = CachingSource.wrap(new DelegateSource(tokenFactory));
        this.preferenceProvider = new AppsApiClient(stringsProvider, 2);
        this.settingsProvider = new FeatureFactory(this.coreProvider, this.resourceProvider, this.outputProvider, this.tokenProvider, this.clockProvider, this.preferenceProvider);
        // featureFlagProvider and experimentProvider share all four inputs and differ only in
        // BinderFactory's integer, 1 versus 2.
        BinderFactory featureFlagFactory = new BinderFactory(this.coreProvider, this.channelProvider, this.accessibilityProvider, this.clockProvider, 1);
        this.featureFlagProvider = CachingSource.wrap(new DelegateSource(featureFlagFactory));
        BinderFactory experimentFactory = new BinderFactory(this.coreProvider, this.channelProvider, this.accessibilityProvider, this.clockProvider, 2);
        this.experimentProvider = CachingSource.wrap(new DelegateSource(experimentFactory));
        this.trackerProvider = CachingSource.wrap(new DelegateSource(TrackerDefaults.TRACKER_FACTORY));
        MultiFactory analyticsFactory = new MultiFactory(this.coreProvider, this.tokenProvider, this.fontProvider, this.trackerProvider, 13);
        this.analyticsProvider = CachingSource.wrap(new DelegateSource(analyticsFactory));
        // CompositeBinder gathers nineteen providers, including the ones that depend on the
        // placeholders. Once wrapped, it becomes registryProvider's delegate.
        CompositeBinder compositeBinder = new CompositeBinder(this.shapeProvider, this.observerProvider, this.bridgeProvider, this.adapterProvider, this.compositorProvider, this.rendererProvider, this.painterProvider, this.surfaceProvider, this.overlayProvider, this.dragProvider, this.storageProvider, this.sessionStore, this.authProvider, this.settingsProvider, this.featureFlagProvider, this.experimentProvider, this.analyticsProvider, this.routeProvider, this.backgroundProvider);
        // The two delegates close the cycles that the factories above depend on.
        DelegateSource.setDelegate(this.registryProvider, CachingSource.wrap(new DelegateSource(compositeBinder)));
        // Takes registryProvider, which has just received its delegate. The result becomes the
        // delegate of bindingRegistry, the placeholder that timelineFactory and schedulerFactory
        // captured earlier.
        SchedulerFactory registryFactory = new SchedulerFactory(this.animationProvider, this.registryProvider, 1);
        DelegateSource.setDelegate(this.bindingRegistry, CachingSource.wrap(new DelegateSource(registryFactory)));
        // None of the providers built from here on is taken by CompositeBinder or by either
        // placeholder, so they stand outside the cycle that was just closed.
        DualFactory loggerFactory = new DualFactory(this.fontProvider, this.clockProvider, 11);
        this.loggerProvider = CachingSource.wrap(new DelegateSource(loggerFactory));
        AppSerializer appSerializer5 = new AppSerializer(this.trackerProvider, 4);
        this.metricsProvider = CachingSource.wrap(new DelegateSource(appSerializer5));
        DualFactory userFactory = new DualFactory(this.scrollProvider, this.focusProvider, 10);
        this.userProvider = CachingSource.wrap(new DelegateSource(userFactory));
        // The locale branch comes straight from platformModule's DualFactory, wrapped in a
        // SingleFactory with 3.
        DualFactory localeDependency = platformModule.localeFactory;
        SingleFactory localeFactory = new SingleFactory(localeDependency, 3);
        this.localeProvider = CachingSource.wrap(new DelegateSource(localeFactory));
        // translationProvider depends only on the base context, through DependencyFactory with 3.
        DependencyFactory dependencyFactory = new DependencyFactory(this.contextProvider, 3);
        this.translationProvider = CachingSource.wrap(new DelegateSource(dependencyFactory));
        this.timeZoneProvider = CachingSource.wrap(new DelegateSource(CoreDefaults.TIME_ZONE_FACTORY));
        int marker = SetSupplier.marker;
        // Holds exactly four entries: each platform plugin source passes through
        // Guards.checkSource before it is added. SetSupplier receives this list together with an
        // empty one.
        List plugins = new ArrayList<>(4);
        List emptyPlugins = Collections.emptyList();
        plugins.add(Guards.checkSource(platformModule.firstPlugin));
        plugins.add(Guards.checkSource(platformModule.secondPlugin));
        plugins.add(Guards.checkSource(platformModule.thirdPlugin));
        plugins.add(Guards.checkSource(platformModule.fourthPlugin));
        this.pluginProvider = new SetSupplier(plugins, emptyPlugins);
        // pluginHostProvider is built over the plugin SetSupplier, so it sees the four checked
        // sources.
        SingleFactory pluginHostFactory = new SingleFactory(this.pluginProvider, 1);
        this.pluginHostProvider = CachingSource.wrap(new DelegateSource(pluginHostFactory));
        this.lifecycleHookProvider = new AppsApiClient(stringsProvider, 22);
    }

    /**
     * Resolves through registryProvider, so it yields what the wrapped CompositeBinder produces.
     * The cast throws ClassCastException if that value is not an AppInfo.
     */
    public final AppInfo getCoreDelegate() {
        return (AppInfo) this.registryProvider.get();
    }

    /**
     * Resolves userProvider, the DualFactory over scrollProvider and focusProvider, and casts the
     * result to UserSession.
     */
    public final UserSession getUserSession() {
        return (UserSession) this.userProvider.get();
    }

    /**
     * Resolves viewStateProvider, built by AppSerializer over attrsProvider, and casts the result
     * to AdResult.
     */
    public final AdResult getNavigator() {
        return (AdResult) this.viewStateProvider.get();
    }
}
