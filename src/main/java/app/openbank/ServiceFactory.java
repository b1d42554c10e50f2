/*
 * Builds one of four objects on demand from eight injected providers: AppsApiClient,
 * InvoiceViewModel, PaymentViewModel or LoyaltyPresenter. Each constructor fixes caseIndex and
 * stores its providers in the shared fields, and get() switches on caseIndex, calls get() on each
 * provider and casts the results into the chosen constructor's arguments. Field names do not tell
 * what a field holds; only the constructor that set caseIndex does, and get() casts each field
 * back to the provider type that constructor stored.
 */
package app.openbank;

import app.purchase.CreatePurchaseModel;
import app.cards.CardsHolder;
import android.content.Context;
import app.coroutine.state2.OpenBankAppInteractor;
import app.di.ClientProvider;
import app.di.ServiceProvider;
import app.di.StoreProvider;
import app.di2.DiProvider;
import app.invoice.InvoiceViewModel;
import app.invoice.payment.PaymentModel;
import app.loyalty.presentation.LoyaltyPresenter;
import app.navigation3.WelritecRouter;
import app.payment.continuation.BanksInteractor;
import app.state2.ReferenceHolder;
import app.tables.TableSet;
import app.webpayment.PaymentViewModel;
import app.logging.LoggerFactory;
import payment.card.ui.LoyaltyStateHolder;
import payment.deeplink.DeeplinkSupportProvider;
import payment.deeplink.DeeplinkResolver;
import payment.flow.FinishCodeReceiver;
import payment.flow.WelritecStateManager;
import welritec.paymentways.PaymentWaySelector;
import welritec.selection.Analytics;
import app.support.SupportInteractor;
import app.config.WelritecConfig;
import app.network.HttpClient;

public final class ServiceFactory implements vb.f_2 {

	/**
	 * Declared as cc.a_2 and assigned providers of several types; get() casts each back before
	 * calling get().
	 */
	public final cc.a_2 clockProvider;
	public final cc.a_2 analyticsProvider;
	public final vb.a_2 executorProvider;
	public final cc.a_2 loggerProvider;
	public final cc.a_2 networkProvider;
	public final cc.a_2 prefsProvider;
	public final cc.a_2 settingsProvider;
	public final cc.a_2 storageProvider;
	/**
	 * Selects the product of get(): 0 AppsApiClient, 1 InvoiceViewModel, 2 PaymentViewModel, 3
	 * LoyaltyPresenter via the default branch. It is final and set with the fields, so it always
	 * matches the layout its constructor wrote.
	 */
	public final int caseIndex;

	public ServiceFactory(
			DiProvider storageProvider,
			DiProvider settingsProvider,
			ClientProvider netProl,
			ServiceProvider networkProvider,
			DiProvider loggerProvider,
			DiProvider clockProvider,
			vb.a_2 analyticsProvider,
			StoreProvider prefsProvider
	) {
		caseIndex = 0;
		this.storageProvider = storageProvider;
		this.settingsProvider = settingsProvider;
		// Arguments are stored one field over from their names: netProl goes to networkProvider,
		// networkProvider to loggerProvider, loggerProvider to clockProvider, clockProvider to
		// analyticsProvider and analyticsProvider to executorProvider; case 0 reads them back in
		// this layout.
		this.networkProvider = netProl;
		this.loggerProvider = networkProvider;
		this.clockProvider = loggerProvider;
		this.analyticsProvider = clockProvider;
		this.executorProvider = analyticsProvider;
		this.prefsProvider = prefsProvider;
	}

	public ServiceFactory(
			ServiceProvider storageProvider,
			vb.f_2 networkProvider,
			DiProvider analyticsProvider,
			DiProvider loggerProvider,
			vb.a_2 executorProvider,
			DiProvider settingsProvider,
			vb.f_2 clockProvider,
			StoreProvider prefsProvider
	) {
		caseIndex = 1;
		this.storageProvider = storageProvider;
		this.networkProvider = networkProvider;
		this.analyticsProvider = analyticsProvider;
		this.loggerProvider = loggerProvider;
		this.executorProvider = executorProvider;
		this.settingsProvider = settingsProvider;
		this.clockProvider = clockProvider;
		this.prefsProvider = prefsProvider;
	}

	public ServiceFactory(
			ServiceProvider settingsProvider,
			DiProvider analyticsProvider,
			DiProvider storageProvider,
			vb.a_2 executorProvider,
			DeeplinkSupportProvider networkProvider,
			StoreProvider prefsProvider,
			ClientProvider loggerProvider,
			ServiceProvider clockProvider
	) {
		caseIndex = 2;
		this.settingsProvider = settingsProvider;
		this.analyticsProvider = analyticsProvider;
		this.storageProvider = storageProvider;
		this.executorProvider = executorProvider;
		// This DeeplinkSupportProvider yields the SupportInteractor in case 2.
		this.networkProvider = networkProvider;
		this.prefsProvider = prefsProvider;
		this.loggerProvider = loggerProvider;
		this.clockProvider = clockProvider;
	}

