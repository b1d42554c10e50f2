package constants;

import app.security.ServiceFactory;

/**
 * Holds the shared default {@link ServiceFactory} instance.
 */
public abstract class Defaults {

	/**
	 * Shared instance built once at class load and reused by every caller; the argument 0x15 is
	 * passed as is.
	 */
	public static final ServiceFactory defaultLimit = new ServiceFactory(0x15);
}
