package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.stub.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.CategoryRequest;
import api.FollowProductRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
        System.setProperty(HttpClientApi.PROPERTY_BASE_URL, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClientApi.PROPERTY_BASE_URL);
        server.stop();
    }

    @Test
    public void successIsParsedIntoTheModel() {
        Recorder<Group<ProductCategory>> callback = new Recorder<>();
        CategoryRequest request = new CategoryRequest();
        request.setCallback(callback);
        request.execute(new Owner());
        awaitFinish(callback);

        assertEquals(null, callback.msg);
        assertFalse(callback.result.getList().isEmpty());
        assertEquals(callback.result.getList().size(), callback.result.getTotalSize());
        assertFalse(callback.result.getList().get(0).getDisplay_name().isEmpty());
    }

    @Test
    public void errorCodeReachesOnFailureWithTheServersMessage() throws Exception {
        Recorder<String> callback = new Recorder<>();
        // Following needs a login: no token is sent here.
        FollowProductRequest request = new FollowProductRequest("1", 1);
        request.setCallback(callback);
        request.execute(new Owner());
        awaitFinish(callback);

        JSONObject body = new JSONObject(callback.body);
        assertEquals(body.getInt("code"), callback.code);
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
        gone.registry.setCurrentState(Lifecycle.State.DESTROYED);

        Recorder<Group<ProductCategory>> other = new Recorder<>();
        CategoryRequest second = new CategoryRequest();
        second.setCallback(other);
        second.execute(new Owner());
        awaitFinish(other);
        sleepAndIdle(300);

        assertTrue(late.started);
        assertFalse(late.finished);
        assertEquals(null, late.result);
    }

    private static void awaitFinish(Recorder<?> callback) {
        for (int i = 0; i < 500 && !callback.finished; i++) {
            sleepAndIdle(10);
        }
        assertTrue("no answer", callback.finished);
    }

    private static void sleepAndIdle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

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
            body = responseBody;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
