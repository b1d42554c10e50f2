/*
 * Keeps the apps showcase route definition as one shared instance. The placeholder in
 * "appsShowcase/{showcaseName}" matches the argument name "showcaseName", so the showcase name is
 * carried in the path; options and content are null. The constructor passes every parameter
 * unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class ShowcaseDestination extends RouteDefinition {
    public static final ShowcaseDestination
        instance = new ShowcaseDestination(
            "appsShowcase/{showcaseName}",
            null, null, "showcaseName", null, null, null,
            0.0f, 502
        );

    public ShowcaseDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content, final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
