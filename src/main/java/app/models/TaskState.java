/*
 * Empty base type for task states such as Pending, Ready, Done and Unspecified.
 */
package app.models;

public abstract class TaskState {
}
