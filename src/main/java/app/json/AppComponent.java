/*
 * Wires a set of suppliers for one component from a ProductValue, a ProviderHolder, ModuleFields
 * and a ContextHolder. The constructor builds them in dependency order: plain factories first,
 * then client and gateway suppliers wrapped by ScopedSupplier.of, an interactor built on those,
 * and finally paired, store, session and state suppliers wrapped by ReusableSupplier.of. Every
 * field is final and set only here, so later suppliers take earlier fields as inputs.
 */
package app.json;

import app.component.AppSerializer;
import app.di.ClientProvider;
import app.di.StoreProvider;
import app.factory.ContextFactory;
import app.payment.factory.FeatureFactory;
import app.provider.ProviderHolder;
import app.security.ServiceFactory;
import app.sources.ModuleFields;
import app.util.ReusableSupplier;
import app.util.ScopedSupplier;
import app.util.Supplier;
import app.util.SupplierAdapter;
import binding.PairedFactory;
import clients.ClientDefaults;
import features.IndexedFactory;
import holder.ContextHolder;
import pages.PageFactory;
import products.ProductValue;

public final class AppComponent {
    public final Supplier cache;
    public final ContextHolder context;
    public final Supplier firstStoreProvider;
    public final Supplier gatewayProvider;
    public final ModuleFields holder;
    public final Supplier interactorProvider;
    public final Supplier leftProvider;
    public final Supplier rightProvider;
    public final ValueProvider valueProvider;
    public final StoreProvider settingsFactory;
    public final Supplier clientProvider;
    public final ClientProvider repositoryFactory;
    public final ClientProvider storeFactory;
    public final Supplier secondStoreProvider;
    public final Supplier sessionProvider;
    public final Supplier stateProvider;
    public final PageFactory pageFactory;

    public AppComponent(ProductValue source, ProviderHolder providerHolder, ModuleFields moduleFields, ContextHolder context) {
        this.holder = moduleFields;
        this.context = context;
        ServiceFactory defaultTimeout = Defaults.DEFAULT_TIMEOUT;
        // The cache wraps the shared Defaults.DEFAULT_TIMEOUT factory, so every AppComponent
        // starts from the same ServiceFactory instance.
        this.cache = ScopedSupplier.of(new SupplierAdapter(defaultTimeout));

        // These four are used as they are, with no ScopedSupplier or ReusableSupplier around them.
        this.pageFactory = new PageFactory(moduleFields, 3);
        this.repositoryFactory = new ClientProvider(context, 4);
        this.valueProvider = new ValueProvider(source, 0);
        this.settingsFactory = new StoreProvider(providerHolder, 2);

        ServiceFactory clientSupplier = ClientDefaults.FACTORY;
        SupplierAdapter clientInner = new SupplierAdapter(clientSupplier);
        this.clientProvider = ScopedSupplier.of(clientInner);

        // gatewayFactory reads clientProvider by simple name, which must already be assigned for
        // the constructor to compile.
        AppSerializer gatewayFactory = new AppSerializer(clientProvider, 3);
        SupplierAdapter gatewayInner = new SupplierAdapter(gatewayFactory);
        this.gatewayProvider = ScopedSupplier.of(gatewayInner);

        // The interactor takes six inputs, including the scoped gateway and client suppliers, so
        // it must be built after both.
        FeatureFactory interactor = new FeatureFactory(pageFactory, repositoryFactory, valueProvider, settingsFactory, gatewayProvider, clientProvider);
        SupplierAdapter interactorInner = new SupplierAdapter(interactor);
        this.interactorProvider = ScopedSupplier.of(interactorInner);

        // The left and right suppliers use the same two inputs in opposite order: cache then
        // settings versus settings then cache.
        PairedFactory leftFactory = new PairedFactory(cache, settingsFactory);
        SupplierAdapter leftInner = new SupplierAdapter(leftFactory);
        this.leftProvider = ReusableSupplier.of(leftInner);

        PairedFactory rightFactory = new PairedFactory(settingsFactory, cache);
        SupplierAdapter rightInner = new SupplierAdapter(rightFactory);
        this.rightProvider = ReusableSupplier.of(rightInner);

        // storeFactory feeds two ContextFactory instances that differ only in their second
        // argument, 0 and 1.
        this.storeFactory = new ClientProvider(context, 3);

        ContextFactory firstStoreFactory = new ContextFactory(storeFactory, 0);
        SupplierAdapter firstStoreInner = new SupplierAdapter(firstStoreFactory);
        this.firstStoreProvider = ReusableSupplier.of(firstStoreInner);

        ContextFactory secondStoreFactory = new ContextFactory(storeFactory, 1);
        SupplierAdapter secondStoreInner = new SupplierAdapter(secondStoreFactory);
        this.secondStoreProvider = ReusableSupplier.of(secondStoreInner);

        // Session, account and state suppliers each pair a PageFactory over moduleFields with
        // settingsFactory, varying only the two integer arguments.
        PageFactory sessionPage = new PageFactory(moduleFields, 4);
        IndexedFactory sessionFactory = new IndexedFactory(sessionPage, settingsFactory, 16);
        SupplierAdapter sessionInner = new SupplierAdapter(sessionFactory);
        this.sessionProvider = ReusableSupplier.of(sessionInner);

        // the account supplier is created but not stored
        PageFactory accountPage = new PageFactory(moduleFields, 2);
        IndexedFactory accountFactory = new IndexedFactory(accountPage, settingsFactory, 8);
        SupplierAdapter accountInner = new SupplierAdapter(accountFactory);
        ReusableSupplier.of(accountInner);

        PageFactory statePage = new PageFactory(moduleFields, 5);
        IndexedFactory stateFactory = new IndexedFactory(statePage, settingsFactory, 17);
        SupplierAdapter stateInner = new SupplierAdapter(stateFactory);
        this.stateProvider = ReusableSupplier.of(stateInner);
    }
}
