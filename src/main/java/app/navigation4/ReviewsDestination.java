/*
 * Keeps the reviews route definition as one shared instance. The route "reviews/{applicationId}"
 * has a placeholder that matches the argument name "applicationId", so the application id is
 * carried in the route path. The constructor passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class ReviewsDestination extends RouteDefinition {
    public static final ReviewsDestination
        instance = new ReviewsDestination(
            "reviews/{applicationId}",
            null, null, "applicationId", null,
            new RouteOptions(null, null, false, null, null, 125),
            null, 0.0f, 470
        );

    public ReviewsDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
