/*
 * Keeps the "more" tab's route definition as one shared instance: route "more", the tab title
 * string and icon drawable, no argument or options, content from a MainScreenSelectors and 9.91f
 * as iconPadding. The constructor passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import app.R;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;
import app.home.viewmodel.MainScreenSelectors;

public final class MoreDestination extends RouteDefinition {
        /**
         * Built once when the class loads and shared by every reader of MoreDestination.instance.
         */
        public static final MoreDestination
                instance = new MoreDestination(
                        "more",
                        R.string.tab_more,
                        R.drawable.ic_tab_more,
                        null, null, null,
                        new MainScreenSelectors(26),
                        9.91f, 184
                );

        public MoreDestination(
                final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
                final RouteOptions options, final Function1 content,
                final float iconPadding, final int defaults
        ) {
            super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
        }
    }
