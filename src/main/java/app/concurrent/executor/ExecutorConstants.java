/*
 * Holds one shared ServiceFactory, created once when this class loads.
 */
package app.concurrent.executor;

import app.security.ServiceFactory;

public abstract class ExecutorConstants {
   public static final ServiceFactory DEFAULT_FACTORY = new ServiceFactory(23);
}
