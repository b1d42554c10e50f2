/*
 * Holds fifteen public, mutable provider fields and has no constructor logic or methods. Whatever
 * creates it assigns the fields directly, and a field not yet assigned reads as null.
 */
package app.di;

import app.component.ProductJsonSerializer;

import binding.InstanceSupplier;

import binding.Supplier;

import combine.DualFactory;

public final class ComponentHolder {
    /**
     * remoteCacheProvider and localCacheProvider are both PageProvider instances, so the kind each
     * was built with decides which value it returns.
     */
    public PageProvider remoteCacheProvider;
    public ProductJsonSerializer eventsProvider;
    public InstanceSupplier analyticsProvider;
    public Supplier schedulerProvider;
    public ServiceProvider serviceProvider;
    public Supplier configProvider;
    public ClientProvider networkProvider;
    public DualFactory settingsStore;
    public InstanceSupplier clockProvider;
    public PageProvider localCacheProvider;
    public Supplier sessionProvider;
    public InstanceSupplier loggerProvider;
    public Supplier dispatcherProvider;
    public InstanceSupplier timerProvider;
    public StoreProvider storeProvider;
}
