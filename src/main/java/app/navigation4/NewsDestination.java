/*
 * Keeps the news route definition as one shared instance: route "news", with no title, icon,
 * argument or options, and content from a MainScreenSelectors. The constructor passes every
 * parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;
import app.home.viewmodel.MainScreenSelectors;

public final class NewsDestination extends RouteDefinition {
    /**
     * Built once when the class loads and shared by every reader of the instance.
     */
    public static final NewsDestination
        instance = new NewsDestination(
            "news",
            null, null, null, null, null,
            new MainScreenSelectors(22),
            0.0f, 446
        );

    public NewsDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
