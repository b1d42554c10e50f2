/*
 * Instance provider that returns one of four members of a ProductJsonSerializer, chosen by kind: 0
 * gives primaryValue, 1 secondaryValue, 2 the repository and any other value the store.
 */
package app.sources;

import inject.InstanceProvider;
import io.ktor.utils.io.internal.o_2;
import products.ProductJsonSerializer;
import repository.ProductRepository;
import storage.ProductStore;

public final class SourceProvider implements InstanceProvider {
    public final int kind;
    public final ProductJsonSerializer source;

    public SourceProvider(ProductJsonSerializer productJsonSerializer, int i) {
        this.kind = i;
        this.source = productJsonSerializer;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.source.primaryValue;
            case 1:
                return this.source.secondaryValue;
            case 2:
                ProductRepository repository = this.source.repository;
                // The repository and store pass through o_2.d before being returned; the two value
                // fields are returned without it.
                o_2.d(repository);
                return repository;
            default:
                ProductStore store = this.source.store;
                o_2.d(store);
                return store;
        }
    }
}
