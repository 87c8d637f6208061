package http;

/**
 * Results of one {@link HttpRequest}, all on the main thread: onStart, then onSuccess or
 * onFailureResponseBody and onFailure, then onFinish.
 */
public abstract class RequestCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    /**
     * code is the server's "code" (or a negative value when no answer came), msg its "msg".
     */
    public abstract void onFailure(int code, String msg);

    /**
     * The whole body of an answer that is not a success, e.g. {"code":101,"msg":"…","data":…};
     * called just before onFailure.
     */
    public void onFailureResponseBody(int statusCode, String responseBody) {
    }

    public void onFinish() {
    }
}
