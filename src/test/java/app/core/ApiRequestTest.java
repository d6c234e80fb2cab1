/*
 * Runs each Api class against the BackendServer that HostTest provides, seeded through server. The
 * data helper gets the callback's arguments from call, checks for status 200 and decrypts the
 * payload into the given type. The second test drives the failure paths: a refused answer and an
 * unreachable server.
 */
package app.core;

import com.google.gson.Gson;
import com.yx.yxg.HostTest;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.data.bean.OInfo;
import com.yx.yxg.model.data.bean.PayInfo;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.data.bean.VInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.reponse.ThirdPayInfo;
import com.yx.yxg.model.repository.request.BannerRequestInfo;
import com.yx.yxg.model.repository.request.ComboRequestInfo;
import com.yx.yxg.model.repository.request.HRequestInfo;
import com.yx.yxg.model.repository.request.OrderRequestInfo;
import com.yx.yxg.model.repository.request.OrderStateRequestInfo;
import com.yx.yxg.model.repository.request.UserRequestInfo;
import com.yx.yxg.model.repository.request.VersionRequestInfo;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.function.Consumer;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ApiRequestTest extends HostTest {

    /** The answer's data as the given class, after checking the stand-in accepted data and sign. */
    private static <T> T data(Consumer<ResponseCallback<BaseReponse>> api, Class<T> type) throws Exception {
        // Index 0 holds the response passed to the callback; index 1 holds the RequestException,
        // as the second test reads it.
        BaseReponse response = (BaseReponse) call(api)[0];
        assertEquals(response.message, 200, response.status);
        // The payload arrives encrypted; list endpoints are parsed as arrays, such as BInfo[].
        return new Gson().fromJson(CryptoUtils.decrypt(response.data), type);
    }

    /** Every Api class reaches its path with signed params and gets its answer. */
    @Test
    public void apiClasses() throws Exception {
        server.addBanner(1, "home", "http://page", BackendServer.png(0, 2, 2));
        server.addCombo("c1", 1, "year", 120f);
        VInfo offered = new VInfo();
        // The largest int, so no app version code is higher than this offer.
        offered.versionCode = Integer.MAX_VALUE;
        offered.url = "http://apk";
        server.setVersion(offered);

        assertEquals("home", data(c -> new BannerApi().fetchBanners(new BannerRequestInfo(), c), BInfo[].class)[0].title);
        assertEquals("c1", data(c -> new ComboApi().fetchCombos(new ComboRequestInfo(), c), PayInfo[].class)[0].id);
        assertEquals("http://apk", data(c -> new VersionApi().checkVersion(new VersionRequestInfo(), c), VInfo.class).url);
        UInfo user = data(c -> new UserApi().login(new UserRequestInfo(), c), UInfo.class);
        assertNotNull(user.token);
        HRequestInfo heart = new HRequestInfo();
        heart.token = user.token;
        // A heartbeat with the token from login must return the same user.
        assertEquals(user.userId, data(c -> new UserApi().sendHeartbeat(heart, c), UInfo.class).userId);

        OrderRequestInfo order = new OrderRequestInfo();
        order.userId = user.userId;
        order.comboId = "c1";
        order.payType = 2;
        ThirdPayInfo placed = data(c -> new OrderApi().submitOrder(order, c), ThirdPayInfo.class);
        assertNotNull(placed.data);
        OrderStateRequestInfo state = new OrderStateRequestInfo();
        state.orderId = placed.orderId;
        // An order placed just now is expected to report payState 0.
        assertEquals(0, data(c -> new OrderApi().fetchPayState(state, c), OInfo.class).payState);
    }

    /** Error paths: a refused answer arrives as its status with no data; no server gives onError with 1001. */
    @Test
    public void refusedAndUnreachable() throws Exception {
        HRequestInfo heart = new HRequestInfo();
        heart.token = "unknown";
        // A refusal still reaches the callback as a response, here status 404 with null data,
        // rather than as an error.
        BaseReponse refused = (BaseReponse) call(c -> new UserApi().sendHeartbeat(heart, c))[0];
        assertEquals(404, refused.status);
        assertNull(refused.data);

        // Kept so the finally block can point requests back at the running server.
        String up = System.getProperty("yx.server");
        // Binding port 0 picks a free port. Closing the socket at the end of this block leaves
        // nothing listening there, so requests to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("yx.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            Object[] answer = call(c -> new VersionApi().checkVersion(new VersionRequestInfo(), c));
            assertNull(answer[0]);
            // An unreachable server gives no response, and the error carries code 1001.
            assertEquals(1001, ((RequestException) answer[1]).code);
        } finally {
            // Restored so later tests reach the running server again.
            System.setProperty("yx.server", up);
        }
    }
}
