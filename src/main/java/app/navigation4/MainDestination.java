/*
 * Keeps the main tab's route definition as one shared instance: route "main", the tab title string
 * and icon drawable, no argument or options, content from a MainScreenSelectors and 7.5f as
 * iconPadding. The constructor passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import app.R;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;
import app.home.viewmodel.MainScreenSelectors;

public final class MainDestination extends RouteDefinition {

        /**
         * Created when the class loads and shared by every reader of MainDestination.instance.
         */
        public static final MainDestination
                instance = new MainDestination(
                        "main",
                        R.string.tab_main, R.drawable.ic_tab_main, null, null, null,
                        new MainScreenSelectors(25),
                        7.5f, 184
                );

        public MainDestination(
                final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
                final RouteOptions options, final Function1 content,
                final float iconPadding, final int defaults
        ) {
            super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
        }
    }
