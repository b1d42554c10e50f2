/*
 * Wires the providers and factories that build the classes keyed in viewModelMap, all inside one
 * constructor. Leaf providers pick values from ServiceModule, ModuleFields, AppComponent,
 * ContextHolder and ProviderHolder by index, and factories take those shared instances. Thirteen
 * factories go into a class-keyed map that feeds viewModelSupplier, which in turn feeds
 * routerFactory and the DependencyFactory fields. The wrapper is handed out empty first and only
 * gets its delegate once routerFactory exists, because that chain leads back to the factories
 * already holding it.
 */
package app.di2;

import app.di.ServiceModule;
import app.di.ClientProvider;
import app.di.StoreProvider;
import app.di.ServiceProvider;
import app.json.AppComponent;
import app.provider.ProviderHolder;
import app.sources.ModuleFields;
import holder.ContextHolder;

import app.payment.factory.FeatureFactory;
import app.payment.factory.DependencyFactory;
import app.component.ProviderSwitch;
import app.component.MultiServiceProvider;
import app.navigation3.NavigationFactory;
import app.openbank.BanksViewModel;
import app.openbank.ServiceFactory;
import app.cards.CardsViewModel;
import app.cards.CardsStateFactory;
import app.actions2.ScreenStateProvider;
import app.actions2.ActionsViewModel;
import app.ui.screen.ScreenFactory;
import app.galdebex.MobileConfirmationViewModel;
import div.binder.BinderFactory;
import app.webpayment.WebPaymentViewModel;
import welritec.paymentways.PaymentWaysFactory;
import app.invoice.InvoiceViewModel;
import app.manualupdate.ManualUpdateViewModel;
import app.paymentsuccess.PaymentSuccessViewModel;
import payment.screen.PaymentViewModel;
import app.flow4.DeeplinkResultViewModel;
import app.action.ActionFactory;
import payment.deeplink.DeeplinkFactory;
import app.scope.ScopeFactory;
import app.state.StateFactory;
import app.context.ContextFactory;
import app.args.ArgFactory;
import app.servicelink.ServiceLink;
import app.links.ServiceLinkFactory;

public final class ViewModelGraph {

  public final ServiceModule module;
  public final ProviderHolder holder;
  /**
   * Built from GraphDefaults.FACTORY, an app.security.ServiceFactory rather than the
   * app.openbank.ServiceFactory used for the serviceFactory fields; only navigationFactoryThree
   * reads it.
   */
  public final vb.f_2 serviceFactorySupplier;
  /**
   * Index 4, so get() returns null; it is passed only to navigationFactoryThree.
   */
  public final ModuleProvider moduleProvider;
  public final ModuleProvider moduleProvider3;
  public final ModuleProvider moduleProviderTwo;
  public final ModuleProvider moduleProviderThree;
  public final ClientProvider clientProvider;
  public final ModuleProvider moduleProviderFive;
  /**
   * Created empty and handed to most factories; it receives its delegate at the end of the
   * constructor.
   */
  public final vb.a_2 wrapper;
  /**
   * The only StoreProvider instance; storeProviderForCards in the constructor is another name for
   * it, not a second instance.
   */
  public final StoreProvider storeProvider;
  public final ServiceFactory serviceFactory;
  public final ServiceProvider serviceProviderForCards;
  public final ClientProvider clientProviderForCards;
  public final vb.f_2 limitsSupplier;
  public final ModuleProvider moduleProvider2TwoTwo;
  public final ServiceProvider serviceProviderGateway;
  public final ServiceProvider serviceProviderThree;
  public final vb.f_2 routerSupplier;
  public final ServiceProvider serviceProviderFour;
  /**
   * Not registered in viewModelMap itself; it feeds cardsPresenterFactory and paymentWaysFactory.
   */
  public final CardsStateFactory cardsStateFactory;
  public final vb.f_2 screenStateSupplier;
  public final ServiceProvider serviceProviderFive;
  public final CardsStateFactory cardsPresenterFactory;
  public final ScopeFactory scopeFactorySeven;
  public final ScopeFactory scopeFactoryEight;
  public final CoreProvider coreProvider;
  public final CoreProvider coreProviderB;
  public final ScopeFactory scopeFactoryC;
  public final DeeplinkFactory deeplinkFactory;
  public final CardsStateFactory cardsViewFactory;
  public final StateFactory stateFactory;
  public final ServiceFactory paymentServiceFactory;
  public final ServiceFactory invoiceServiceFactory;
  public final DeeplinkFactory manualDeeplinkFactory;
  public final DeeplinkFactory successDeeplinkFactory;
  public final NavigationFactory navigationFactory;
  public final ScopeFactory scopeFactoryL;
  public final vb.f_2 payerSupplier;
  public final ActionFactory actionFactory;
  public final BinderFactory binderFactory;
  public final ActionFactory actionFactoryTwo;
  public final FeatureFactory featureFactory;
  public final ScreenStateProvider screenStateProvider;
  public final NavigationFactory navigationFactoryS;
  public final NavigationFactory navigationFactoryT;
  /**
   * Built from the class-keyed map; every DependencyFactory below shares it with resourceSupplier.
   */
  public final vb.f_2 viewModelSupplier;
  public final vb.f_2 resourceSupplier;
  public final StateFactory routerFactory;
  public final DependencyFactory paymentDependency;
  public final DependencyFactory cardsDependency;
  public final DependencyFactory scopeDependency;
  public final DependencyFactory invoiceDependency;
  public final DependencyFactory manualDependency;
  public final ProviderSwitch providerSwitch;
  public final DependencyFactory bankDependency;
  public final DependencyFactory successDependency;
  public final DependencyFactory mobileDependency;
  public final StateFactory stateFactoryG;
  public final DependencyFactory webDependency;
  public final DependencyFactory walletDependency;

