// Stand-in for the AgentWeb library's AgentWeb: a plain android.webkit.WebView put into the given parent,
// with its builder chain, extra request headers, a main-frame error view, JavaScript objects, back and life cycle.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final CommonBuilder builder;
    private View errorView;

    private AgentWeb(CommonBuilder b) {
        this.builder = b;
        this.activity = b.activity;
        frame = new FrameLayout(activity);
        if (b.webLayout != null) {
            webView = b.webLayout.getWebView();
            frame.addView(b.webLayout.getLayout(), new FrameLayout.LayoutParams(-1, -1));
        } else {
            webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        }
        b.parent.addView(frame, b.layoutParams);
        webView.setWebViewClient(new Client());
        if (b.chromeClient != null) {
            webView.setWebChromeClient(b.chromeClient);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    /** The library's web creator: hands out the WebView. */
    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    private void load(String url) {
        hideError();
        Map<String, String> headers = builder.headersFor(url);
        if (headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }

    private void showError() {
        if (builder.errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
        View retry = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
        if (retry != null) {
            retry.setOnClickListener(v -> webView.reload());
        }
        frame.addView(errorView);
    }

    private void hideError() {
        if (errorView != null) {
            frame.removeView(errorView);
            errorView = null;
        }
    }

    /** Passes the page events to the screen's client; shows the error view and decides the links to other apps. */
    private final class Client extends android.webkit.WebViewClient {
        private final android.webkit.WebViewClient user =
                builder.viewClient != null ? builder.viewClient : new android.webkit.WebViewClient();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            user.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            user.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            user.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (user.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
            Uri uri = request.getUrl();
            String scheme = uri.getScheme() == null ? "" : uri.getScheme();
            switch (scheme) {
                case "http":
                case "https":
                case "file":
                case "about":
                case "javascript":
                case "data":
                    return false;
                default:
                    openOther(uri);
                    return true;
            }
        }
    }

    private void openOther(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (builder.ways == DefaultWebClient.OpenOtherPageWays.DISALLOW
                || (builder.interceptUnknown && intent.resolveActivity(activity.getPackageManager()) == null)) {
            return;
        }
        if (builder.ways == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage(uri.toString())
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, w) -> start(intent))
                    .show();
        } else {
            start(intent);
        }
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    public final class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object o) {
            webView.addJavascriptInterface(o, name);
            return this;
        }
    }

    public final class IUrlLoader {
        public void loadUrl(String url) {
            load(url);
        }

        public void reload() {
            webView.reload();
        }
    }

    public final class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) {
                parent.removeView(frame);
            }
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            // No progress indicator is added to the page here, whereas the library's default
            // indicator shows a loading bar over the web view.
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        android.webkit.WebChromeClient chromeClient;
        android.webkit.WebViewClient viewClient;
        IWebLayout webLayout;
        int errorLayout;
        int errorClickId = -1;
        boolean interceptUnknown;
        DefaultWebClient.OpenOtherPageWays ways = DefaultWebClient.OpenOtherPageWays.ASK;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private final Map<String, Map<String, String>> headers = new HashMap<>();

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = lp;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            viewClient = client;
            return this;
        }

        /** The header goes with every load of a page of the url's origin. */
        public CommonBuilder additionalHttpHeader(String url, String key, String value) {
            String origin = origin(url);
            if (origin != null && key != null && value != null) {
                Map<String, String> map = headers.get(origin);
                if (map == null) {
                    map = new HashMap<>();
                    headers.put(origin, map);
                }
                map.put(key, value);
            }
            return this;
        }

        Map<String, String> headersFor(String url) {
            Map<String, String> map = headers.get(origin(url));
            return map == null ? new HashMap<>() : map;
        }

        private static String origin(String url) {
            if (url == null) {
                return null;
            }
            Uri uri = Uri.parse(url);
            return uri.getScheme() + "://" + uri.getAuthority();
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.ways = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknown = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.load(url);
            }
            return agentWeb;
        }
    }
}
