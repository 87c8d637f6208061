/*
 * Runs one API call for a subclass that supplies the URL, the parameters and the response parser.
 * start moves itself to the main thread, skips an owner that is already destroyed, watches the
 * owner's lifecycle and calls onStart; then perform runs on a shared pool. perform POSTs the
 * parameters as a form or as multipart, reads the body, and parseAnswer turns it into an Answer.
 * The Answer is posted back to the main thread, where the observer is removed, any loading dialog
 * is closed, and deliver hands the result to the callback unless the owner was destroyed in the
 * meantime.
 */
package http;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qualedex.application.K3Application;
import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dialog.LoadingDialog;

/**
 * A request to the API: POSTs the task's parameters to base URL + onCreateUrl() off the main
 * thread and answers the callback on the main thread. The answer is {"code":0,"msg":"","data":…}
 * on success; "data" is handed to parseResponse as text. Any other code (or HTTP error) goes to
 * onFailureResponseBody and onFailure. Nothing is delivered once the owner is destroyed.
 */
public abstract class HttpRequest<T> extends BaseTask<T> {

    /** Header that carries the logged-in user's token. */
    public static final String HEADER_TOKEN = "X-Token";

    /**
     * One unbounded cached pool serves all requests: each call takes an idle thread or starts a
     * new one.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Connecting and reading each time out after 15 seconds; a timeout is an IOException, so it
     * ends as the code -1 failure.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private RequestCallback<T> mCallback;

    /**
     * Set when the owner is destroyed; once it is true, no callback runs for this request.
     */
    private volatile boolean mCanceled;

