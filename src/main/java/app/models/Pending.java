/*
 * Pending is a stateless TaskState singleton shared through INSTANCE.
 */
package app.models;

public final class Pending extends TaskState {
    public static final Pending INSTANCE = new Pending();
}
