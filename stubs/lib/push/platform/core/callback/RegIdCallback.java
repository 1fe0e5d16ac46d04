// Stand-in for the push aggregation library's registration id callback.
package push.platform.core.callback;

public interface RegIdCallback {
    void onSuccess(String regId);

    void onFailure(int code, String message, String platform);
}
