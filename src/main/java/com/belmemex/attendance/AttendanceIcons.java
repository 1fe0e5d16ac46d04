package com.belmemex.attendance;

/**
 * Icons of the clock result dialog.
 */
public final class AttendanceIcons {
    public static final int clockValid = R.drawable.attendance_bg_clock_sync_success;
    public static final int clockInvalid = R.mipmap.location_wrong;

    private AttendanceIcons() {
    }
}
