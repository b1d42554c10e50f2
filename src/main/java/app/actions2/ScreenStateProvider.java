/*
 * Supplier that builds a new PaymentViewModel on each get call from ten injected providers. The
 * constructor stores them, and get pulls one value from each, casts it to the type the view model
 * needs and passes all ten in a fixed order. Several field names do not match what the provider
 * yields, so the casts in get are what tie each provider to its role.
 */
package app.actions2;

import account.LimitsData;
import account.ProfileData;
import app.di.ServiceProvider;
import app.di.StoreProvider;
import app.invoice.payment.PaymentModel;
import app.navigation3.NavigationHost;
import app.util.Supplier;
import app.util.SupplierAdapter;
import config.PaymentConfig;
import invoice.InvoiceErrorHandler;
import logging.LoggerFactory;
import pages.PageProvider;
import welritec.paymentways.StateMachine;
import welritec.paymentways.StateMachineProvider;
import welritec.paymentways.WaysRepository;
import settings.PaymentSettings;

// Builds a PaymentViewModel from its injected dependencies.
public final class ScreenStateProvider implements Supplier {
    public final ServiceProvider sessionProvider;
    public final StoreProvider cacheFactory;
    public final ServiceProvider configProvider;
    public final Supplier gatewayProvider;
    public final PageProvider limitsProvider;
    public final PageProvider profileProvider;
    public final Supplier repositoryProvider;
    public final StateMachineProvider stateMachine;
    public final PageProvider settingsProvider;
    public final SupplierAdapter sourceProvider;

    /**
     * Parameter order differs from field order: serviceProvider becomes sessionProvider and
     * serviceProvider2 becomes configProvider, so swapping the two ServiceProvider arguments would
     * still compile but feed get the wrong values.
     */
    public ScreenStateProvider(ServiceProvider serviceProvider, PageProvider profileSupplier, PageProvider settingsSupplier, SupplierAdapter sourceSupplier, PageProvider limitsSupplier, StoreProvider factoryProvider, Supplier gatewaySupplier, Supplier repositorySupplier, StateMachineProvider stateMachineProvider, ServiceProvider serviceProvider2) {
        this.sessionProvider = serviceProvider;
        this.profileProvider = profileSupplier;
        this.settingsProvider = settingsSupplier;
        this.sourceProvider = sourceSupplier;
        this.limitsProvider = limitsSupplier;
        this.cacheFactory = factoryProvider;
        this.gatewayProvider = gatewaySupplier;
        this.repositoryProvider = repositorySupplier;
        this.stateMachine = stateMachineProvider;
        this.configProvider = serviceProvider2;
    }

    @Override
    public final Object get() {
        // Each provider is queried once per get, in this order; a provider yielding the wrong type
        // throws ClassCastException here, before any view model exists.
        PaymentModel paymentModel = (PaymentModel) this.sessionProvider.get();
        ProfileData plusExports = (ProfileData) this.profileProvider.get();
        PaymentSettings plusOtherProviders = (PaymentSettings) this.settingsProvider.get();
        NavigationHost host = (NavigationHost) this.sourceProvider.get();
        LimitsData plusOtherObjectsInArray = (LimitsData) this.limitsProvider.get();
        // cacheFactory supplies the LoggerFactory and gatewayProvider the InvoiceErrorHandler,
        // despite their names.
        LoggerFactory loggerFactory = (LoggerFactory) this.cacheFactory.get();
        InvoiceErrorHandler errorHandler = (InvoiceErrorHandler) this.gatewayProvider.get();
        WaysRepository repository = (WaysRepository) this.repositoryProvider.get();
        StateMachine machine = (StateMachine) this.stateMachine.get();
        PaymentConfig config = (PaymentConfig) this.configProvider.get();
        // Arguments follow the PaymentViewModel constructor order, with limits data and the logger
        // factory between the navigation host and the error handler.
        return new PaymentViewModel(paymentModel, plusExports, plusOtherProviders, host, plusOtherObjectsInArray, loggerFactory, errorHandler, repository, machine, config);
    }
}
