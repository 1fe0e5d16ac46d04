/*
 * Publishes each layout the attendance module inflates as a public constant copied from its
 * R.layout, many under two names: the full resource name and a shorter alias holding the same
 * value. Code that uses either name inflates the same file, so pointing a layout elsewhere means
 * changing every field that shares its value.
 */
package com.belmemex.attendance;

/**
 * Layout resources under the names the module's screens, dialogs and adapters use.
 */
public final class AttendanceLayouts {
    /**
     * Same value as attendance_dialog_attendance_clock_later_tip_submit further down.
     */
    public static final int DIALOG_PUNCH_REMARK = R.layout.attendance_dialog_attendance_clock_later_tip_submit;
    /**
     * The four activity_ fields from here on each equal the attendance_activity_ field of the same
     * suffix, e.g. activity_wifi_info and attendance_activity_wifi_info both hold
     * R.layout.attendance_activity_wifi_info.
     */
    public static final int activity_attendance_clock_record = R.layout.attendance_activity_attendance_clock_record;
    public static final int activity_location_question_tip = R.layout.attendance_activity_attendance_location_question_tip;
    public static final int activity_wifi_info = R.layout.attendance_activity_wifi_info;
    public static final int activity_wifi_question_tip = R.layout.attendance_activity_attendance_wifi_question_tip;
    public static final int attendance_activity_attendance_clock = R.layout.attendance_activity_attendance_clock;
    public static final int attendance_activity_attendance_clock_record = R.layout.attendance_activity_attendance_clock_record;
    public static final int attendance_activity_attendance_face_info_manage = R.layout.attendance_activity_attendance_face_info_manage;
    public static final int attendance_activity_attendance_location_question_tip = R.layout.attendance_activity_attendance_location_question_tip;
    public static final int attendance_activity_attendance_take_face_pic = R.layout.attendance_activity_attendance_take_face_pic;
    public static final int attendance_activity_attendance_take_pic = R.layout.attendance_activity_attendance_take_pic;
    public static final int attendance_activity_attendance_wifi_question_tip = R.layout.attendance_activity_attendance_wifi_question_tip;
    public static final int attendance_activity_wifi_info = R.layout.attendance_activity_wifi_info;
    /**
     * Not the layout custom_camera_view holds; that alias points at
     * attendance_custom_camera_widget.
     */
    public static final int attendance_custom_camera_view = R.layout.attendance_custom_camera_view;
    public static final int attendance_dialog_attendance_clock_later_tip_submit = R.layout.attendance_dialog_attendance_clock_later_tip_submit;
    public static final int attendance_dialog_attendance_clock_pic_remark = R.layout.attendance_dialog_attendance_clock_pic_remark;
    public static final int attendance_dialog_attendance_clock_success_tip = R.layout.attendance_dialog_attendance_clock_success_tip;
    public static final int attendance_fragment_face_entry = R.layout.attendance_fragment_face_entry;
    public static final int attendance_item_attendance_clock_record = R.layout.attendance_item_attendance_clock_record;
    public static final int attendance_item_attendance_face_change_record = R.layout.attendance_item_attendance_face_change_record;
    public static final int attendance_item_clock_time = R.layout.attendance_item_clock_time;
    /**
     * clockInDialog and clockResultDialog repeat the picture remark and success tip dialogs above.
     */
    public static final int clockInDialog = R.layout.attendance_dialog_attendance_clock_pic_remark;
    public static final int clockResultDialog = R.layout.attendance_dialog_attendance_clock_success_tip;
    public static final int custom_camera_view = R.layout.attendance_custom_camera_widget;
    /**
     * fragmentFaceWeb, itemFaceLog and itemSchedule repeat the face entry fragment, the face
     * change record item and the clock time item above.
     */
    public static final int fragmentFaceWeb = R.layout.attendance_fragment_face_entry;
    public static final int itemFaceLog = R.layout.attendance_item_attendance_face_change_record;
    public static final int itemSchedule = R.layout.attendance_item_clock_time;
    /**
     * Points at empty_view, the one layout here without the attendance_ prefix.
     */
    public static final int layout_attendance_empty = R.layout.empty_view;
    /**
     * takeCamera and takeFacePic repeat the take_pic and take_face_pic activities above.
     */
    public static final int takeCamera = R.layout.attendance_activity_attendance_take_pic;
    public static final int takeFacePic = R.layout.attendance_activity_attendance_take_face_pic;

    private AttendanceLayouts() {
    }
}
