/*
 * ScreenshotSerializer that is also an AppsApiClient, with one mutable SessionDelegate field.
 */
package app.model.session;

import app.core.SessionDelegate;
import app.filter.ScreenshotSerializer;

import node.AppsApiClient;

public final class SessionController extends ScreenshotSerializer implements AppsApiClient {
	public SessionDelegate delegate;
}
