/*
 * Holds one process-wide ServiceFactory, built with 12 when the class first loads.
 */
package app.state2;

import app.security.ServiceFactory;

public abstract class SharedConstants {
   public static final ServiceFactory defaultPool = new ServiceFactory(12);
}
