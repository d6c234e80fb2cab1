package app.core;

/**
 * Called on the main thread with the failure of a task.
 */
public interface ErrorListener<F> {
    /**
     * Receives what the task threw.
     */
    void onFail(F error);
}
