/*
 * Stateless apps state with one shared instance, compared by identity.
 */
package app.openbank;

public final class Initial
		extends AppsState {

	public static final Initial INSTANCE;
	static {
		INSTANCE = new Initial();
	}
}
