/*
 * Exposes ThemeLambda.instance wrapped in a ComposableLambda as one shared static.
 */
package ui.theme;

import composable.ComposableLambda;

public abstract class ThemeDefaults {
    public static final ComposableLambda theme = new ComposableLambda(-660274342, ThemeLambda.instance, false);
}
