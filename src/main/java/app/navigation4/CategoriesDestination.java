/*
 * Keeps the categories tab's route definition as one shared instance: route "categories", the tab
 * title string and icon drawable, no argument, argument list or options, and content from a
 * MainScreenSelectors. The constructor passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import app.R;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;
import app.home.viewmodel.MainScreenSelectors;

public final class CategoriesDestination extends RouteDefinition {
    /**
     * Built once when the class loads; code that needs the categories tab reads this instance
     * instead of building a new one.
     */
    public static final CategoriesDestination instance = new CategoriesDestination(
        "categories",
        R.string.tab_categories,
        R.drawable.ic_tab_categories,
        null, null, null,
        new MainScreenSelectors(24),
        7.99f, 184
    );

    public CategoriesDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content,
        final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }
}
