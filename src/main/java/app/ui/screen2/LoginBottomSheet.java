/*
 * Singleton sheet destination for the loginBottomSheet route, built with no title, icon, label,
 * arguments or options.
 */
package app.ui.screen2;

import app.navigation4.RouteLambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LoginBottomSheet extends SheetDestination {
   /**
    * Action is a RouteLambda, offset is 0, and every other nullable parameter is null.
    */
   public static final LoginBottomSheet LOGIN_BOTTOM_SHEET = new LoginBottomSheet("loginBottomSheet", (Integer)null, (Integer)null, (String)null, (List)null, (RouteOptions)null, new RouteLambda(28), 0);

   public LoginBottomSheet(String route, Integer titleRes, Integer iconRes, String label, List arguments, RouteOptions selector, Function1 action, float offset) {
      super(route, titleRes, iconRes, label, arguments, selector, action, offset);
   }

   /**
    * Equality is by type only: any LoginBottomSheet equals any other, which matches the constant
    * hashCode and fixed toString.
    */
   public boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else if(other instanceof LoginBottomSheet) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public int hashCode() {
      return 569983777;
   }

   public String toString() {
      return "LoginBottomSheet";
   }
}
