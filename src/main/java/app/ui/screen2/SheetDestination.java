/*
 * Abstract RouteDefinition for sheets; it forwards every constructor argument to the parent and
 * appends a trailing 0.
 */
package app.ui.screen2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract class SheetDestination extends RouteDefinition {
   public SheetDestination(String route, Integer titleRes, Integer iconRes, String label, List arguments, RouteOptions selector, Function1 action, float offset) {
      super(route, titleRes, iconRes, label, arguments, selector, action, offset, 0);
   }
}
