/*
 * Stateless apps state kept as one shared instance, which StateCollector writes into the state
 * flow.
 */
package app.openbank;

public final class Idle
		extends AppsState
		 {

	public static final Idle INSTANCE;
	static {
		INSTANCE = new Idle();
	}
}
