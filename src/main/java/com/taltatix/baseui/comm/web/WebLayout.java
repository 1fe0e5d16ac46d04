/*
 * Inflates a layout holding a MyScrollListenerWebView inside a SmartRefreshLayout and gives both
 * to AgentWeb through IWebLayout. A pull-to-refresh reloads the page. While refresh is allowed
 * through setRefreshEnable, the scroll listener turns the pull gesture on only when the page sits
 * at offset 0. Anywhere else, pulling down scrolls the web content instead.
 */
package com.taltatix.baseui.comm.web;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.ResourceIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * webView布局
 * 加入下拉刷新能力
 */
public class WebLayout implements IWebLayout, OnRefreshListener {

    private final ViewGroup rootView;
    private final MyScrollListenerWebView mWebView;
    private final SmartRefreshLayout refreshLayout;

    /**
     * 是否可以下拉刷新
     */
    private boolean canRefresh = false;

    public WebLayout(Activity activity) {
        // Inflated with a null parent, so no parent layout params are applied at inflate time.
        this.rootView = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.layout_web, null);
        this.mWebView = rootView.findViewById(ResourceIds.web_view);
        this.refreshLayout = rootView.findViewById(ResourceIds.refresh_layout);
        // This object is its own refresh listener, so each pull ends in onRefresh below.
        refreshLayout.setOnRefreshListener(this);
        mWebView.setOnScrollListener(scrollY -> {
            if (canRefresh) {
                // Example: scrolling to 120 disables refresh, and coming back to 0 enables it
                // again.
                if (scrollY == 0) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    @Override
    public ViewGroup getLayout() {
        return rootView;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed at once rather than after the reload finishes.
        refreshLayout.finishRefresh();
        mWebView.reload();
    }

    /**
     * Stores the flag and passes the same value to setEnableRefresh; while it is false, scroll
     * changes stop calling setEnableRefresh, so the value set here stays.
     */
    public void setRefreshEnable(boolean b) {
        canRefresh = b;
        refreshLayout.setEnableRefresh(b);
    }
}
