/*
 * Mutable holder of five public provider fields: two typed providers and three plain Suppliers.
 */
package app.di.factory;

import app.di.ClientProvider;
import app.di.StoreProvider;

import inject.Supplier;

public final class ComponentBundle {
   public Supplier sessionProvider;
   public ClientProvider contextSupplier;
   public StoreProvider settingsSupplier;
   public Supplier cacheProvider;
   public Supplier storageProvider;
}
