/*
 * Holds a seed taken from the clock at class load, so it differs between runs.
 */
package app.hash;

abstract public class Hashing {
	public static final int seed = (int) System.currentTimeMillis();
}
