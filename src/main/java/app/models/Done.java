/*
 * Done is a stateless TaskState singleton shared through INSTANCE.
 */
package app.models;

public final class Done extends TaskState {
    public static final Done INSTANCE = new Done();
}
