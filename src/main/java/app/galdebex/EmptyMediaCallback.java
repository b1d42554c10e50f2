/*
 * One shared instance of this ResendText subclass, created once when the class loads.
 */
package app.galdebex;


public final class EmptyMediaCallback extends ResendText {
   public static final EmptyMediaCallback instance;

   static {
      instance = new EmptyMediaCallback();
   }
}
