/*
 * Resolves one of two providers from a ComponentBundle. Kind 0 yields graph.storageProvider cast
 * to StorageGateway, and every other kind yields graph.cacheProvider cast to HttpEngine.
 */
package app.di;

import app.di.factory.ComponentBundle;

import inject.InstanceSource;

import io.ktor.utils.io.internal.o_2;

import net.HttpEngine;

import storage.StorageGateway;

public final class RepositoryProvider implements InstanceSource {

  public final int kind;
  public final ComponentBundle graph;

  public RepositoryProvider(ComponentBundle componentBundle, int i) {
    this.kind = i;
    this.graph = componentBundle;
  }

  /**
   * Each value goes through o_2.d before its cast; a value of the wrong type fails at the cast
   * with ClassCastException.
   */
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        Object value = this.graph.storageProvider.get();
        o_2.d(value);
        return (StorageGateway) value;
      default:
        Object value2 = this.graph.cacheProvider.get();
        o_2.d(value2);
        return (HttpEngine) value2;
    }
  }
}
