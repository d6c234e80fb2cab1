/*
 * Shows the float icon and the drag float view as overlay windows and checks that they open the
 * non-member prompt or the beauty panel by login state, and that the panel's bar, lists, tabs,
 * reset, compare and filter reach the renderer. Levels are also read back from SpUtils under
 * XX_NODE and through a fresh panel's init, so what one step saves is what later steps and the
 * drag float view load. The steps share one panel and bar and run in order.
 */
package com.yx.yxg.dialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.activity.Ye2Activity;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.weight.beauty.my.MyBeautyView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import beauty.render.RendererStandIn;

import static com.yx.yxg.activity.HomeActivityTest.login;
import static com.yx.yxg.activity.HomeActivityTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YeFloatViewTest extends HostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The i-th item view of one of the panel's lists. */
    public static View row(View list, int i) {
        // Walks down first children twice, then takes child i; a layout nested less deeply ends in
        // a ClassCastException or NullPointerException.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private float saved(String key) {
        // The -1 default tells a key never written apart from one reset to 0.
        return SpUtils.getFloat(app, "XX_NODE", key, -1f);
    }

    /** Moves the level bar as a drag that ends there. */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone reports no user drag; the level checks after each drag rest on this
        // onStopTrackingTouch call.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static void touch(View view, int action) {
        // Times, position and meta state are all 0; the event carries only its action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * The float icon opens the non-member prompt (to the membership page) until the user is
     * a member, then the beauty panel, which hands the renderer its levels; the level bar, item
     * choice, tabs, reset, compare and filter reach the renderer; levels and the filter are kept.
     */
    @Test
    public void floatIconAndBeautyPanel() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        login();
        RendererStandIn renderer = new RendererStandIn();
        YeFloatView icon = new YeFloatView(app, renderer);
        icon.show();
        icon.findViewById(R.id.j2).performClick();
        idle();
        RedirectDialog prompt = (RedirectDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.k0).performClick();
        Intent membership = shadowOf(app).getNextStartedActivity();
        assertEquals(Ye2Activity.class.getName(), membership.getComponent().getClassName());
        assertFalse(prompt.isShowing());

        member();
        icon.findViewById(R.id.j2).performClick();
        idle();
        BeautyDialog dialog = (BeautyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the panel hands the renderer all 23 levels, Blur's starting at 0.7.
        assertEquals(23, renderer.getLevels().size());
        assertEquals(0.7f, renderer.getLevel("Blur"), 0);
        assertEquals("origin", renderer.getFilterName());

        MyBeautyView panel = dialog.findViewById(R.id.eq);
        SeekBar bar = panel.findViewById(R.id.jy);
        // Progress maps to level as progress / 100: 50 gives 0.5, both in the renderer and saved
        // under sBlurLevel.
        drag(bar, 50);
        assertEquals(0.5f, renderer.getLevel("Blur"), 0);
        assertEquals(0.5f, saved("sBlurLevel"), 0);
        row(panel.findViewById(R.id.jt), 1).performClick();
        // Choosing item 1 loads its level into the bar: 30 means Color was at 0.3.
        assertEquals(30, bar.getProgress());
        drag(bar, 40);
        assertEquals(0.4f, renderer.getLevel("Color"), 0);

        // k0 swaps the jt list for ju, and the next drag goes to CheekThinning, the item chosen
        // there.
        panel.findViewById(R.id.k0).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ju).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.jt).getVisibility());
        drag(bar, 20);
        assertEquals(0.2f, renderer.getLevel("CheekThinning"), 0);
        assertEquals(0.2f, saved("sCheekThinning"), 0);
        panel.findViewById(R.id.jp).performClick();
        // Confirming the reset zeroes CheekThinning but leaves Blur's 0.5, so it touched the ju
        // list's levels and not jt's.
        ShadowDialog.getLatestDialog().findViewById(R.id.iy).performClick();
        assertEquals(0f, renderer.getLevel("CheekThinning"), 0);
        assertEquals(0f, saved("sCheekThinning"), 0);
        assertEquals(0.5f, saved("sBlurLevel"), 0);

        View compare = panel.findViewById(R.id.jm);
        touch(compare, MotionEvent.ACTION_DOWN);
        // Holding compare turns the effect off; releasing turns it on again.
        assertFalse(renderer.isEffectEnabled());
        touch(compare, MotionEvent.ACTION_UP);
        assertTrue(renderer.isEffectEnabled());

        panel.findViewById(R.id.k1).performClick();
        // On the filter tab the bar hides until a filter is chosen.
        assertEquals(View.GONE, bar.getVisibility());
        row(panel.findViewById(R.id.jv), 2).performClick();
        assertEquals("自然 3", renderer.getFilterName());
        assertEquals(View.VISIBLE, bar.getVisibility());
        drag(bar, 60);
        assertEquals(0.6f, renderer.getFilterLevel(), 0);

        RendererStandIn next = new RendererStandIn();
        // A fresh panel with a new renderer shows that init hands on the saved filter, its level
        // and the beauty levels.
        MyBeautyView again = new MyBeautyView(app);
        again.setOnFUControlListener(next);
        again.init();
        assertEquals("自然 3", next.getFilterName());
        assertEquals(0.6f, next.getFilterLevel(), 0);
        assertEquals(0.5f, next.getLevel("Blur"), 0);
        assertEquals(0.4f, next.getLevel("Color"), 0);
        // back on the filter tab after the beauty tab, the bar is the filter's again
        ((View) panel.findViewById(R.id.k1).getParent()).findViewById(R.id.jz).performClick();
        // Back on the beauty tab the bar shows Blur's 50; the filter tab then shows the filter's
        // 60.
        assertEquals(50, bar.getProgress());
        panel.findViewById(R.id.k1).performClick();
        assertEquals(60, bar.getProgress());
        drag(bar, 30);
        // Filter levels are kept per filter, under a key built from the filter.
        assertEquals(0.3f, saved("FilterLevel_ziran3"), 0);

        icon.findViewById(R.id.j2).performClick();
        idle();
        // A second click on the icon closes the panel.
        assertFalse(dialog.isShowing());
        icon.hide();

        // the drag float view hands its panel's saved levels on and toggles its panel window
        RendererStandIn dragged = new RendererStandIn();
        YaDragFloatView drag = new YaDragFloatView(app, dragged);
        drag.show();
        idle();
        // The drag float view hands the saved Blur level on when shown.
        assertEquals(0.5f, dragged.getLevel("Blur"), 0);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        drag.findViewById(R.id.j2).performClick();
        idle();
        // Each click on j2 adds or removes a MyBeautyView among the window manager's views.
        assertTrue(windows.getViews().stream().anyMatch(v -> v instanceof MyBeautyView));
        drag.findViewById(R.id.j2).performClick();
        assertFalse(windows.getViews().stream().anyMatch(v -> v instanceof MyBeautyView));
        drag.hide();
    }
}
