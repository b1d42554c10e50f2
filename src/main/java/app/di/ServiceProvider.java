/*
 * Maps an integer kind, fixed at construction, to one dependency from a PaymentGraph. Most kinds
 * resolve one of the module's providers and cast it to the expected type. Kinds 4, 7, 8 and the
 * default branch instead build a fresh object from several providers and the module's context on
 * each call. Some kinds repeat others: 0 and 9, 1 and 10, and 3 and 11 run the same steps.
 */
package app.di;

import app.invoice.payment.PaymentModel;

import android.content.Context;

import io.ktor.utils.io.internal.o_2;

import app.json.PaymentGraph;

import cards.CardsHolder;

import app.factory.LeftEntry;

import app.factory.RightEntry;

import app.invoice2.InvoiceRepository;

import app.invoice2.InvoiceLoader;

import app.payment.continuation.PaymentContinuation;

import api.ApiService;

import checkout.CheckoutStore;

import client.ApiClient;

import codec.JsonCodec;

import inject.InstanceSource;

import local.LocalStore;

import persist.PersistentStore;

import platform.PlatformServices;

import res.ResourceAccessor;

public final class ServiceProvider implements InstanceSource {
    public final int kind;
    public final PaymentGraph module;

    public ServiceProvider(PaymentGraph paymentGraph, int i) {
        this.kind = i;
        this.module = paymentGraph;
    }

    /**
     * A cast to the wrong type throws ClassCastException, and an exception from a module provider
     * leaves get without a result.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object value = this.module.interactorProvider.get();
                o_2.d(value);
                return (PaymentModel) value;
            case 1:
                Object value2 = this.module.leftProvider.get();
                o_2.d(value2);
                return (LeftEntry) value2;
            case 2:
                Object value3 = this.module.rightProvider.get();
                o_2.d(value3);
                return (RightEntry) value3;
            case 3:
                Object value4 = this.module.clientProvider.get();
                o_2.d(value4);
                return (ApiClient) value4;
            // Builds a new PaymentContinuation on each call from the holder's checkout store, the
            // context's platform services, the raw context and module.cache cast to JsonCodec.
            case 4:
                PaymentGraph appComponent = this.module;
                Object value5 = appComponent.holder.checkoutStoreProvider.get();
                o_2.d(value5);
                CheckoutStore checkoutStore = (CheckoutStore) value5;
                Object value6 = appComponent.context.servicesProvider.get();
                o_2.d(value6);
                return new PaymentContinuation(checkoutStore, (PlatformServices) value6, appComponent.context.getContext(), (JsonCodec) appComponent.cache.get());
            case 5:
                Object value7 = this.module.gatewayProvider.get();
                o_2.d(value7);
                return (CardsHolder) value7;
            case 6:
                Object value8 = this.module.firstStoreProvider.get();
                o_2.d(value8);
                return (LocalStore) value8;
            // Builds a new InvoiceRepository from the interactor, API service and platform
            // services, resolved in that order.
            case 7:
                PaymentGraph appComponent2 = this.module;
                PaymentModel paymentModel = (PaymentModel) appComponent2.interactorProvider.get();
                Object value9 = appComponent2.holder.apiServiceProvider.get();
                o_2.d(value9);
                ApiService apiService = (ApiService) value9;
                Object value10 = appComponent2.context.servicesProvider.get();
                o_2.d(value10);
                return new InvoiceRepository((PaymentModel) paymentModel, apiService, (PlatformServices) value10);
            // Builds a new InvoiceLoader from the same three inputs as kind 7, but resolves
            // platform services first and the interactor last.
            case 8:
                Object shared = InvoiceLoader.shared;
                PaymentGraph appComponent3 = this.module;
                Object value11 = appComponent3.context.servicesProvider.get();
                o_2.d(value11);
                PlatformServices platformServices = (PlatformServices) value11;
                Object value12 = appComponent3.holder.apiServiceProvider.get();
                o_2.d(value12);
                ApiService apiService2 = (ApiService) value12;
                PaymentModel paymentModel2 = (PaymentModel) appComponent3.interactorProvider.get();
                return new InvoiceLoader(paymentModel2, apiService2, platformServices);
            case 9:
                Object value13 = this.module.interactorProvider.get();
                o_2.d(value13);
                return (PaymentModel) value13;
            case 10:
                Object value14 = this.module.leftProvider.get();
                o_2.d(value14);
                return (LeftEntry) value14;
            case 11:
                Object value15 = this.module.clientProvider.get();
                o_2.d(value15);
                return (ApiClient) value15;
            // Only this branch reads secondStoreProvider, while kind 6 reads firstStoreProvider,
            // and the two are cast to different store types.
            case 12:
                Object value16 = this.module.secondStoreProvider.get();
                o_2.d(value16);
                return (PersistentStore) value16;
            // Any kind above 12, or a negative one, builds a new ResourceAccessor around
            // module.context.getContext().
            default:
                Context context = this.module.context.getContext();
                return new ResourceAccessor(context);
        }
    }
}
