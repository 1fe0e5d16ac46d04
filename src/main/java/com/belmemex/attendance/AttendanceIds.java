/*
 * Publishes each view id the attendance module looks up as a public constant copied from its R.id,
 * so screens and adapters refer to views through one place. Almost every field has the same name
 * as the id it holds; main_footer is the exception and holds R.id.mCLClock. The class keeps no
 * state, and its private constructor stops it being created elsewhere.
 */
package com.belmemex.attendance;

/**
 * View ids under the names the module's screens, adapters and bindings use.
 */
public final class AttendanceIds {
    /**
     * cameraView and camera_view are two separate ids, so each finds only the view that carries
     * its own spelling.
     */
    public static final int cameraView = R.id.cameraView;
    public static final int camera_view = R.id.camera_view;
    public static final int clPreview = R.id.clPreview;
    public static final int confirm_layout = R.id.confirm_layout;
    public static final int container_layout = R.id.container_layout;
    public static final int copy_wifi_info = R.id.copy_wifi_info;
    public static final int date_select_layout = R.id.date_select_layout;
    public static final int etInput = R.id.etInput;
    public static final int flContainer = R.id.flContainer;
    public static final int item_avatar = R.id.item_avatar;
    public static final int item_divider = R.id.item_divider;
    public static final int item_line = R.id.item_line;
    public static final int item_location = R.id.item_location;
    public static final int item_name = R.id.item_name;
    public static final int item_note = R.id.item_note;
    public static final int item_status_dot = R.id.item_status_dot;
    public static final int item_time = R.id.item_time;
    public static final int item_value = R.id.item_value;
    public static final int ivArrow = R.id.ivArrow;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int ivBack = R.id.ivBack;
    public static final int ivClose = R.id.ivClose;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivShiftIcon = R.id.ivShiftIcon;
    public static final int ivSwitch = R.id.ivSwitch;
    public static final int ivTakePhoto = R.id.ivTakePhoto;
    /**
     * label_text and tvLabel, like main_title and tvTitle or main_subtitle and tvSubtitle, are
     * different ids, so code using one name never finds a view that carries the other.
     */
    public static final int label_text = R.id.label_text;
    public static final int left_button = R.id.left_button;
    public static final int mTvQuestion = R.id.mTvQuestion;
    public static final int main_action = R.id.main_action;
    public static final int main_address = R.id.main_address;
    public static final int main_avatar = R.id.main_avatar;
    public static final int main_body = R.id.main_body;
    public static final int main_camera_container = R.id.main_camera_container;
    public static final int main_content = R.id.main_content;
    public static final int main_date = R.id.main_date;
    public static final int main_department = R.id.main_department;
    /**
     * Named main_footer but holding R.id.mCLClock, so a lookup through it finds the view whose id
     * is mCLClock; renaming that id means changing this line.
     */
    public static final int main_footer = R.id.mCLClock;
    public static final int main_hint = R.id.main_hint;
    public static final int main_info = R.id.main_info;
    public static final int main_name = R.id.main_name;
    public static final int main_portrait = R.id.main_portrait;
    public static final int main_position = R.id.main_position;
    public static final int main_record_list = R.id.main_record_list;
    public static final int main_remark = R.id.main_remark;
    public static final int main_scan_image = R.id.main_scan_image;
    public static final int main_scan_view = R.id.main_scan_view;
    public static final int main_status = R.id.main_status;
    public static final int main_subtitle = R.id.main_subtitle;
    public static final int main_time = R.id.main_time;
    public static final int main_tip = R.id.main_tip;
    public static final int main_title = R.id.main_title;
    /**
     * main_title_layout and titleLayout are likewise two ids, not one.
     */
    public static final int main_title_layout = R.id.main_title_layout;
    public static final int operator_layout = R.id.operator_layout;
    /**
     * photoView and photo_preview, and shoot_button and ivTakePhoto, are separate ids too.
     */
    public static final int photoView = R.id.photoView;
    public static final int photo_preview = R.id.photo_preview;
    public static final int retake_button = R.id.retake_button;
    public static final int rightImage = R.id.rightImage;
    public static final int shoot_button = R.id.shoot_button;
    public static final int shoot_layout = R.id.shoot_layout;
    public static final int switch_button = R.id.switch_button;
    public static final int titleLayout = R.id.titleLayout;
    public static final int tvCameraTip = R.id.tvCameraTip;
    /**
     * tvHeaderTitle, tvProfileSubtitle and tvShiftTitle are each their own id; none equals tvTitle
     * or tvSubtitle, whatever the names share.
     */
    public static final int tvHeaderTitle = R.id.tvHeaderTitle;
    public static final int tvHint = R.id.tvHint;
    public static final int tvLabel = R.id.tvLabel;
    public static final int tvProfileSubtitle = R.id.tvProfileSubtitle;
    public static final int tvShiftLabel = R.id.tvShiftLabel;
    public static final int tvShiftSubtitle = R.id.tvShiftSubtitle;
    public static final int tvShiftTitle = R.id.tvShiftTitle;
    public static final int tvShiftValue = R.id.tvShiftValue;
    public static final int tvSubtitle = R.id.tvSubtitle;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvValue = R.id.tvValue;
    public static final int viewDivider = R.id.viewDivider;

    /**
     * Private, so the constants are reached only through the class name.
     */
    private AttendanceIds() {
    }
}
