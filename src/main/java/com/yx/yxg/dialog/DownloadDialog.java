/*
 * Shows an update prompt built from a VInfo. It has a scrollable summary, a progress bar, a cancel
 * button, and an update button that opens a link through NetworkUtils. When floating is set, the
 * constructor changes the window type before show so the prompt can sit above other windows.
 * startTask, pauseTask and deleteTask drive a DownloadManager task whose id is kept in taskId;
 * progress goes into the bar and the finished file is opened. startDownload is a separate OkHttp
 * path that streams a file into the download directory. The dialog itself calls none of these four
 * methods, so callers choose which path runs.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.model.data.bean.VInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import core.DownloadItem;
import core.DownloadManager;
import core.FileHelper;
import app.core.NetworkUtils;
import app.core.ServerSetting;
import app.core.StorageDirs;
import core.TaskListener;

public class DownloadDialog extends Dialog {
    /**
     * Last task built by startTask; its listener feeds progress into this dialog's bar.
     */
    DownloadItem task;

    /**
     * Read by applyWindowType inside the constructor, so it must be assigned before that call, as
     * the constructor does.
     */
    private boolean floating;
    private LinearLayout contentLayout;


    /**
     * Builds and shows the dialog in one call.
     */
    public static void showDialog(Context context, VInfo vInfo, boolean floating) {
        new DownloadDialog(context, vInfo, floating).show();
    }

    private TextView updateButton;

    private TextView cancelButton;

    private ProgressBar progressBar;

    private TextView summaryView;

    private VInfo info;


    /**
     * Id returned by DownloadManager.start. pauseTask and deleteTask use it, and it stays 0 until
     * startTask runs.
     */
    public int taskId = 0;
    /**
     * Target path handed to the task, and the file removed by deleteTask.
     */
    public String filePath = StorageDirs.DOWNLOAD_DIR;
    /**
     * Passed to deleteRecord together with taskId.
     */
    public String saveDir =FileHelper.getBaseDir()+ File.separator+"demo_save";

    public DownloadDialog(Context context, VInfo info, boolean floating) {
        super(context, R.style.mu);
        this.info = info;
        this.floating = floating;
        // Runs after floating is set, so the window type is in place before show is ever called.
        applyWindowType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the cancel button closes it; back presses and outside taps are ignored.
        setCancelable(false);

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update link is the server base joined with info.url and is opened externally
                // rather than downloaded by this dialog.
                String url = "http://203.0.113.10:8088/app" + info.url;
                NetworkUtils.openUrl(getContext(), url);
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.aa);

        progressBar = findViewById(R.id.dh);
        cancelButton = findViewById(R.id.jh);
        updateButton = findViewById(R.id.jj);
        contentLayout = findViewById(R.id.jr);
        summaryView = findViewById(R.id.jz);
        summaryView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The summary marks line breaks with a literal "/n"; setSummary turns each one into a real
        // newline.
        setSummary(summaryView, info.summary, "/n");

        // When updateState is 1 the contentLayout block is hidden; any other value leaves it
        // visible.
        if (info != null && info.updateState == 1) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * String.split takes a regex, but "/n" contains no special characters, so it matches
     * literally: "Fixes/nSpeed" becomes two lines joined by a newline. split drops trailing empty
     * pieces, so a summary ending in the separator gains no blank last line.
     */
    private void setSummary(TextView messageView, String message, String separator) {
        String[] lines = message.split(separator);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            sb.append(lines[i]);
            if (i < lines.length - 1) {
                sb.append("\n");
            }
        }
        messageView.setText(sb.toString());
    }
    /**
     * Streams a fixed endpoint to disk on OkHttp's background thread. Nothing is reported back to
     * the dialog, and errors are only printed.
     */
    public void startDownload() {
        final long startTime = System.currentTimeMillis();
        String baseUrl= "http://203.0.113.10:8088/app";
        String url = baseUrl + "/api/web/file/download";


        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ServerSetting.resolve(url))
                .addHeader("Connection", "close")
                .build();

