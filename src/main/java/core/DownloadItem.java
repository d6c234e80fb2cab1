package core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.core.ServerSetting;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: set it up, then start() it. It fetches the URL (through the server setting) into
 * the temp file of its target, resuming from what an earlier run left there, and renames the temp
 * file to the target when complete. A target that already exists is reused without a fetch.
 */
public class DownloadItem {
    private final DownloadManager manager;
    private final String url;
    private String path;
    private boolean pathAsDirectory;
    private int callbackProgressTimes;
    private int minIntervalUpdateSpeed;
    private TaskListener listener;

    private volatile Call call;
    private volatile boolean running;
    private volatile boolean paused;
    private volatile boolean reuse;
    private volatile int speed;
    private volatile long soFarBytes;
    private volatile long totalBytes = -1;

    DownloadItem(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    /** Where to save: a folder (the file then takes its name from the URL) or the file itself. */
    public DownloadItem path(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    /** How many onProgress calls the whole transfer makes at most. */
    public DownloadItem callbackProgressTimes(int times) {
        this.callbackProgressTimes = times;
        return this;
    }

    /** How often, in ms, the speed is measured again. */
    public DownloadItem minIntervalUpdateSpeed(int intervalMs) {
        this.minIntervalUpdateSpeed = intervalMs;
        return this;
    }

    public DownloadItem listener(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the download and returns its id, the same for the same URL and target. */
    public int start() {
        return manager.start(this);
    }

    public int getId() {
        // Same URL and same target give the same id, which DownloadManager uses to spot a repeat
        // start.
        return (url + "|" + getTargetFilePath()).hashCode();
    }

    /** The last measured speed, in KB/s. */
    public int getSpeed() {
        return speed;
    }

    public String getFilePath() {
        return path;
    }

    public String getFileName() {
        if (!pathAsDirectory) {
            return new File(path).getName();
        }
        String name = url.replaceFirst("[?#].*$", "");
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public String getTargetFilePath() {
        return pathAsDirectory ? new File(path, getFileName()).getPath() : path;
    }

    /** Whether the target already existed, so nothing was fetched. */
    public boolean isReuse() {
        return reuse;
    }

    boolean isRunning() {
        return running;
    }

    void pause() {
        Call current = call;
        // Acts only once a call exists and runs. paused is set before cancel so that onFailure
        // reports onPaused, not onError.
        if (running && current != null) {
            paused = true;
            current.cancel();
        }
    }

    void warn() {
        post(new Runnable() {
            @Override
            public void run() {
                // Reaches the main thread only if a listener is set, like every callback.
                listener.onWarn(DownloadItem.this);
            }
        });
    }

    void run() {
        final File target = new File(getTargetFilePath());
        // An existing target is taken as complete: no request is made, and isReuse is then true.
        if (target.exists()) {
            reuse = true;
            postCompleted();
            return;
        }
        final File temp = new File(FileHelper.getTempPath(target.getPath()));
        // 0 when there is no temp file, so the download starts from the beginning.
        final long offset = temp.length();
        soFarBytes = offset;
        // Reports what the temp file holds; total is still -1 unless an earlier run on this item
        // learned it.
        postBytes(0);
        Request.Builder builder = new Request.Builder().url(ServerSetting.resolve(url));
        if (offset > 0) {
            // For example, 1000 bytes in the temp file ask for "bytes=1000-".
            builder.header("Range", "bytes=" + offset + "-");
        }
        // Reset so that a pause of an earlier run does not turn this run's error into onPaused.
        paused = false;
        call = manager.client.newCall(builder.build());
        // Set after call is assigned, so pause finds a call to cancel.
        running = true;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // HTTP_PARTIAL: the server sends the rest after what the temp file holds.
                    boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
                    long length = body.contentLength();
                    // Any other success code, such as 200 to a Range request, is the whole file:
                    // count from 0 and overwrite the temp file.
                    soFarBytes = append ? offset : 0;
                    // For example, offset 1000 and 4000 bytes sent give 5000. An unknown length
                    // stays -1.
                    totalBytes = length < 0 ? -1 : soFarBytes + length;
                    // The temp file lies beside the target, so its folder must exist before
                    // FileOutputStream opens it.
                    target.getParentFile().mkdirs();
                    transfer(body.byteStream(), new FileOutputStream(temp, append));
                    // transfer has closed the stream by now, so the temp file is complete when
                    // renamed.
                    if (!temp.renameTo(target)) {
                        throw new IOException("Cannot rename " + temp + " to " + target);
                    }
                    // Cleared only after the rename; fail clears it on every error path.
                    running = false;
                    postCompleted();
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    private void transfer(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            // For example, 5000 bytes and 10 times give a step of 500. With an unknown total or 0
            // times the step is 0, and with times above 0 every read reports.
            long step = callbackProgressTimes > 0 && totalBytes > 0 ? totalBytes / callbackProgressTimes : 0;
            // Starts from soFarBytes, so a resumed download counts its earlier bytes.
            long nextProgress = soFarBytes + step;
            long speedTime = System.currentTimeMillis();
            long speedBytes = soFarBytes;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                soFarBytes += len;
                long now = System.currentTimeMillis();
                // max(1, ...) means an interval of 0 still cannot divide by zero.
                if (now - speedTime >= Math.max(1, minIntervalUpdateSpeed)) {
                    // For example, 512000 bytes in 500 ms: 512000 * 1000 / 1024 / 500 = 1000 KB/s.
                    speed = (int) ((soFarBytes - speedBytes) * 1000 / 1024 / (now - speedTime));
                    speedTime = now;
                    speedBytes = soFarBytes;
                }
                if (callbackProgressTimes > 0 && soFarBytes >= nextProgress) {
                    // Measured from the current count, not the old threshold, so one large read
                    // yields one report.
                    nextProgress = soFarBytes + step;
                    postBytes(1);
                }
            }
            // The last bytes fell short of a step: they are told too.
            if (callbackProgressTimes > 0 && soFarBytes > nextProgress - step) {
                postBytes(1);
            }
        }
    }

    private void fail(final Throwable e) {
        running = false;
        // A paused transfer ends through onFailure or an I/O error; it is reported as onPaused,
        // and the temp file is kept.
        if (paused) {
            postBytes(2);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(DownloadItem.this, e);
                }
            });
        }
    }

    /** Tells the listener the bytes so far: 0 pending, 1 progress, 2 paused. */
    private void postBytes(final int kind) {
        // Read now, on the worker thread, so the listener sees the values of this moment.
        final int soFar = (int) soFarBytes;
        final int total = (int) totalBytes;
        post(new Runnable() {
            @Override
            public void run() {
                if (kind == 0) {
                    listener.onPending(DownloadItem.this, soFar, total);
                } else if (kind == 1) {
                    listener.onProgress(DownloadItem.this, soFar, total);
                } else {
                    listener.onPaused(DownloadItem.this, soFar, total);
                }
            }
        });
    }

    private void postCompleted() {
        post(new Runnable() {
            @Override
            public void run() {
                // Both run in one main-thread message, so nothing runs between them.
                listener.onBlockComplete(DownloadItem.this);
                listener.onCompleted(DownloadItem.this);
            }
        });
    }

    private void post(Runnable runnable) {
        // With no listener, nothing is posted at all.
        if (listener != null) {
            manager.mainHandler.post(runnable);
        }
    }
}
