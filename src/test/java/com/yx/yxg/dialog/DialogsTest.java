/*
 * Drives the dialogs' buttons under Robolectric and checks, after each click, which dialog is
 * latest or showing, which activity started and what a listener heard. HomeActivityTest's
 * loggedOut, login and member switch the user between clicks on the same beauty dialog, so their
 * order sets the case each R.id.ji click meets. One heard list gathers calls from ConfirmDialog
 * and both fragments and is checked once at the end.
 */
package com.yx.yxg.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.activity.Ye2Activity;
import com.yx.yxg.weight.beauty.dialog.BaseDialogFragment;
import com.yx.yxg.weight.beauty.dialog.ConfirmDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.yx.yxg.activity.HomeActivityTest.loggedOut;
import static com.yx.yxg.activity.HomeActivityTest.login;
import static com.yx.yxg.activity.HomeActivityTest.member;
import static com.yx.yxg.activity.HomeActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DialogsTest extends HostTest {

    /**
     * An id missing from the dialog's layout makes findViewById return null, so the click fails
     * with a NullPointerException.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * The dialogs' buttons. The full beauty panel's action: nothing when logged out, the
     * non-member prompt (to the membership page) when logged in, the exit dialog for a member
     * (closes the page). SimpleDialog's buttons close it; ConfirmDialog's cancel closes it unheard;
     * ConfirmDialogFragment closes and tells its confirm or cancel.
     */
    @Test
    public void buttons() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyDialog beauty = new BeautyDialog(activity, false);
        beauty.show();
        loggedOut();
        click(beauty, R.id.ji);
        // Logged out, the click opens nothing, so the beauty dialog is still the latest one.
        assertSame(beauty, ShadowDialog.getLatestDialog());
        login();
        click(beauty, R.id.ji);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt, R.id.k0);
        assertFalse(prompt.isShowing());
        assertEquals(Ye2Activity.class.getName(), started(activity));
        member();
        click(beauty, R.id.ji);
        // The cast fails the test if a member's click opens any dialog other than an ExitDialog.
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出美颜\n确定要退出吗？退出后将关闭当前页面。",
                ((TextView) exit.findViewById(R.id.jz)).getText().toString());
        click(exit, R.id.k0);
        assertFalse(exit.isShowing());
        // Confirming the exit finishes this activity, so the fragments below get their own host.
        assertTrue(activity.isFinishing());

        for (int button : new int[]{R.id.jz, R.id.k0}) {
            SimpleDialog simple = new SimpleDialog(activity);
            simple.show();
            click(simple, button);
            assertFalse(simple.isShowing());
        }
        // Holds Object because ConfirmDialog's listener adds a dialog while the fragment listener
        // adds strings.
        List<Object> heard = new ArrayList<>();
        ConfirmDialog confirm = new ConfirmDialog(activity, (view, dialog) -> heard.add(dialog));
        confirm.show();
        click(confirm, R.id.jz);
        assertFalse(confirm.isShowing());
        // The jz button closes ConfirmDialog without calling its listener.
        assertTrue(heard.isEmpty());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialogFragment.ButtonListener listener = new BaseDialogFragment.ButtonListener() {
            public void onConfirm() {
                heard.add("confirm");
            }

            public void onCancel() {
                heard.add("cancel");
            }
        };
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("重置?", "好", "不", listener);
        fragment.show(host.getFragmentManager(), "c");
        // show only commits a fragment transaction, and the dialog exists once the main looper
        // runs it, so getDialog is read after idle.
        idle();
        Dialog shown = fragment.getDialog();
        assertEquals("好", ((TextView) shown.findViewById(R.id.iy)).getText().toString());
        assertEquals("重置?", ((TextView) shown.findViewById(R.id.iz)).getText().toString());
        click(shown, R.id.iy);
        idle();
        assertFalse(shown.isShowing());
        fragment = ConfirmDialogFragment.newInstance("重置?", listener);
        fragment.show(host.getFragmentManager(), "d");
        idle();
        assertEquals("取消", ((TextView) fragment.getDialog().findViewById(R.id.ix)).getText().toString());
        click(fragment.getDialog(), R.id.ix);
        // Exactly one confirm, then one cancel: each fragment button reported once in click order,
        // and ConfirmDialog added nothing.
        assertEquals(List.of("confirm", "cancel"), heard);
    }
}
