/*
 * Takes HomeActivity through three user states and checks where clicks on jw and jx lead. Logged
 * out, each click toasts a login error. Logged in as type 1, each click shows an
 * ActivityLinkDialog whose buttons start Ye5Activity, start Ye2Activity or just close. After
 * member(), jx starts InstallListActivity directly. XX_C is stored, and the user and space are
 * reset, before HomeActivity is built.
 */
package com.yx.yxg.dialog;

import android.view.View;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.activity.HomeActivity;
import com.yx.yxg.activity.InstallListActivity;
import com.yx.yxg.activity.Ye2Activity;
import com.yx.yxg.activity.Ye5Activity;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.util.share.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yx.yxg.activity.HomeActivityTest.app;
import static com.yx.yxg.activity.HomeActivityTest.emptySpace;
import static com.yx.yxg.activity.HomeActivityTest.login;
import static com.yx.yxg.activity.HomeActivityTest.member;
import static com.yx.yxg.activity.HomeActivityTest.loggedOut;
import static com.yx.yxg.activity.HomeActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ActivityLinkDialogTest extends HostTest {

    /**
     * The member gate of both home tiles: not logged in gives a toast; logged in without member
     * time shows this dialog (customer service, membership, close); a member gets through.
     */
    @Test
    public void memberGate() throws Exception {
        SpUtils.putBoolean(app(), "XX_NODE", "XX_C", true);
        loggedOut();
        emptySpace();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Clicks wait until fr is visible, so the checks run against the screen after its load.
        waitFor(() -> home.findViewById(R.id.fr).getVisibility() == View.VISIBLE);
        for (int tile : new int[]{R.id.jw, R.id.jx}) {
            // Resetting for each tile means the check sees that tile's toast, not the previous
            // one.
            ShadowToast.reset();
            home.findViewById(tile).performClick();
            assertEquals("登录异常，请重启App", ShadowToast.getTextOfLatestToast());
        }

        login();
        // Type 1 is the logged-in state without membership that opens the dialog; member() later
        // changes the outcome.
        assertEquals(1, AppDataManager.INSTANCE.getUserInfoControl().getType());
        home.findViewById(R.id.jw).performClick();
        ActivityLinkDialog dialog = (ActivityLinkDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.jz).performClick();
        assertFalse(dialog.isShowing());
        // started(home) is compared with class names here, and with null once jk only closes the
        // dialog.
        assertEquals(Ye5Activity.class.getName(), started(home));
        home.findViewById(R.id.jx).performClick();
        dialog = (ActivityLinkDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.k0).performClick();
        assertEquals(Ye2Activity.class.getName(), started(home));
        home.findViewById(R.id.jx).performClick();
        dialog = (ActivityLinkDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.jk).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(home));

        // Once member() has run, a click on jx starts InstallListActivity directly.
        member();
        home.findViewById(R.id.jx).performClick();
        assertEquals(InstallListActivity.class.getName(), started(home));
        controller.destroy();
    }
}
