package com.qualedex.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import http.HttpRequest;
import http.RequestCallback;

/**
 * Base of screen tests: the stub API server runs for each test and the app's base URL points at
 * it; helpers launch screens, fill and click their views and wait for the server's answers.
 */
public abstract class StubServerTest {

    protected ApiServer server;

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

    /** Runs the main looper until the condition holds; answers arrive from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out: " + what, condition.getAsBoolean());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launches the screen of the given class that the app started last (waiting for it). */
    protected static <T extends Activity> T next(Class<T> type) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            // Started screens are recorded app-wide; starts of other screens are skipped.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return launch(type, found[0]);
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the request and waits for its answer; a failure fails the test. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(HttpRequest<T> request) {
        final Object[] out = new Object[1];
        request.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                out[0] = result;
            }

            @Override
            public void onFailure(int code, String msg) {
                out[0] = new AssertionError(msg);
            }
        });
        request.execute(new Owner());
        waitFor("answer", () -> out[0] != null);
        if (out[0] instanceof AssertionError) {
            throw (AssertionError) out[0];
        }
        return (T) out[0];
    }

    /** A lifecycle owner that stays resumed until a test destroys it. */
    public static class Owner implements LifecycleOwner {
        public final LifecycleRegistry registry = new LifecycleRegistry(this);

        public Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
