/*
 * Holds one shared ServiceFactory, created once with the argument 22.
 */
package payment.card.ui;

import app.security.ServiceFactory;

public abstract class Defaults {
   public static final ServiceFactory DEFAULT_SIZE;

   static {
      DEFAULT_SIZE = new ServiceFactory(22);
   }
}
