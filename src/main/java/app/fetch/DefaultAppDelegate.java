/*
 * Holds one shared instance, created when the class first loads.
 */
package app.fetch;

public final class DefaultAppDelegate extends androidx.appcompat.app.a_2 {
    public static final DefaultAppDelegate instance = new DefaultAppDelegate();
}
