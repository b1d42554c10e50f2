/*
 * Supplier that builds a new context-backed object on each get call, choosing its type from kind.
 */
package app.factory;

import android.content.Context;

import app.di.ClientProvider;

import inject.Supplier;

import services.ContextComponent;

public final class ContextFactory implements Supplier {
    public final int kind;
    public final ClientProvider contextProvider;

    public ContextFactory(ClientProvider clientProvider, int i) {
        this.kind = i;
        this.contextProvider = clientProvider;
    }

    // kind 0 builds a ContextService, any other kind a ContextComponent
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The provider is queried on every call, so each result wraps whatever Context it
                // returns at that moment. A non-Context value makes the cast throw.
                Context context = (Context) this.contextProvider.get();
                return new ContextService(context);
            default:
                Context context2 = (Context) this.contextProvider.get();
                // Each call returns a new instance; nothing is cached between calls.
                return new ContextComponent(context2);
        }
    }
}
