/*
 * One shared composable lambda that wraps LoadingIndicatorContent as the default configuration.
 */
package app.install.recovery;

import compose.ComposableLambda;

public abstract class AppConfig {
	public static final ComposableLambda defaultConfig = new ComposableLambda(-1378124773, LoadingIndicatorContent.INSTANCE, false);
}
