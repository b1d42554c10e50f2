/*
 * Keeps the web view route definition as one shared instance: route "webView", with no title, icon
 * or argument, a RouteOptions object and no content lambda. Because the route has no placeholder,
 * nothing is carried in its path. The constructor passes every parameter unchanged to
 * RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class WebViewDestination extends RouteDefinition {
    public static final WebViewDestination instance = new WebViewDestination(
        "webView",
        null,
        null,
        null,
        null,
        new RouteOptions(null, null, false, null, null, 125),
        null,
        0.0f,
        478
    );

    public WebViewDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options,
        final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
