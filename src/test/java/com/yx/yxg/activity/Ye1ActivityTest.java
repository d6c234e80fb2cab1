/*
 * Tests the about page Ye1Activity: the device model, a login-id line and copy button that depend
 * on XX_C and on login, and three rows that each start YeWebActivity with a WebInfo extra under
 * "WEBiNFO".
 */
package com.yx.yxg.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.WebInfo;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.YAApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.yx.yxg.activity.HomeActivityTest.app;
import static com.yx.yxg.activity.HomeActivityTest.login;
import static com.yx.yxg.activity.HomeActivityTest.loggedOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class Ye1ActivityTest extends HostTest {

    /**
     * Gives null when the clipboard holds no clip, so assertNull shows that a copy did nothing.
     */
    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /**
     * The model; the login id and its copy only with the flag XX_C and a login; the three
     * rows open their web pages.
     */
    @Test
    public void aboutPage() throws Exception {
        // Even after login(), with XX_C not stored the line shows the not-logged-in text, and copy
        // writes no clip and shows no toast.
        login();
        Ye1Activity page = Robolectric.buildActivity(Ye1Activity.class).setup().get();
        TextView loginInfo = page.findViewById(R.id.tv_login_info);
        assertEquals(Build.MODEL, ((TextView) page.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("登录ID：未登录", loginInfo.getText().toString());
        page.findViewById(R.id.tv_copy).performClick();
        assertNull(clip());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A new page is built after XX_C is stored, so the check does not rely on the old page
        // noticing the change.
        SpUtils.putBoolean(app(), "XX_NODE", "XX_C", true);
        page = Robolectric.buildActivity(Ye1Activity.class).setup().get();
        // The line shown and the text copied both use the device unique id from YAApp.
        String id = YAApp.getDeviceUniqueId();
        assertEquals("登录ID：" + id, ((TextView) page.findViewById(R.id.tv_login_info)).getText().toString());
        page.findViewById(R.id.tv_copy).performClick();
        assertEquals(id, clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        int[] rows = {R.id.rl_feedback, R.id.rl_agreement, R.id.rl_privacy};
        String[][] pages = {{"https://wj.qq.com/s2/7360667/7227/", "常见问题"},
                {"http://203.0.113.10:8088/docs/yhxy.html", "软件服务协议"},
                {"http://203.0.113.10:8088/docs/yszc.html", "隐私政策"}};
        // rows[i] pairs with pages[i] by index. getNextStartedActivity removes each intent, so
        // every turn of the loop sees only the intent from its own click.
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(YeWebActivity.class.getName(), intent.getComponent().getClassName());
            WebInfo info = intent.getParcelableExtra("WEBiNFO");
            assertEquals(pages[i][0], info.url);
            assertEquals(pages[i][1], info.title);
        }

        // Logging out after the page was built makes copy toast the login error, and the user
        // stays logged out.
        loggedOut();
        page.findViewById(R.id.tv_copy).performClick();
        assertEquals("登录异常，请稍等", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn());
    }
}
