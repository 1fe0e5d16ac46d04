package com.taltatix.camera;

/**
 * Layout resource ids of the camera module under the names its screens and adapters use.
 */
public final class LayoutIds {
    public static final int liveStatistic = R.layout.activity_live_statistic;
    public static final int itemHistogram = R.layout.item_histogram;

    private LayoutIds() {
    }
}
