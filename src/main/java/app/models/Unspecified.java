/*
 * Unspecified is a stateless TaskState singleton shared through INSTANCE.
 */
package app.models;

public final class Unspecified extends TaskState {
    public static final Unspecified INSTANCE = new Unspecified();
}
