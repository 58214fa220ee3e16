/*
 * Turns a finished task into the value handed on next.
 */
package app.tasks;

/** What to hand on once a task has finished. */
public interface TaskStep {
    Object getDefaultValue(TaskHandle task);
}
