package app.galdebex;

import android.support.v4.media.session.b_2;

public final class EmptyMediaCallbackAlt extends b_2 {
   /**
    * Single shared instance; the class declares no state, so one copy serves all callers.
    */
   public static final EmptyMediaCallbackAlt instance;

   static {
      instance = new EmptyMediaCallbackAlt();
   }
}
