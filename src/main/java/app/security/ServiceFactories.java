/*
 * Exposes one shared ServiceFactory of kind 0, created during class initialization.
 */
package app.security;

public abstract class ServiceFactories {
    public static final ServiceFactory provider;

    static {
        provider = new ServiceFactory(0);
    }
}
