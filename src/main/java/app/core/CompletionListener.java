package app.core;

/**
 * Called on the main thread with the result of a task.
 */
public interface CompletionListener<D> {
    /**
     * Receives the value that the task's callable returned.
     */
    void onDone(D result);
}
