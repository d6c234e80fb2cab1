package com.yx.yxg.model.data;

import android.app.Application;

import com.yx.yxg.HostTest;
import com.yx.yxg.activity.HomeActivity;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.repository.request.OrderRequestInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.core.OrderApi;
import app.core.SyncLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UserInfoControlTest extends HostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in through the control and returns what its listener was told. */
    private static UInfo login(UserInfoControl control) throws InterruptedException {
        List<UInfo> told = new ArrayList<>();
        control.login(told::add);
        waitFor(() -> !told.isEmpty());
        return told.get(0);
    }

    /**
     * The login keeps the user (type 1, written to SyncLock); once the membership is paid,
     * the heartbeat Home sends on resume brings type 2 to SyncLock.
     */
    @Test
    public void loginHeartbeatOnResumeTypeAndSyncLock() throws Exception {
        UserInfoControl control = AppDataManager.INSTANCE.getUserInfoControl();
        UInfo user = login(control);
        assertSame(user, control.getUserInfo());
        assertTrue(control.isLoggedIn());
        assertEquals(1, SyncLock.getInstance(app).getState());
        assertEquals(1, control.getType());

        server.addCombo("c1", 3, "month", 18f);
        OrderRequestInfo order = new OrderRequestInfo();
        order.userId = user.userId;
        order.comboId = "c1";
        order.payType = 1;
        // The order must be accepted before it can be marked paid.
        assertNotNull(call(c -> new OrderApi().submitOrder(order, c))[0]);
        server.markPaid(server.lastOrderId());

        // setup runs onResume, which sends the heartbeat; its result lands later, hence the wait.
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        waitFor(() -> SyncLock.getInstance(app).getState() == 2);
        assertEquals(2, control.getType());
        assertEquals(user.userId, control.getUserInfo().userId);
    }

    /**
     * The type rule (0 not logged in, 1 without time, 2 with trial time as with VIP time) and a login
     * while the server is down: no user (type 0, in SyncLock too), or the user kept before stays.
     */
    @Test
    public void typeRuleAndFailedLogin() throws Exception {
        // A new control, so no user is kept from the shared one.
        UserInfoControl control = new UserInfoControl();
        String up = System.getProperty("yx.server");
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        try {
            System.setProperty("yx.server", "http://127.0.0.1:" + port);
            SyncLock.getInstance(app).setState(2); // a member on the last run
            assertNull(login(control));
            // A failed login with no user writes 0 over the member state.
            assertEquals(0, SyncLock.getInstance(app).getState());
            assertFalse(control.isLoggedIn());
            assertEquals(0, control.getType());

            System.setProperty("yx.server", up);
            UInfo user = login(control);
            user.vipResidueTime = 0; // the other test may have paid for this device's user
            assertEquals(1, control.getType());
            user.tryResidueTime = 60_000;
            // Trial time alone gives type 2.
            assertEquals(2, control.getType());
            // SyncLock follows the type read by getType, with no new login.
            assertEquals(2, SyncLock.getInstance(app).getState());

            System.setProperty("yx.server", "http://127.0.0.1:" + port);
            // A failed login keeps and returns the same user object.
            assertSame(user, login(control));
            assertTrue(control.isLoggedIn());
        } finally {
            System.setProperty("yx.server", up);
        }
    }
}
