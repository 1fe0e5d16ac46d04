package com.taltatix.camera;

/**
 * View ids of the camera statistics screen under the names its click handling uses.
 */
public final class CameraResIds {
    public static final int today = R.id.tvToday;
    public static final int lastWeek = R.id.tvLastWeek;
    public static final int lastMonth = R.id.tvLastMonth;
    public static final int customRange = R.id.tvCustomRange;
    public static final int device = R.id.tvDeviceName;
    public static final int clearDevice = R.id.mIvDel;

    private CameraResIds() {
    }
}
