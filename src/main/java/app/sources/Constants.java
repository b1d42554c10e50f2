/*
 * Holds one shared ServiceFactory, built once at class load; its integer argument differs from the
 * one in Defaults.
 */
package app.sources;

import app.security.ServiceFactory;

public abstract class Constants {
    public static final ServiceFactory DEFAULT_LIMIT = new ServiceFactory(10);
}
