package com.taltatix.camera;

/**
 * Colour resource ids of the camera module under the names its adapters use.
 */
public final class ColorIds {
    public static final int itemBgEven = R.color.camera_histogram_bg_even;
    public static final int itemBgOdd = R.color.camera_histogram_bg_odd;

    private ColorIds() {
    }
}
