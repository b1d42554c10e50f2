package app.ui.screen2;

import functions.Action;

import java.util.List;

/**
 * Base for destinations shown as sheets; passes every argument to RouteDefinition.
 */
public abstract class SheetDestination extends RouteDefinition {
   public SheetDestination(String route, Integer titleRes, Integer iconRes, String label, List arguments, SheetSelector selector, Action action, float offset) {
      super(route, titleRes, iconRes, label, arguments, selector, action, offset);
   }
}
