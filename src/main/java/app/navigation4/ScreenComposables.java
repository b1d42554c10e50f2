/*
 * Creates one ComposableLambda around CancelHandler.INSTANCE when the class loads and shares it
 * through cachedContent.
 */
package app.navigation4;

import composables.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda cachedContent;

    static {
        CancelHandler handler = CancelHandler.INSTANCE;
        cachedContent = new ComposableLambda(
            1364066239,
            handler,
            false
        );
    }
}
