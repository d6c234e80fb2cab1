package com.yx.yxg.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.dialog.CountdownOrderDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.UserInfoControl;
import com.yx.yxg.model.data.bean.UInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import app.core.SyncLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Ye2ActivityTest extends HostTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserInfoControl users = AppDataManager.INSTANCE.getUserInfoControl();
    private Ye2Activity activity;

    /**
     * Added once for the class on the shared server, so both tests see exactly two combos.
     */
    @BeforeClass
    public static void combos() {
        server.addCombo("c1", 1, "年卡", 120f);
        server.addCombo("c2", 4, "永久卡", 300f);
    }

    @Before
    public void logInAndOpen() throws Exception {
        // One-element array so the callback can hand back its result; the wait ends once login has
        // answered.
        UInfo[] user = new UInfo[1];
        users.login(u -> user[0] = u);
        waitFor(() -> user[0] != null);
        activity = Robolectric.buildActivity(Ye2Activity.class).setup().get();
    }

    /** Clicks a pay button and waits for the pay link and the countdown dialog of the new order. */
    private CountdownOrderDialog pay(int button) throws Exception {
        // The previous order id is taken first, so the wait ends only on a new order, not on one
        // left by an earlier pay.
        String before = server.lastOrderId();
        activity.findViewById(button).performClick();
        waitFor(() -> server.lastOrderId() != null && !server.lastOrderId().equals(before)
                && shadowOf(activity).peekNextStartedActivity() != null);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "/pay/" + server.lastOrderId(), link.getDataString());
        CountdownOrderDialog dialog = (CountdownOrderDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Runs one countdown tick and lets its poll of the pay state land. */
    private static void tick() throws Exception {
        // One second of clock fires one countdown tick; its poll answers from another thread, so
        // the main looper is idled for up to 400 ms of real time to let the result post back.
        advance(1000);
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    /**
     * The combos with their summaries; an order opens its pay link; the countdown polls and
     * ends unpaid; a second order the test's own markPaid pays is onPaid(info) once, however many
     * polls were in flight: the user logs in again as a member (type 2) and the dialog closes.
     */
    @Test
    public void combosOrderUnpaidThenPaid() throws Exception {
        RadioGroup combos = activity.findViewById(R.id.rg_combos);
        waitFor(() -> combos.getChildCount() == 2);
        // 120.0 over 12 months gives 10.0 per month; the combo with type 4 shows a text instead of
        // a monthly price.
        assertEquals("年卡  120.0元  10.0元/月", ((RadioButton) combos.getChildAt(0)).getText().toString());
        assertEquals("永久卡  300.0元  永久使用", ((RadioButton) combos.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) combos.getChildAt(0)).isChecked());

        CountdownOrderDialog dialog = pay(R.id.btn_pay_1);
        // Five ticks run the countdown out while the order stays unpaid; the dialog closes, and
        // type and lock state stay 1.
        for (int i = 0; i < 5; i++) {
            tick();
        }
        assertFalse(dialog.isShowing());
        assertEquals(1, users.getType());
        assertEquals(1, SyncLock.getInstance(app).getState());

        // RadioGroup.check takes a view id; the second combo button is expected to carry id 2.
        combos.check(2);
        dialog = pay(R.id.btn_pay_2);
        server.markPaid(server.lastOrderId());
        // Reset after markPaid so only toasts from the paid order are counted.
        ShadowToast.reset();
        // Three seconds of ticks can leave several polls in flight; the extra tick and the count
        // of 1 show that onPaid ran once.
        advance(3000);
        waitFor(() -> "支付成功，会员已开通".equals(ShadowToast.getTextOfLatestToast()));
        tick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(dialog.isShowing());
        assertEquals(2, users.getType());
        assertEquals(2, SyncLock.getInstance(app).getState());
    }

    /**
     * CountdownOrderDialog: a failed poll is onPaid(null) (an error toast) and the dialog stays;
     * payState 0 tells nothing and the polling goes on (the next failed poll is told again).
     */
    @Test
    public void countdownErrorAndUnpaidKeepPolling() throws Exception {
        RadioGroup combos = activity.findViewById(R.id.rg_combos);
        waitFor(() -> combos.getChildCount() == 2);
        CountdownOrderDialog dialog = pay(R.id.btn_pay_1);
        String live = server.url();
        // A port taken from a ServerSocket that is closed again has nothing listening, so polls to
        // it fail to connect.
        int dead;
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = socket.getLocalPort();
        }
        try {
            // The poll follows the yx.server property at the time of the call, so switching it
            // mid-countdown redirects the next poll.
            System.setProperty("yx.server", "http://127.0.0.1:" + dead);
            advance(1000);
            waitFor(() -> "支付状态查询失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());

            // The live server still has this order unpaid: payState 0, which must give no toast.
            System.setProperty("yx.server", live);
            ShadowToast.reset();
            tick();
            assertEquals(0, ShadowToast.shownToastCount());
            assertTrue(dialog.isShowing());

            System.setProperty("yx.server", "http://127.0.0.1:" + dead);
            advance(1000);
            waitFor(() -> "支付状态查询失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so later tests reach the live server even if a wait here fails.
            System.setProperty("yx.server", live);
        }
    }
}
