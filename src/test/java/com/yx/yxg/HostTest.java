package com.yx.yxg;

import android.os.Looper;

import com.yx.yxg.model.repository.reponse.BaseReponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.core.RequestException;
import app.core.ResponseCallback;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the backend stand-in on 127.0.0.1 with the server setting pointing at it,
 * and a wait that runs the main looper while background work ends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    /**
     * One server per test class, started before its first test and stopped after its last.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer().start();
        // Cleared after the class, so the next class points the app at its own server.
        System.setProperty("yx.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("yx.server");
    }

    /** What the Api call answered: the response, or the error. */
    protected static Object[] call(Consumer<ResponseCallback<BaseReponse>> api) throws InterruptedException {
        // Index 0 holds the response and index 1 the error. The wait ends when either is set.
        Object[] answer = new Object[2];
        api.accept(new ResponseCallback<BaseReponse>() {
            @Override
            public void onSuccess(BaseReponse response) {
                answer[0] = response;
            }

            @Override
            public void onError(RequestException e) {
                answer[1] = e;
            }
        });
        // The callback is delivered on the main looper, which waitFor runs.
        waitFor(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, so the wait ends even when the looper has nothing due.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // The real sleep lets background threads finish and post to the looper.
            Thread.sleep(10);
        }
    }

    /** Runs what the main looper has due now. */
    protected static void idle() {
        // Runs only tasks due now. Delayed ones need advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
