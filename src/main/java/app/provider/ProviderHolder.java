/*
 * Casts the Supplier's value to LoggerFactory on each getState call. provider must be set first,
 * or the call throws NullPointerException.
 */
package app.provider;

import app.logging.LoggerFactory;
import app.inject.Supplier;

public final class ProviderHolder {

    public Supplier provider;

    public final LoggerFactory getState() {
        return (LoggerFactory) provider.get();
    }
}
