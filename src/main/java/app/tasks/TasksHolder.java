/*
 * Empty final class with no members.
 */
package app.tasks;

public final class TasksHolder {
}