  public ViewModelGraph(
          ServiceModule module,
          ModuleFields moduleFields,
          AppComponent appComponent,
          ProviderHolder holder,
          ContextHolder contextHolder) {
    this.module = module;
    this.holder = holder;

    // The simple name ServiceFactory in this file means app.openbank.ServiceFactory, so the
    // app.security defaults here and below are written with full names.
    app.security.ServiceFactory defaultFactory = GraphDefaults.FACTORY;
    this.serviceFactorySupplier = vb.b_2.b(new vb.a_2(defaultFactory));

    this.moduleProvider = new ModuleProvider(module, 4);
    // Field names do not follow the index: moduleProvider3 serves welritecStateManager (7),
    // moduleProviderTwo serves analytics (6) and moduleProviderThree serves welritecConfig (0).
    this.moduleProvider3 = new ModuleProvider(module, 7);
    this.moduleProviderTwo = new ModuleProvider(module, 6);
    this.moduleProviderThree = new ModuleProvider(module, 0);
    // clientProvider (index 1) and clientProviderForCards (index 2) share one ContextHolder.
    this.clientProvider = new ClientProvider(contextHolder, 1);
    // AppComponent providers differ only in index: 4 here, then 9, 10, 12, 6, 11, 5, 8, 13 and 7
    // below, each used once.
    ServiceProvider serviceProvider = new ServiceProvider(appComponent, 4);

    // Index 5 returns openBankAppInteractor and index 3 returns finishCodeReceiver; only
    // serviceFactory receives the first.
    ModuleProvider moduleProviderFour = new ModuleProvider(module, 5);
    this.moduleProviderFive = new ModuleProvider(module, 3);
    // Must exist before the factories that take it, since its delegate depends on routerFactory,
    // which is only built after them.
    this.wrapper = new vb.a_2();

    this.storeProvider = new StoreProvider(holder, 1);

    // Registered for BanksViewModel.
    this.serviceFactory = new ServiceFactory(moduleProviderTwo, moduleProviderThree, clientProvider, serviceProvider, moduleProviderFour, moduleProviderFive, wrapper, storeProvider);

    this.serviceProviderForCards = new ServiceProvider(appComponent, 9);
    this.clientProviderForCards = new ClientProvider(contextHolder, 2);
    ArgFactory argFactory = new ArgFactory(moduleProviderTwo, 11);
    // limitsSupplier is reused by many factories below, in one place under the local name
    // supplierLimits.
    this.limitsSupplier = vb.b_2.b(new vb.a_2(argFactory));

    // Index 1 returns deeplinkLauncher; only the router DeeplinkFactory and binderFactory use it.
    this.moduleProvider2TwoTwo = new ModuleProvider(module, 1);
    this.serviceProviderGateway = new ServiceProvider(appComponent, 10);
    ServiceProvider serviceProviderTwo = new ServiceProvider(appComponent, 12);
    this.serviceProviderThree = new ServiceProvider(appComponent, 6);

    DeeplinkFactory deeplinkRouterFactory = new DeeplinkFactory(moduleProvider3, moduleProvider2TwoTwo, serviceProviderGateway, serviceProviderTwo, serviceProviderThree, moduleProviderThree, this.storeProvider, 0);
    // Wrapped with vb.h_2.a rather than vb.b_2.b; cardsStateFactory and paymentServiceFactory
    // consume it.
    this.routerSupplier = vb.h_2.a(new vb.a_2(deeplinkRouterFactory));

    this.serviceProviderFour = new ServiceProvider(appComponent, 11);
    this.cardsStateFactory = new CardsStateFactory(serviceProviderForCards, moduleProviderTwo, clientProviderForCards, moduleProviderThree, this.limitsSupplier, routerSupplier, this.storeProvider, wrapper, serviceProviderFour);
    // DEFAULT_SIZE is an app.security.ServiceFactory; screenStateSupplier feeds
    // cardsPresenterFactory and serviceFactoryLocal.
    app.security.ServiceFactory screenStateFactory = app.screenstate.Defaults.DEFAULT_SIZE;
    this.screenStateSupplier = vb.b_2.b(new vb.a_2(screenStateFactory));
    this.serviceProviderFive = new ServiceProvider(appComponent, 5);

    vb.f_2 supplierLimits = this.limitsSupplier;
    this.cardsPresenterFactory = new CardsStateFactory(serviceProviderForCards, moduleProviderFive, wrapper, cardsStateFactory, moduleProviderThree, screenStateSupplier, moduleProviderTwo, supplierLimits, serviceProviderFive);

    // Index 2 returns null from get(); this provider only reaches scopeFactorySeven.
    ModuleProvider moduleProviderSix = new ModuleProvider(module, 2);
    // Same instance as this.storeProvider under another name.
    StoreProvider storeProviderForCards = this.storeProvider;

    this.scopeFactorySeven = new ScopeFactory(moduleProviderSix, storeProviderForCards, 3);
    this.scopeFactoryEight = new ScopeFactory(moduleProvider3, supplierLimits, 18);

    ContextFactory contextFactoryThree = new ContextFactory(moduleProvider3, 1);
    // Index 1 yields the Cache from providerM and index 0 the Repository from providerN; both are
    // shared by stateFactoryTwo and stateFactory2.
    this.coreProvider = new CoreProvider(moduleFields, 1);
    this.coreProviderB = new CoreProvider(moduleFields, 0);
    // stateFactoryTwo takes contextFactoryThree directly, while stateFactory2 below takes the
    // index 0 ContextFactory wrapped in vb.h_2.a; the two chains end in scopeSupplier and
    // supplierForPayment.
    StateFactory stateFactoryTwo = new StateFactory(contextFactoryThree, coreProvider, coreProviderB, storeProviderForCards, 1);

    // scopeFactoryC is shared by both chains, feeding scopeFactoryTwo here and scopeFactoryNine
    // below.
    this.scopeFactoryC = new ScopeFactory(clientProviderForCards, this.storeProvider, 21);
    ScopeFactory scopeFactoryTwo = new ScopeFactory(stateFactoryTwo, scopeFactoryC, 1);
    vb.f_2 scopeSupplier = vb.b_2.b(new vb.a_2(scopeFactoryTwo));

    // Reused by cardsViewFactory, invoiceServiceFactory and manualDeeplinkFactory, so all three
    // depend on the scopeSupplier chain.
    this.deeplinkFactory = new DeeplinkFactory(moduleProviderTwo, moduleProviderThree, scopeSupplier, serviceProviderForCards, moduleProvider3, wrapper, this.storeProvider);
    this.cardsViewFactory = new CardsStateFactory(moduleProviderTwo, scopeFactorySeven, serviceProviderForCards, moduleProviderFive, wrapper, moduleProviderThree, scopeFactoryEight, deeplinkFactory, serviceProviderFive);

    ServiceProvider serviceProviderSix = new ServiceProvider(appComponent, 8);

    this.stateFactory = new StateFactory(moduleProviderFive, serviceProviderSix, wrapper, moduleProviderTwo, 8);
    ContextFactory contextFactory = new ContextFactory(moduleProvider3, 0);

    vb.f_2 supplier = vb.h_2.a(new vb.a_2(contextFactory));
    StateFactory stateFactory2 = new StateFactory(supplier, coreProvider, coreProviderB, this.storeProvider, 0);
    ScopeFactory scopeFactoryNine = new ScopeFactory(stateFactory2, scopeFactoryC, 0);

    vb.f_2 supplierForPayment = vb.b_2.b(new vb.a_2(scopeFactoryNine));
    // The only user of supplierForPayment.
    this.paymentServiceFactory = new ServiceFactory(serviceProviderForCards, supplierForPayment, moduleProviderFive, moduleProvider3, wrapper, moduleProviderThree, routerSupplier, this.storeProvider);

    this.invoiceServiceFactory = new ServiceFactory(serviceProviderForCards, moduleProviderFive, moduleProviderTwo, wrapper, deeplinkFactory, this.storeProvider, clientProviderForCards, serviceProviderFour);
    this.manualDeeplinkFactory = new DeeplinkFactory(moduleProviderTwo, serviceProviderForCards, wrapper, moduleProvider3, deeplinkFactory, moduleProviderThree, this.storeProvider);
    this.successDeeplinkFactory = new DeeplinkFactory(moduleProviderTwo, clientProviderForCards, serviceProviderForCards, moduleProviderFive, wrapper, moduleProviderThree, scopeFactoryEight, 3);
    this.navigationFactory = new NavigationFactory(moduleProviderTwo, moduleProviderFive, wrapper, moduleProviderThree, scopeFactoryEight, 5);
    this.scopeFactoryL = new ScopeFactory(wrapper, moduleProviderTwo, 9);

    ArgFactory payersArg = new ArgFactory(moduleProviderThree, 7);
    this.payerSupplier = vb.b_2.b(new vb.a_2(payersArg));
    // actionFactory and actionFactoryTwo take identical arguments and differ only in the trailing
    // 0 or 1.
    this.actionFactory = new ActionFactory(serviceProviderForCards, wrapper, moduleProviderThree, this.limitsSupplier, clientProviderForCards, this.storeProvider, 0);

    ServiceProvider serviceProviderSeven = new ServiceProvider(appComponent, 13);
    this.binderFactory = new BinderFactory(serviceProviderForCards, wrapper, moduleProviderThree, this.limitsSupplier, clientProviderForCards, this.storeProvider, serviceProviderThree, serviceProviderSeven, moduleProvider2TwoTwo, moduleProvider3, serviceProviderGateway, clientProvider, serviceProviderFour);
    this.actionFactoryTwo = new ActionFactory(serviceProviderForCards, wrapper, moduleProviderThree, this.limitsSupplier, clientProviderForCards, this.storeProvider, 1);

    this.featureFactory = new FeatureFactory(serviceProviderForCards, wrapper, moduleProviderThree, this.limitsSupplier, clientProviderForCards, moduleProviderTwo, 6);

    app.security.ServiceFactory defaultLimitFactory = app.limits.Defaults.defaultLimit;
    vb.f_2 defaultLimitSupplier = vb.b_2.b(new vb.a_2(defaultLimitFactory));
    // limitSupplier comes from app.limits.Defaults.defaultLimit and is distinct from
    // this.limitsSupplier; serviceFactoryLocal receives both.
    MultiServiceProvider limitProvider = new MultiServiceProvider(defaultLimitSupplier, 10);

    vb.f_2 limitSupplier = vb.b_2.b(new vb.a_2(limitProvider));
    ServiceFactory serviceFactoryLocal = new ServiceFactory(serviceProviderForCards, wrapper, moduleProviderTwo, clientProviderForCards, limitSupplier, this.limitsSupplier, screenStateSupplier, serviceProviderFive);

    // Gathers the card, action, binder, feature and local service factories into one input for
    // screenStateProvider.
    PaymentWaysFactory paymentWaysFactory = new PaymentWaysFactory(serviceProviderForCards, moduleProviderTwo, wrapper, clientProviderForCards, cardsStateFactory, actionFactory, binderFactory, actionFactoryTwo, featureFactory, serviceFactoryLocal, this.limitsSupplier);

    this.screenStateProvider = new ScreenStateProvider(serviceProviderForCards, moduleProviderFive, moduleProviderTwo, wrapper, moduleProvider3, this.storeProvider, payerSupplier, this.limitsSupplier, paymentWaysFactory, serviceProviderFive);
    this.navigationFactoryS = new NavigationFactory(wrapper, serviceProviderForCards, moduleProviderThree, moduleProviderFive, this.storeProvider, 2);

    ServiceProvider serviceProviderEight = new ServiceProvider(appComponent, 7);
    this.navigationFactoryT = new NavigationFactory(clientProvider, serviceProviderEight, moduleProviderFive, wrapper, moduleProviderTwo, 3);

    // Maps each class to the factory that creates it.
    vb.e_2 viewModelMap = new vb.e_2();

    // Factory names do not follow the keys: cardsPresenterFactory serves CardsViewModel,
    // cardsViewFactory PaymentViewModel, paymentServiceFactory InvoiceViewModel and
    // invoiceServiceFactory ScreenFactory.
    viewModelMap.a(BanksViewModel.class, serviceFactory);
    viewModelMap.a(CardsViewModel.class, cardsPresenterFactory);
    viewModelMap.a(PaymentViewModel.class, cardsViewFactory);
    viewModelMap.a(WebPaymentViewModel.class, stateFactory);
    viewModelMap.a(InvoiceViewModel.class, paymentServiceFactory);
    viewModelMap.a(ScreenFactory.class, invoiceServiceFactory);
    viewModelMap.a(DeeplinkResultViewModel.class, manualDeeplinkFactory);
    viewModelMap.a(PaymentSuccessViewModel.class, successDeeplinkFactory);
    viewModelMap.a(ServiceLinkFactory.class, navigationFactory);
    viewModelMap.a(ServiceLink.class, scopeFactoryL);
    viewModelMap.a(ActionsViewModel.class, screenStateProvider);
    viewModelMap.a(ManualUpdateViewModel.class, navigationFactoryS);
    viewModelMap.a(MobileConfirmationViewModel.class, navigationFactoryT);

    // All thirteen entries are added before viewModelMap.a is passed on here.
    vb.c_2 viewModelMapProvider = new vb.c_2(viewModelMap.a);
    this.viewModelSupplier = vb.h_2.a(new vb.a_2(new ScopeFactory(viewModelMapProvider, this.storeProvider, 7)));
    // resourceSupplier depends only on moduleProviderThree and storeProvider, not on the map.
    this.resourceSupplier = vb.h_2.a(new vb.a_2(new ScopeFactory(moduleProviderThree, this.storeProvider, 19)));

    // Index 8 has no case of its own and falls to default, returning gatewayHolder.
    ModuleProvider moduleProviderNine = new ModuleProvider(module, 8);
    this.routerFactory = new StateFactory(viewModelSupplier, resourceSupplier, moduleProviderNine, this.storeProvider, 14);

    // Needs routerFactory, which needs viewModelSupplier, which needs the map of factories that
    // were given wrapper, so it cannot be built before those factories.
    NavigationFactory navigationFactoryThree = new NavigationFactory(serviceFactorySupplier, moduleProvider, moduleProvider3, routerFactory, this.storeProvider, 0);
    // Sets the delegate of the wrapper handed to the factories above.
    vb.a_2.a(wrapper, vb.b_2.b(new vb.a_2(navigationFactoryThree)));

    // Ten DependencyFactory instances share viewModelSupplier and resourceSupplier and differ only
    // in the trailing index: 3, 4, 10, 8, 6, 13, 11, 5, 7 and 9.
    this.paymentDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 3);
    this.cardsDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 4);
    this.scopeDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 10);
    this.invoiceDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 8);
    this.manualDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 6);
    // providerSwitch and stateFactoryG take the same two suppliers plus storeProvider, and
    // stateFactoryG also takes limitsSupplier.
    this.providerSwitch = new ProviderSwitch(viewModelSupplier, resourceSupplier, this.storeProvider, 3);
    this.bankDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 13);
    this.successDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 11);
    this.mobileDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 5);
    this.stateFactoryG = new StateFactory(viewModelSupplier, resourceSupplier, this.limitsSupplier, this.storeProvider, 6);
    this.webDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 7);
    this.walletDependency = new DependencyFactory(viewModelSupplier, resourceSupplier, 9);
  }
}
