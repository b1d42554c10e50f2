/*
 * Builds, once at class load, a shared ComposableLambda that wraps the IconComposableLambda
 * singleton under a fixed integer key and a false flag.
 */
package app.auth.flow;

import lambdas.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda cachedLambda;

    static {
        IconComposableLambda iconComposableLambda = IconComposableLambda.INSTANCE;
        cachedLambda = new ComposableLambda(1516244910, iconComposableLambda, false);
    }
}
