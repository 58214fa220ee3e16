package app.tasks;

/** A background task whose outcome a TaskStep may read. */
public interface TaskHandle {
}
