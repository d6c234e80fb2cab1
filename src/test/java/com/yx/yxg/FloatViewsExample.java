package com.yx.yxg;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.yx.yxg.dialog.YaDragFloatView;
import com.yx.yxg.dialog.YeFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import beauty.render.RendererStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The float views' example (mvn -q test -Dtest=FloatViewsExample): does the part of the virtual
 * app's process, which shows YaDragFloatView and YeFloatView with the beauty renderer stand-in as
 * their listener, opens the beauty panel from the drag view's icon and prints what the renderer
 * was given.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewsExample {

    @Test
    public void show() {
        Application app = RuntimeEnvironment.getApplication();
        RendererStandIn renderer = new RendererStandIn();

        YaDragFloatView dragView = new YaDragFloatView(app, renderer);
        dragView.show();
        YeFloatView floatView = new YeFloatView(app, renderer);
        floatView.show();
        // Runs what show() posted, so both windows are in place before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The drag view's icon, whose click opens the beauty panel.
        dragView.findViewById(R.id.j2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps every view added as a window, so this lists each window now shown.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            System.out.println("Window shown: " + view.getClass().getName());
        }
        System.out.println("Renderer levels: " + renderer.getLevels());
        System.out.println("Renderer filter: " + renderer.getFilterName() + ", effect on: " + renderer.isEffectEnabled());
    }
}
