/*
 * A WebView that reports each new vertical scroll offset to one optional listener. When a touch
 * starts at or above the top, it nudges the content down one pixel before normal touch handling.
 */
package com.taltatix.baseui.comm.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 可以监听滚动位置的WebView
 */
public class MyScrollListenerWebView extends WebView {

    public MyScrollListenerWebView(Context context) {
        super(context);
    }

    public MyScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollListenerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface IScrollListener {
        void onScrollChanged(int scrollY);
    }

    /**
     * Holds one listener at a time; setting another replaces it, and null stops the callbacks.
     */
    private IScrollListener mScrollListener;

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // Only the new vertical offset t is forwarded; the horizontal offset and the old
            // values are dropped.
            mScrollListener.onScrollChanged(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时若已在顶部，先向下偏移1px
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            // If the position really changes, this scroll passes through onScrollChanged, so the
            // listener hears 1 before the gesture goes on.
            scrollTo(0, 1);
        }
        return super.onTouchEvent(event);
    }
}
