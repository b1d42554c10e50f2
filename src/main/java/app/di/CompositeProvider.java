/*
 * Assembles a FlowGraph from sixteen injected providers. The constructor only stores them. Each
 * get call resolves the typed dependencies in a fixed order and passes them to a new FlowGraph,
 * together with the four InstanceSuppliers, which it does not resolve.
 */
package app.di;

import adapter.SingleFactory;

import app.coroutine.state2.OpenBankAppInteractor;

import app.payment.factory.DependencyFactory;

import app.payment.factory.FeatureFactory;

import binding.InstanceSupplier;

import binding.Supplier;

import combine.DualFactory;

import config.PaylibConfig;

import deeplink.DeeplinkLauncher;

import welritec.selection.Analytics;

import payment.flow.FinishCodeReceiver;

import payment.flow.FlowController;

import payment.flow.WelritecStateManager;

import storage.StorageGateway;

/**
 * Implements Supplier, so it offers the same get contract as the providers it holds.
 */
public final class CompositeProvider implements Supplier {
    public final DependencyFactory loggerSource;
    /**
     * A PageProvider whose result get casts to DeeplinkLauncher. That matches PageProvider's kind
     * 2 branch, which falls back to a fresh DefaultDeeplinkLauncher.
     */
    public final PageProvider apiProvider;
    public final Supplier sessionProvider;
    public final DualFactory prefsStore;
    public final Supplier userProvider;
    /**
     * A RepositoryProvider whose result get casts to StorageGateway, the type returned by that
     * class's kind 0 branch.
     */
    public final RepositoryProvider graphProvider;
    public final InstanceSupplier contextProvider;
    public final InstanceSupplier clockProvider;
    public final PageProvider authProvider;
    public final PageProvider cacheSource;
    public final SingleFactory telemetry;
    public final PageProvider ioProvider;
    public final InstanceSupplier dispatcherProvider;
    public final Supplier repositoryProvider;
    public final FeatureFactory clockSource;
    public final InstanceSupplier scopeProvider;

    public CompositeProvider(InstanceSupplier contextProvider, InstanceSupplier dispatcherProvider, InstanceSupplier clockProvider, InstanceSupplier scopeProvider, DualFactory prefsStore, DependencyFactory loggerSource, PageProvider cacheSource, SingleFactory telemetry, Supplier repositoryProvider, PageProvider ioProvider, PageProvider apiProvider, PageProvider authProvider, Supplier sessionProvider, Supplier userProvider, FeatureFactory clockSource, RepositoryProvider graphProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        this.scopeProvider = scopeProvider;
        this.prefsStore = prefsStore;
        this.loggerSource = loggerSource;
        this.cacheSource = cacheSource;
        this.telemetry = telemetry;
        this.repositoryProvider = repositoryProvider;
        this.ioProvider = ioProvider;
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.clockSource = clockSource;
        this.graphProvider = graphProvider;
    }

    /**
     * Every call resolves the providers again and constructs a new FlowGraph; whether the resolved
     * values are shared depends on those providers. A provider that yields another type makes its
     * cast throw ClassCastException. An exception from any get stops the call before FlowGraph is
     * built.
     */
    @Override
    public final Object get() {
        PaylibConfig welritecConfig = (PaylibConfig) this.prefsStore.get();
        this.loggerSource.get();
        this.cacheSource.get();
        Analytics analytics = (Analytics) this.telemetry.get();
        FinishCodeReceiver finishCodeReceiver = (FinishCodeReceiver) this.repositoryProvider.get();
        this.ioProvider.get();
        DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher) this.apiProvider.get();
        this.authProvider.get();
        FlowController flowController = (FlowController) this.sessionProvider.get();
        WelritecStateManager welritecStateManager = (WelritecStateManager) this.userProvider.get();
        OpenBankAppInteractor openBankAppInteractor = (OpenBankAppInteractor) this.clockSource.get();
        StorageGateway storageGateway = (StorageGateway) this.graphProvider.get();
        // contextProvider, dispatcherProvider, clockProvider and scopeProvider go in as suppliers,
        // not as resolved values, so they are not read here.
        return new FlowGraph(this.contextProvider, this.dispatcherProvider, this.clockProvider, this.scopeProvider, welritecConfig, analytics, finishCodeReceiver, deeplinkLauncher, flowController, welritecStateManager, openBankAppInteractor, storageGateway);
    }
}
