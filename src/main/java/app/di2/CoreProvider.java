/*
 * Supplies one of five core objects from ModuleFields, chosen by the index fixed at construction.
 * Each get() reads the matching provider in moduleFields, casts the result, hands it to o_2.d and
 * returns it, so a provider that returns another type fails with ClassCastException.
 */
package app.di2;

import app.cache.Cache;
import app.gateway.Gateway;
import app.interactor.Interactor;
import app.repository.Repository;
import app.sources.ModuleFields;
import app.store.Store;

import io.ktor.utils.io.internal.o_2;

public final class CoreProvider implements cc.a_2 {
  public final int caseIndex;
  public final ModuleFields moduleFields;

  public CoreProvider(ModuleFields moduleFields, int caseIndex) {
    this.caseIndex = caseIndex;
    this.moduleFields = moduleFields;
  }

  @Override
  public final Object get() {
    // Indexes 0 to 4 pick Repository, Cache, Interactor, Gateway and Store in turn; any other
    // index, such as 9, falls to default and yields the same Cache as index 1.
    switch (caseIndex) {
      case 0:
        Repository repository = (Repository) moduleFields.providerN.get();
        o_2.d(repository);
        return repository;
      case 1:
                Cache cache = (Cache) moduleFields.providerM.get();
        o_2.d(cache);
                return cache;
      case 2:
                Interactor interactor = (Interactor) moduleFields.providerK.get();
        o_2.d(interactor);
                return interactor;
      case 3:
                Gateway gateway = (Gateway) moduleFields.providerJ.get();
        o_2.d(gateway);
                return gateway;
      case 4:
                Store store = (Store) moduleFields.providerL.get();
        o_2.d(store);
                return store;
      default:
                Cache cachec = (Cache) moduleFields.providerM.get();
        o_2.d(cachec);
                return cachec;
    }
  }
}
