package app.navigation4;

import animation.ComposableScope;
import app.ui.utils.ViewUtils;
import collections.Unit;
import app.ui4.FlowOps;
import app.ui4.JsonHelper;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import navigation.NavBackStackEntry;
import navigation.NavController;
import runtime.Composer;

/**
 * Route content for settings: a header bound to the back callback, then the body.
 */
public final class SettingsRouteContent implements Function4 {
        public final Function1 onSettingsBack;
        public final NavController navController;
        public final Function2 content;

        public SettingsRouteContent(NavController navController, Function1 onSettingsBack, Function2 content) {
            this.onSettingsBack = onSettingsBack;
            this.navController = navController;
            this.content = content;
        }

        @Override
        public Object c(Object scope, Object entry, Object composer, Object changed) {
            invoke((ComposableScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Number) changed);
            return Unit.INSTANCE;
        }

        public final void invoke(ComposableScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, Number changed) {

            // Fails fast when the scope or entry is null, naming the parameter.
            ViewUtils.checkParams(changed, composableScope, "$this$composable", navBackStackEntry, "it");
            // The header is composed before the body, which fixes their order on screen.
            FlowOps.header(
                SettingsDestination.instance, this.onSettingsBack, null, composer, 6, 4
            );
            JsonHelper.render(this.navController, null, this.content, composer, 0);
        }
    }
