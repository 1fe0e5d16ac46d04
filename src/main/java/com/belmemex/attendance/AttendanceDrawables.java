/*
 * Constants only: each field copies a drawable or mipmap id from the module's R, and the private
 * constructor keeps the class from being created elsewhere.
 */
package com.belmemex.attendance;

/**
 * Drawables under the names the module's views use.
 */
public final class AttendanceDrawables {
    public static final int clockInButtonBackground = R.drawable.attendance_bg_btn_check_in;
    public static final int legworkButtonBackground = R.drawable.attendance_bg_btn_clock_out;
    public static final int rightIcon = R.mipmap.ic_arrow_right;
    public static final int ic_face_center = R.mipmap.ic_face_center;

    private AttendanceDrawables() {
    }
}
