/*
 * Exposes IconComposable wrapped in a ComposableLambda as one shared static.
 */
package ui.screen;

import composable.ComposableLambda;

public abstract class IconStyles {
    public static final ComposableLambda iconStyle = new ComposableLambda(-2002277059, IconComposable.INSTANCE, false);
}
