package core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Keeps the downloads of this process by id. Each one runs with OkHttp into a temp file beside
 * its target and is renamed to the target when complete.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    final OkHttpClient client = new OkHttpClient();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, DownloadItem> items = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadItem url(String url) {
        return new DownloadItem(this, url);
    }

    int start(DownloadItem item) {
        // A running download with the same id makes this start only warn. A finished or failed one
        // is replaced and run again.
        DownloadItem running = items.get(item.getId());
        if (running != null && running.isRunning()) {
            item.warn();
        } else {
            // Stored before run, so pause(id) can find it as soon as it starts.
            items.put(item.getId(), item);
            item.run();
        }
        // The id is returned even when the start only warned.
        return item.getId();
    }

    /** Stops the transfer; its listener is told onPaused and the temp file stays for a restart. */
    public void pause(int id) {
        DownloadItem item = items.get(id);
        if (item != null) {
            item.pause();
        }
    }

    /**
     * Forgets the download, stopping it if it runs, and deletes its target and temp files and
     * those of path. Returns whether there was such a download.
     */
    public boolean deleteRecord(int id, String path) {
        // Removed first, so a later start with the same id runs anew.
        DownloadItem item = items.remove(id);
        if (item != null) {
            item.pause();
            delete(item.getTargetFilePath());
        }
        // path's files are deleted whether or not a download was recorded.
        delete(path);
        return item != null;
    }

    private static void delete(String path) {
        // A missing file is simply not deleted; the result is ignored.
        new File(path).delete();
        new File(FileHelper.getTempPath(path)).delete();
    }
}
