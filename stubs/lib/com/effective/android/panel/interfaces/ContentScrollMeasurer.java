// Stand-in for panelSwitchHelper's ContentScrollMeasurer (com.effective.android.panel.interfaces): how far a content view scrolls.
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
