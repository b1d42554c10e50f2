/*
 * Holds one shared ServiceFactory, built once at class load and used by AppComponent for its
 * cache.
 */
package app.json;

import app.security.ServiceFactory;

public abstract class Defaults {
    public static final ServiceFactory DEFAULT_TIMEOUT = new ServiceFactory(9);
}