	public ServiceFactory(
			ServiceProvider invoiceProvider,
			vb.a_2 paymentProvider,
			DiProvider storageProvider,
			ClientProvider networkProvider,
			vb.f_2 loggerProvider,
			vb.f_2 clockProvider,
			vb.f_2 analyticsProvider,
			ServiceProvider prefsProvider
	) {
		caseIndex = 3;
		// invoiceProvider and paymentProvider land in settingsProvider and executorProvider, where
		// the default branch reads the PaymentModel and WelritecRouter.
		this.settingsProvider = invoiceProvider;
		this.executorProvider = paymentProvider;
		this.storageProvider = storageProvider;
		this.networkProvider = networkProvider;
		this.loggerProvider = loggerProvider;
		this.clockProvider = clockProvider;
		this.analyticsProvider = analyticsProvider;
		this.prefsProvider = prefsProvider;
	}

	@Override
	public final Object get() {
		// Each call asks every provider of the branch for a value again; whether that yields new
		// or shared instances depends on the providers.
		switch (caseIndex) {
			case 0: {
				// Built from Analytics, config, Context, BanksInteractor, OpenBankAppInteractor,
				// FinishCodeReceiver, router and logger factory, read in the shifted layout set by
				// the first constructor.
				return new AppsApiClient(
						(Analytics) ((DiProvider) this.storageProvider).get(),
						(WelritecConfig) ((DiProvider) this.settingsProvider).get(),
						(Context) ((ClientProvider) this.networkProvider).get(),
						(
								BanksInteractor
						) ((BanksInteractor) ((ServiceProvider) this.loggerProvider).get()),
						(
								OpenBankAppInteractor
						) ((OpenBankAppInteractor) ((DiProvider) this.clockProvider).get()),
						(FinishCodeReceiver) ((DiProvider) this.analyticsProvider).get(),
						(WelritecRouter) this.executorProvider.get(),
						(LoggerFactory) ((StoreProvider) this.prefsProvider).get()
				);
			}
			case 1: {
				// Fields here match the second constructor's parameter names one to one.
				return new InvoiceViewModel(
						(PaymentModel) ((ServiceProvider) this.storageProvider).get(),
						(CreatePurchaseModel) ((vb.f_2) this.networkProvider).get(),
						(FinishCodeReceiver) ((DiProvider) this.analyticsProvider).get(),
						(WelritecStateManager) ((DiProvider) this.loggerProvider).get(),
						(WelritecRouter) this.executorProvider.get(),
						(WelritecConfig) ((DiProvider) this.settingsProvider).get(),
						(DeeplinkResolver) ((vb.f_2) this.clockProvider).get(),
						(LoggerFactory) ((StoreProvider) this.prefsProvider).get()
				);
			}
			case 2: {
				// Reads the third constructor's fields: settingsProvider gives the PaymentModel,
				// networkProvider the SupportInteractor and clockProvider the ReferenceHolder.
				return new PaymentViewModel(
						(PaymentModel) ((ServiceProvider) this.settingsProvider).get(),
						(FinishCodeReceiver) ((DiProvider) this.analyticsProvider).get(),
						(Analytics) ((DiProvider) this.storageProvider).get(),
						(WelritecRouter) this.executorProvider.get(),
						(SupportInteractor) ((DeeplinkSupportProvider) this.networkProvider).get(),
						(LoggerFactory) ((StoreProvider) this.prefsProvider).get(),
						(
								HttpClient
						) ((HttpClient) ((ClientProvider) this.loggerProvider).get()),
						(
								ReferenceHolder
						) ((ReferenceHolder) ((ServiceProvider) this.clockProvider).get())
				);
			}
			// Reached only for caseIndex 3, the fourth constructor, as the other constructors set
			// 0 to 2.
			default:
				return new LoyaltyPresenter(
						(PaymentModel) ((ServiceProvider) this.settingsProvider).get(),
						(WelritecRouter) this.executorProvider.get(),
						(Analytics) ((DiProvider) this.storageProvider).get(),
						(HttpClient) ((ClientProvider) this.networkProvider).get(),
						(TableSet) ((vb.f_2) this.loggerProvider).get(),
						(PaymentWaySelector) ((vb.f_2) this.clockProvider).get(),
						(LoyaltyStateHolder) ((vb.f_2) this.analyticsProvider).get(),
						(CardsHolder) ((ServiceProvider) this.prefsProvider).get()
				);
		}
	}
}
