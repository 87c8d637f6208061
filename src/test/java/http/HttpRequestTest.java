/*
 * Runs real requests against the stub server prepared by StubServerTest and records every callback
 * in a Recorder. The helpers alternate short sleeps with idling the main looper, so callbacks
 * posted there get delivered. The tests cover three cases: a success parsed into the model, a
 * failure carrying the code and message from the response body, and a request whose owner is
 * destroyed before the answer, which starts but never finishes.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.qualedex.application.StubServerTest;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.ProductCategory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.CategoryRequest;
import api.FollowProductRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest extends StubServerTest {

    @Test
    public void successIsParsedIntoTheModel() {
        // CategoryRequest delivers a Group of ProductCategory items.
        Recorder<Group<ProductCategory>> callback = record(new CategoryRequest());

        // A null msg shows that onFailure was never called.
        assertEquals(null, callback.msg);
        assertFalse(callback.result.getList().isEmpty());
        // The reported total matches the number of items parsed.
        assertEquals(callback.result.getList().size(), callback.result.getTotalSize());
        assertFalse(callback.result.getList().get(0).getDisplay_name().isEmpty());
    }

    @Test
    public void errorCodeReachesOnFailureWithTheServersMessage() throws Exception {
        // Following needs a login: no token is sent here.
        Recorder<String> callback = record(new FollowProductRequest("1", 1));

        // The raw body handed to onFailureResponseBody is JSON, and its code and msg fields must
        // match what onFailure received.
        JSONObject body = new JSONObject(callback.body);
        assertEquals(body.getInt("code"), callback.code);
        // A nonzero code marks the failure.
        assertTrue(callback.code != 0);
        assertEquals(body.getString("msg"), callback.msg);
        assertFalse(callback.msg.isEmpty());
    }

    @Test
    public void nothingIsDeliveredAfterTheOwnerIsDestroyed() {
        Owner gone = new Owner();
        Recorder<Group<ProductCategory>> late = new Recorder<>();
        CategoryRequest first = new CategoryRequest();
        first.setCallback(late);
        first.execute(gone);
        // The owner is destroyed right after execute and before any idling, so the answer can only
        // arrive after destruction.
        gone.registry.setCurrentState(Lifecycle.State.DESTROYED);

        Recorder<Group<ProductCategory>> other = new Recorder<>();
        CategoryRequest second = new CategoryRequest();
        second.setCallback(other);
        second.execute(new Owner());
        // A second request on a live owner is awaited as a yardstick, so the first request's
        // answer has had the same time to come back.
        awaitFinish(other);
        // The extra 300 ms and idle give any late delivery to the destroyed owner a chance to show
        // up.
        sleepAndIdle(300);

        assertTrue(late.started);
        // Started but neither finished nor given a result, so nothing after onStart was delivered.
        assertFalse(late.finished);
        assertEquals(null, late.result);
    }

    /** Runs the request and waits (idling the main looper) for its callback to finish. */
    static <T> Recorder<T> record(HttpRequest<T> request) {
        // The callback is set before execute, so every callback from onStart on is recorded.
        Recorder<T> callback = new Recorder<>();
        request.setCallback(callback);
        request.execute(new Owner());
        awaitFinish(callback);
        return callback;
    }

    private static void awaitFinish(Recorder<?> callback) {
        // At most 500 rounds of 10 ms, about five seconds plus idle time, before the assertion
        // fails with "no answer".
        for (int i = 0; i < 500 && !callback.finished; i++) {
            sleepAndIdle(10);
        }
        assertTrue("no answer", callback.finished);
    }

    private static void sleepAndIdle(long millis) {
        try {
            // The sleep gives the request's other thread time to answer, and the idle then runs
            // whatever it posted to the main looper.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each callback stores what it received. Callbacks that never ran leave their fields at false,
     * 0 or null, which is how the tests tell which callbacks fired.
     */
    static class Recorder<T> extends RequestCallback<T> {
        boolean started;
        boolean finished;
        T result;
        int code;
        String msg;
        String body;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFailureResponseBody(int statusCode, String responseBody) {
            // The raw response text is kept apart from the code and message that onFailure
            // receives.
            body = responseBody;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
