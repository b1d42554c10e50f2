/*
 * Ready is a stateless TaskState singleton shared through INSTANCE.
 */
package app.models;

public final class Ready extends TaskState {
    public static final Ready INSTANCE = new Ready();
}
