/*
 * Boots the whole app on the Robolectric host with native graphics against BackendServer loaded
 * with its samples, then follows the chain of activities each screen starts until none is left.
 * The last activity's visible text is printed, its decor view is drawn into a bitmap, and every
 * showing dialog is drawn over it, dimmed and centred, before the PNG is written. The server is
 * stopped in a finally block whatever step fails.
 */
package com.yx.yxg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=AppRunner): starts the backend stand-in on
 * 127.0.0.1, points the server setting at it, launches the manifest's launcher activity on the
 * Robolectric host, lets the main looper run, prints what the screen shows and writes it to
 * target/screen.png. Run with -Drun.seconds=N to let the app run N seconds first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start().samples();
        // Set before the launcher activity is built so the app reads this address when it starts.
        System.setProperty("yx.server", server.url());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Defaults to 1; each step advances 100 ms of looper time, so N seconds takes N*10
            // steps (3 gives 30), and the 20 ms real sleep lets work on other threads progress
            // between steps.
            long seconds = Long.getLong("run.seconds", 1);
            for (long i = 0; i < seconds * 10; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Builds each activity the current one started, with the intent it was started with,
            // and gives it a second of looper time; an intent with no component ends the chain.
            while (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(activity).getNextStartedActivity();
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("Activity: " + activity.getClass().getName());
            print(decor, "  ");
            // At least 1x1 so createBitmap gets no zero size when the decor view was never laid
            // out.
            Bitmap screen = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            decor.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View dialogView = dialog.getWindow().getDecorView();
                    System.out.println("Dialog: " + dialog.getClass().getName());
                    print(dialogView, "  ");
                    // Dims what is drawn so far, then centres the dialog: a 1080-wide screen with
                    // an 800-wide dialog shifts it right by 140.
                    canvas.drawColor(Color.argb(100, 0, 0, 0));
                    canvas.save();
                    canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f,
                            (screen.getHeight() - dialogView.getHeight()) / 2f);
                    dialogView.draw(canvas);
                    // Restoring undoes the translation so the next dialog is centred from the
                    // origin again.
                    canvas.restore();
                }
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } finally {
            // Stopped in finally so a failed launch does not leave the server's port held.
            server.stop();
        }
    }

    /**
     * Prints the text of visible TextViews depth-first in child order; a hidden view skips its
     * whole subtree, and the indent is passed down unchanged, so every line shares it.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
