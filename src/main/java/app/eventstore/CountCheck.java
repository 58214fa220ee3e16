/*
 * Works both as a cursor check that reports whether a result set has rows and as a task step whose
 * default value is -1; the two shared instances are stateless and behave identically.
 */
package app.eventstore;

import android.database.Cursor;

import app.tasks.TaskHandle;
import app.tasks.TaskStep;

public final class CountCheck implements EventDatabase.Function, TaskStep {
    public static final CountCheck ROW_CHECK = new CountCheck();
    public static final CountCheck TASK_FALLBACK = new CountCheck();

    @Override
    public final Object apply(Object obj) {
        // A count of 0 gives FALSE; any positive count gives TRUE.
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
    }

    @Override
    public final Object getDefaultValue(TaskHandle task) {
        // Returns -1 for any task.
        // the task's outcome is ignored
        return -1;
    }
}
