/*
 * Supplier that builds a new serializer on every get call from a Context and a LoggerFactory taken
 * from its two providers; kind chooses which serializer class is built.
 */
package app.di.factory;

import android.content.Context;

import app.di.ClientProvider;
import app.di.StoreProvider;

import inject.Supplier;

import logging.LoggerFactory;

import serialization.AppSerializer;
import serialization.ConfigSerializer;

public final class ContextServiceFactory implements Supplier {
   public final int kind;
   public final ClientProvider contextSupplier;
   public final StoreProvider settingsSupplier;

   /**
    * kind is stored as given and is not validated here.
    */
   public ContextServiceFactory(ClientProvider contextSupplier, StoreProvider settingsSupplier, int kind) {
      this.kind = kind;
      this.contextSupplier = contextSupplier;
      this.settingsSupplier = settingsSupplier;
   }

   public Object get() {
      // Kind 0 yields an AppSerializer; every other value, negative ones included, yields a
      // ConfigSerializer.
      switch(this.kind) {
      case 0: {
         ClientProvider contexts = this.contextSupplier;
         StoreProvider settings = this.settingsSupplier;
         // Both providers are queried anew on each call; a provider returning another type fails
         // the cast with ClassCastException.
         Context context = (Context)contexts.get();
         LoggerFactory logger = (LoggerFactory)settings.get();
         return new AppSerializer(context, logger);
      }
      default: {
         ClientProvider contexts = this.contextSupplier;
         StoreProvider settings = this.settingsSupplier;
         Context context = (Context)contexts.get();
         LoggerFactory logger = (LoggerFactory)settings.get();
         return new ConfigSerializer(context, logger);
      }
      }
   }
}
