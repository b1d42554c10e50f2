/*
 * Keeps the updates tab's route definition as one shared instance: route "updates", the tab title
 * string and icon drawable, no argument, options or content, and 6.99f as iconPadding. The
 * constructor passes every parameter unchanged to RouteDefinition.
 */
package app.navigation4;

import app.R;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class UpdatesDestination extends RouteDefinition {

        public static final UpdatesDestination
                instance = new UpdatesDestination("updates", R.string.tab_updates, R.drawable.ic_tab_updates, null, null, null, null, 6.99f, 248);

        public UpdatesDestination(
            final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
            final RouteOptions options, final Function1 content,
            final float iconPadding, final int defaults
        ) { super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults); }
    }