//下载子线程
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Copies the body in 2 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[2048];
                int len;
                FileOutputStream output = null;
                InputStream input = null;
                String storePath = StorageDirs.DOWNLOAD_DIR;
                try {
                    input = response.body().byteStream();
                    //获取下载文件的总大小
                    long contentLength = response.body().contentLength();
                    //设置文件存储路径
                    File file = new File(storePath, url.substring(url.lastIndexOf("/") + 1));
                    // The file name is the text after the last slash of url, so this endpoint
                    // saves as "download" in storePath. FileOutputStream replaces any earlier file
                    // of that name.
                    output = new FileOutputStream(file);

                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Streams are closed in finally, so a failed copy does not leave them open;
                    // close errors are ignored.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {

                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {

                        }
                    }
                }
            }
                   });



    }

    /**
     * Builds a DownloadManager task from the server host plus info.url, writing to filePath, and
     * starts it. The returned id goes into taskId for a later pause or delete.
     */
    public void startTask() {
        String url = "http://203.0.113.10:8088" + info.url;
        task = DownloadManager.getInstance()
                .url(url)
                .path(filePath, true)
                .callbackProgressTimes(300)
                .minIntervalUpdateSpeed(400)
                .listener(new TaskListener() {
                    @Override
                    protected void onPending(DownloadItem task, int soFarBytes, int totalBytes) {
                        Log.d("demo", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes+",percent:"+soFarBytes * 1.0 / totalBytes+",currentThread:"+Thread.currentThread().getName());

                    }

                    @Override
                    protected void onProgress(DownloadItem task, int soFarBytes, int totalBytes) {
                        Log.d("demo", "progress taskId:" + task.getId() +",soFarBytes:" + soFarBytes+",totalBytes:"+totalBytes+",percent:"+soFarBytes*1.0/totalBytes+",speed:"+task.getSpeed()+",currentThread:"+Thread.currentThread().getName());
                        // The guard avoids dividing by zero when totalBytes is not positive.
                        // Multiplying as long avoids int overflow: 30,000,000 × 100 exceeds
                        // Integer.MAX_VALUE, while 512 of 2,048 bytes gives 25.
                        if (totalBytes > 0) {
                            progressBar.setProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void onBlockComplete(DownloadItem task) {
                        Log.d("demo", "blockComplete taskId:" + task.getId() + ",filePath:" + task.getFilePath()+",fileName:"+task.getFileName()+",getTargetFilePath:" + task.getTargetFilePath()+",speed:"+task.getSpeed()+",isReuse:"+task.isReuse()+",currentThread:"+Thread.currentThread().getName());
                        // Opens the finished file with the application context once the block
                        // completes.
                        NetworkUtils.openFile(getContext().getApplicationContext(), task.getTargetFilePath());
                    }

                    @Override
                    protected void onCompleted(DownloadItem task) {
                        Log.d("demo", "completed taskId:" + task.getId() + ",isReuse:"+task.isReuse()+",currentThread:"+Thread.currentThread().getName());
                    }

                    @Override
                    protected void onPaused(DownloadItem task, int soFarBytes, int totalBytes) {
                        Log.d("demo", "paused taskId:" + task.getId()  + ",soFarBytes:" + soFarBytes+",totalBytes:"+totalBytes+",percent:"+soFarBytes*1.0/totalBytes+",currentThread:"+Thread.currentThread().getName());
                    }

                    @Override
                    protected void onError(DownloadItem task, Throwable e) {
                        Log.d("demo", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage()+",currentThread:"+Thread.currentThread().getName());
                    }

                    @Override
                    protected void onWarn(DownloadItem task) {
                        Log.d("demo", "warn taskId:" + task.getId()+",currentThread:"+Thread.currentThread().getName());
                    }
                });
        // start returns the id that pauseTask and deleteTask later act on.
        taskId = task.start();
    }

    public void pauseTask() {
        Log.d("demo", "pause_single task:" + taskId);
        DownloadManager.getInstance().pause(taskId);
    }

    public void deleteTask() {
        // Removes the manager's record for taskId, then the file at filePath, then its temporary
        // file from FileHelper.getTempPath. The first two results are only logged, and the temp
        // file result is discarded.
        boolean recordDeleted =  DownloadManager.getInstance().deleteRecord(taskId,saveDir);
        File file = new File(filePath);
        boolean fileDeleted = false;
        if (file.exists()) {
            fileDeleted = file.delete();
        }
        Log.d("demo", "delete_single file,deleteDataBase:"+recordDeleted + ",mSinglePath:"+filePath+",delate:"+fileDeleted);
        String tempFilePath = FileHelper.getTempPath(filePath);
        File tempFile = new File(tempFilePath);
        tempFile.delete();
    }


    // lets the dialog show above other apps when requested
    private void applyWindowType(){
        // Does nothing for a non-floating dialog. From KitKat up to but not including N it uses
        // TYPE_TOAST, and from O it uses TYPE_APPLICATION_OVERLAY. Otherwise it uses TYPE_PHONE,
        // which covers levels below KitKat and N through N_MR1 (24 and 25).
        if(getWindow()==null || !floating)
            return;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
    }
}
