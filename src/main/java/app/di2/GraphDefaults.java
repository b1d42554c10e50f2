/*
 * Holds one shared app.security.ServiceFactory, built with 7, that ViewModelGraph reads.
 */
package app.di2;

import app.security.ServiceFactory;

public abstract class GraphDefaults {
    public static final ServiceFactory FACTORY = new ServiceFactory(7);

}
