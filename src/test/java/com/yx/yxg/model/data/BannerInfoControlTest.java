/*
 * Checks BannerInfoControl against the test server and the app database: a load replaces the
 * stored banners, getBanners filters them by position, and a load that cannot reach the server
 * keeps the rows. The yx.server property points the control at a server and is restored in
 * finally.
 */
package com.yx.yxg.model.data;

import com.yx.yxg.HostTest;
import com.yx.yxg.db.base.AppDatabase;
import com.yx.yxg.model.data.bean.BInfo;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

public class BannerInfoControlTest extends HostTest {

    private static void load(BannerInfoControl control) throws InterruptedException {
        // An array lets the lambda set the flag; the wait needs the listener called on failure
        // too.
        boolean[] told = {false};
        control.load(result -> told[0] = true);
        waitFor(() -> told[0]);
    }

    /** The table's rules: a load replaces the rows, getBanners reads by position, a failed load keeps them. */
    @Test
    public void loadReplacesAndFailureKeeps() throws Exception {
        BInfo stale = new BInfo();
        stale.position = 1;
        stale.title = "stale";
        AppDatabase.getInstance().getBInfoDao().insertAll(Collections.singletonList(stale));
        server.addBanner(0, "splash", "http://page/0", BackendServer.png(0, 2, 2));
        server.addBanner(1, "home", "http://page/1", BackendServer.png(0, 2, 2));
        BannerInfoControl control = new BannerInfoControl();
        load(control);
        List<BInfo> home = control.getBanners(1);
        assertEquals(1, home.size());
        assertEquals("home", home.get(0).title);
        assertEquals("http://page/1", home.get(0).herfUrl);
        assertEquals("splash", control.getBanners(0).get(0).title);
        // An unused position gives an empty list, not null.
        assertEquals(0, control.getBanners(2).size());

        String up = System.getProperty("yx.server");
        // The socket closes at once, leaving a port with nothing listening, so the load below
        // fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("yx.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            load(control);
        } finally {
            System.setProperty("yx.server", up);
        }
        assertEquals("home", control.getBanners(1).get(0).title);
        // Two rows: the stale one was replaced, and the failed load added or removed none.
        assertEquals(2, AppDatabase.getInstance().getBInfoDao().getAll().size());
    }
}
