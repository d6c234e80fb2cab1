package core;

/**
 * The callbacks of one download, all delivered on the main thread.
 */
public abstract class TaskListener {

    /** The download is about to start; bytes already in its temp file and the total, if known. */
    protected abstract void onPending(DownloadItem task, int soFarBytes, int totalBytes);

    /** totalBytes is -1 when the server does not tell the length. */
    protected abstract void onProgress(DownloadItem task, int soFarBytes, int totalBytes);

    /** The file is complete at its target path; onCompleted follows. */
    protected abstract void onBlockComplete(DownloadItem task);

    /**
     * Called right after onBlockComplete, and also when an existing target was reused.
     */
    protected abstract void onCompleted(DownloadItem task);

    /**
     * The bytes so far stay in the temp file; starting the same download again resumes from them.
     */
    protected abstract void onPaused(DownloadItem task, int soFarBytes, int totalBytes);

    /**
     * Called for a network failure, an HTTP error code or a failed rename; never after a pause.
     */
    protected abstract void onError(DownloadItem task, Throwable e);

    /** The same download (same URL and target) is already running; this start did nothing. */
    protected abstract void onWarn(DownloadItem task);
}
