package app.galdebex;

import android.support.v4.media.session.b_2;

public final class EmptyMediaCallback extends b_2 {
   /**
    * Single shared instance; the class declares no state, so one copy serves all callers.
    */
   public static final EmptyMediaCallback instance;

   static {
      instance = new EmptyMediaCallback();
   }
}
