/*
 * Keeps the news details route definition as one shared instance: route "news/details", with no
 * title, icon, argument or options, and content from a RouteLambda. The constructor passes every
 * parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class NewsDetailsDestination extends RouteDefinition {
    /**
     * Built once at class load; the route has no placeholder, so it carries no argument in its
     * path.
     */
    public static final NewsDetailsDestination
        instance = new NewsDetailsDestination(
            "news/details",
            null, null, null, null, null,
            new RouteLambda(10),
            0.0f, 446
        );

    public NewsDetailsDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content,
        final float iconPadding, final int defaults
    ) { super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults); }


}
