/*
 * Reads a LoggerFactory from a ProviderHolder's state on each get call. The kind given at
 * construction selects a switch branch, but all five branches run the same steps, so the result
 * never depends on it.
 */
package app.di;

import app.provider.ProviderHolder;

import inject.InstanceSource;

import io.ktor.utils.io.internal.o_2;

import logging.LoggerFactory;

public final class StoreProvider implements InstanceSource {
    public final int kind;

    public final ProviderHolder factory;

    public StoreProvider(ProviderHolder providerHolder, int i) {
        this.kind = i;
        this.factory = providerHolder;
    }

    /**
     * getState is read fresh on every call, cast to LoggerFactory, passed to o_2.d and returned. A
     * state of another type fails at the cast with ClassCastException, while null passes the cast.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LoggerFactory loggerFactory = (LoggerFactory) this.factory.getState();
                o_2.d(loggerFactory);
                return loggerFactory;
            case 1:
                LoggerFactory loggerFactory2 = (LoggerFactory) this.factory.getState();
                o_2.d(loggerFactory2);
                return loggerFactory2;
            case 2:
                LoggerFactory loggerFactory3 = (LoggerFactory) this.factory.getState();
                o_2.d(loggerFactory3);
                return loggerFactory3;
            case 3:
                LoggerFactory loggerFactory4 = (LoggerFactory) this.factory.getState();
                o_2.d(loggerFactory4);
                return loggerFactory4;
            default:
                LoggerFactory loggerFactory5 = (LoggerFactory) this.factory.getState();
                o_2.d(loggerFactory5);
                return loggerFactory5;
        }
    }
}
