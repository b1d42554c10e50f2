/*
 * Keeps the RuMarket updates route definition as one shared instance: route "ruMarketUpdates",
 * with title, icon, argument, argument list, options and content all null. The constructor passes
 * every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class RuMarketUpdatesDestination extends RouteDefinition {
    /**
     * Built once when the class loads and shared by every reader of the instance.
     */
    public static final RuMarketUpdatesDestination
        instance = new RuMarketUpdatesDestination(
            "ruMarketUpdates",
            null, null, null, null, null, null, 0.0f, 510
        );

    public RuMarketUpdatesDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName,
        final List arguments, final RouteOptions options,
        final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
