// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper).
// This machine has no carrier network to sign in through: every check and token request answers through
// the listener that one-click sign-in is unavailable, so the app offers its other logins.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** The answer given to every request: the environment does not support one-click sign-in. */
    public static final String CODE_UNAVAILABLE = "600007";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener clickListener;
    private ActivityResultListener activityResultListener;

    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static class PnsReporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The secret passed in is ignored here, whereas the real helper needs it to set up one-click
     * sign-in before any check or token request.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        answerUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        answerUnavailable();
    }

    private void answerUnavailable() {
        final TokenResultListener l = listener;
        if (l == null) return;
        final String json = new TokenRet(CODE_UNAVAILABLE, "One-click sign-in is not available", null).toJson();
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(json));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }
}
