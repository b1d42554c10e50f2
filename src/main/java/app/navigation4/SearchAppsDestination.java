/*
 * Keeps the app search route definition as one shared instance. The route template
 * "searchApps?query={query}" has a query argument declared through navArgument, and its content
 * comes from a RouteLambda. getRoute fills the template for navigation calls, and the constructor
 * passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import androidx.navigation.NamedNavArgumentKt;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;
import kotlin.collections.CollectionsKt;

public final class SearchAppsDestination extends RouteDefinition {

    public static final SearchAppsDestination
        instance = new SearchAppsDestination(
            "searchApps?query={query}",
            null, null, null,
            CollectionsKt.listOf(
                NamedNavArgumentKt.navArgument("query", (Function1) new RouteLambda(11))
            ),
            null,
            new RouteLambda(12),
            0.0f,
            430
        );

    public SearchAppsDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content, final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }

    /** The route with [query] filled in, as the search field and the home screen push it. */
    public static String getRoute(String query) {
        // The query is appended as it is, with no encoding: "a b" gives "searchApps?query=a b",
        // and a null query gives "searchApps?query=null" through Java string concatenation.
        return "searchApps?query=" + query;
    }
}