    public void setCallback(RequestCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * owner: the Fragment or Activity whose lifetime bounds the callback.
     */
    public void execute(LifecycleOwner owner) {
        // Runs without a dialog; the callback is still bound to the owner's lifecycle.
        start(owner, null);
    }

    /**
     * Like execute, with a loading dialog over the owner's screen until the answer arrives.
     */
    public void startWithLoading(LifecycleOwner owner) {
        Activity activity = null;
        // A fragment with no activity gets no dialog, and so does an owner of any other type.
        if (owner instanceof Fragment) {
            activity = ((Fragment) owner).getActivity();
        } else if (owner instanceof Activity) {
            activity = (Activity) owner;
        }
        LoadingDialog dialog = null;
        // A finishing activity gets no dialog, but the request still starts.
        if (activity != null && !activity.isFinishing()) {
            dialog = new LoadingDialog(activity);
            dialog.show();
        }
        start(owner, dialog);
    }

    private void start(final LifecycleOwner owner, final Dialog loading) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Lifecycle observers are added on the main thread, so a call from any other thread runs
        // start again there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> start(owner, loading));
            return;
        }
        final Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed owner gets no callback at all, not even onStart, and the dialog opened for
        // it is closed.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            dismiss(loading);
            return;
        }
        // Only ON_DESTROY matters: it marks the request canceled and closes the dialog at once,
        // while the network work keeps running.
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mCanceled = true;
                dismiss(loading);
            }
        };
        lifecycle.addObserver(observer);
        if (mCallback != null) {
            mCallback.onStart();
        }
        EXECUTOR.execute(() -> {
            // Runs on the pool thread; an IO error comes back as a failure Answer rather than a
            // thrown exception.
            final Answer answer = perform();
            mainHandler.post(() -> {
                // The observer is removed so it does not outlive the request, and the dialog is
                // closed whether or not the answer is delivered.
                lifecycle.removeObserver(observer);
                dismiss(loading);
                // Two checks: mCanceled covers a destroy that the observer saw, and the state
                // check covers any other way to DESTROYED.
                if (mCanceled || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                deliver(answer);
            });
        });
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void deliver(Answer answer) {
        RequestCallback<T> callback = mCallback;
        // With no callback the answer is dropped, just as onStart was skipped in start.
        if (callback == null) {
            return;
        }
        if (answer.success) {
            callback.onSuccess(answer.result);
        } else {
            // Only a failure that carries a response body calls onFailureResponseBody; an IO
            // failure has a null body and goes straight to onFailure.
            if (answer.body != null) {
                callback.onFailureResponseBody(answer.status, answer.body);
            }
            callback.onFailure(answer.code, answer.msg);
        }
        // onFinish follows both success and failure, but not an answer that was dropped.
        callback.onFinish();
    }

    private Answer perform() {
        HttpURLConnection conn = null;
        try {
            String path = onCreateUrl();
            // A path that starts with http is used as the full URL; any other path is appended to
            // the base URL.
            URL url = new URL(path.startsWith("http") ? path : HttpClientApi.getBaseUrl() + path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            K3Application app = K3Application.getInstance();
            String token = app != null ? app.getUserManager().getToken() : null;
            // The token header is sent only when the application instance exists and the token is
            // not empty.
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty(HEADER_TOKEN, token);
            }
            // A single File among the parameters switches the whole body to multipart.
            if (hasFile()) {
                writeMultipart(conn);
            } else {
                writeForm(conn);
            }
            int status = conn.getResponseCode();
            // From status 400 up, the body comes from the error stream, which can be null; an
            // empty body then fails JSON parsing as a server error.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in != null ? new String(readAll(in), StandardCharsets.UTF_8) : "";
            return parseAnswer(status, body);
        } catch (IOException e) {
            // Every IO failure becomes code -1 with a fixed message, status 0 and no body.
            return failure(-1, "网络连接失败，请稍后重试", 0, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private Answer parseAnswer(int status, String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            // Text that is not JSON, such as an HTML error page or an empty body, fails with the
            // HTTP status as its code and the raw body attached.
            return failure(status, "服务器异常(" + status + ")", status, body);
        }
        // A missing code counts as -1, so it never passes as a success.
        int code = json.optInt("code", -1);
        String msg = json.optString("msg");
        // Success needs both a 2xx status and code 0: status 200 with code 101 fails with code 101
        // and the server's msg.
        if (status < 200 || status >= 300 || code != 0) {
            return failure(code, msg, status, body);
        }
        Object data = json.opt("data");
        // Data that is missing or JSON null becomes "", and an object or array reaches
        // parseResponse as its JSON text, e.g. {"id":1}.
        String text = data == null || data == JSONObject.NULL ? "" : data.toString();
        try {
            Answer answer = new Answer();
            answer.success = true;
            answer.result = parseResponse(text);
            return answer;
        } catch (RuntimeException e) {
            return failure(-2, "数据解析失败", status, body);
        }
    }

    private boolean hasFile() {
        for (Object value : mRequestParams.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    private void writeForm(HttpURLConnection conn) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : mRequestParams.entrySet()) {
            // Null values are left out of the form instead of being sent empty.
            if (entry.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8 after String.valueOf, so page=2 and q="a b"
            // give page=2&q=a+b, in map order.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        // The boundary is random, so it is unlikely to appear inside a part.
        String boundary = "----k3" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (Map.Entry<String, Object> entry : mRequestParams.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                if (value instanceof File) {
                    File file = (File) value;
                    // A file is sent as binary under its own name, and the whole file is read into
                    // memory before it is written.
                    head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                            .append("Content-Type: application/octet-stream\r\n\r\n");
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                    try (InputStream in = new FileInputStream(file)) {
                        out.write(readAll(in));
                    }
                } else {
                    // Any other value is written as its toString text, with no content type.
                    head.append("\r\n\r\n").append(value);
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Each part ends with CRLF before the next boundary line, and the closing boundary
                // ends with two dashes.
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The given stream is closed when reading ends, so callers need not close it.
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        }
    }

    private Answer failure(int code, String msg, int status, String body) {
        Answer answer = new Answer();
        answer.code = code;
        answer.msg = msg;
        answer.status = status;
        answer.body = body;
        return answer;
    }

    /**
     * The result of one call: success with its result, or code, msg, status and body for a
     * failure; as an inner class it shares the request's T.
     */
    private class Answer {
        boolean success;
        T result;
        int code;
        String msg;
        int status;
        String body;
    }
}
