/*
 * Serves a version above the app's, lets Home open the DownloadDialog for it and drives that
 * dialog's start, pause and delete tasks, checking the file under StorageDirs.DOWNLOAD_DIR and the
 * install intent. The same dialog serves every download, so each step rests on the file state the
 * previous one left. The yx.server property picks the server and is restored in finally blocks so
 * later steps reach the live one.
 */
package com.yx.yxg.dialog;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.activity.HomeActivity;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.VersionChecker;
import com.yx.yxg.model.data.bean.VInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.StorageDirs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadDialogTest extends HostTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The path the download must write and the install intent must point at.
     */
    private final File target = new File(StorageDirs.DOWNLOAD_DIR, "update.apk");

    /** Starts the download and waits for the installer's intent for the file. */
    private void download(DownloadDialog dialog) throws Exception {
        dialog.startTask();
        // startTask returns before the download ends, so the installer's intent is taken as the
        // sign it finished.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(target.getPath(), install.getData().getPath());
    }

    /**
     * Home shows the version the server offers above the app's: its summary, the link it
     * opens, the download that installs the served APK; pause stops it, delete removes the file so
     * the next download fetches again; a forced update hides the cancel row.
     */
    @Test
    public void updateDialog() throws Exception {
        // At 22,000,000 bytes, a percent worked out as done × 100 reaches 2,200,000,000, above
        // Integer.MAX_VALUE (2,147,483,647).
        byte[] first = new byte[22_000_000]; // steps of the bar larger than a read; percent past int
        java.util.Arrays.fill(first, (byte) 1);
        server.serve("update.apk", first);
        VInfo offered = new VInfo();
        // Integer.MAX_VALUE is above any version code the app can have, so the offer always counts
        // as newer.
        offered.versionCode = Integer.MAX_VALUE;
        offered.url = "/files/update.apk";
        // The nanoTime suffix makes the summary unique, so the wait below cannot be met by an
        // earlier check; its /n is shown as a line break, as asserted on the dialog.
        offered.summary = "修复问题/n提升速度 " + System.nanoTime();
        server.setVersion(offered);
        VersionChecker checker = AppDataManager.INSTANCE.getVInfoControl();
        checker.checkVersion();
        waitFor(() -> checker.getVersionInfo() != null && offered.summary.equals(checker.getVersionInfo().summary));

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertEquals(offered.summary.replace("/n", "\n"), ((TextView) dialog.findViewById(R.id.jz)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.jr).getVisibility());
        dialog.findViewById(R.id.jj).performClick();
        String link = shadowOf(home).getNextStartedActivity().getDataString();
        assertEquals(server.url() + "/app/files/update.apk", link);
        // Reading the link proves the server serves the same bytes at that address.
        assertArrayEquals(first, new java.net.URL(link).openStream().readAllBytes());

        download(dialog);
        assertArrayEquals(first, Files.readAllBytes(target.toPath()));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.dh)).getProgress());
        dialog.deleteTask();
        // With the file gone, the next startTask cannot reuse it.
        assertFalse(target.exists());

        String live = server.url();
        // The socket is bound but never answers, so the request hangs and the download is still
        // running when pauseTask is called.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("yx.server", "http://127.0.0.1:" + silent.getLocalPort());
            dialog.startTask();
            dialog.pauseTask();
            // The pause is seen only through a log line tagged demo that starts with paused.
            waitFor(() -> ShadowLog.getLogsForTag("demo").stream().anyMatch(l -> l.msg.startsWith("paused")));
        } finally {
            System.setProperty("yx.server", live);
        }
        byte[] second = "apk two".getBytes(StandardCharsets.UTF_8);
        server.serve("update.apk", second);
        // New bytes are served now; the file matching them shows this download fetched again
        // instead of keeping the old file.
        download(dialog);
        assertArrayEquals(second, Files.readAllBytes(target.toPath()));
        dialog.findViewById(R.id.jh).performClick();
        assertFalse(dialog.isShowing());
        dialog.deleteTask();

        // updateState 1 marks a forced update, whose dialog must hide the jr row.
        offered.updateState = 1;
        DownloadDialog.showDialog(home, offered, false);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.jr).getVisibility());
        controller.destroy();
    }
}
