/*
 * A memberless TaskState subtype exposed as one shared INSTANCE.
 */
package app.details;

import app.models.TaskState;

public final class EmptyEffect extends TaskState {
    public static final EmptyEffect INSTANCE = new EmptyEffect();
}
