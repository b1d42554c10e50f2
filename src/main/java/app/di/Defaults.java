/*
 * Shares one static ServiceFactory, built with 5, through fallbackPolicy.
 */
package app.di;

import app.security.ServiceFactory;

public abstract class Defaults {
    public static final ServiceFactory fallbackPolicy = new ServiceFactory(5);
}
