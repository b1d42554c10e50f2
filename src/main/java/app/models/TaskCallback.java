/*
 * Callback that receives a TaskState and returns a result of any type.
 */
package app.models;

public interface TaskCallback {
    Object onTask(TaskState state);
}
