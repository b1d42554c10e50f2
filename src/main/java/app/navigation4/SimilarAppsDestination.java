/*
 * Keeps the similar apps route definition as one shared instance. The placeholder in
 * "similarApps/{packageName}" matches the argument name "packageName", so the package name is
 * carried in the path, and content comes from a RouteLambda. The constructor passes every
 * parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class SimilarAppsDestination extends RouteDefinition {

    public static final SimilarAppsDestination
        instance = new SimilarAppsDestination(
            "similarApps/{packageName}",
            null, null, "packageName",
            null,
            null,
            new RouteLambda(18),
            0.0f,
            438
        );

    public SimilarAppsDestination(
        final String route,
        final Integer titleRes, final Integer iconRes, final String argumentName,
        final List arguments,
        final RouteOptions options,
        final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
