/*
 * A second shared ResendText subclass instance, created once at class load.
 */
package app.galdebex;


public final class EmptyMediaCallbackAlt extends ResendText {
   public static final EmptyMediaCallbackAlt instance;

   static {
      instance = new EmptyMediaCallbackAlt();
   }
}
