/*
 * Gives the quality module's layouts names of two kinds. The first block holds role names used by
 * screens, dialogs and adapters; the second holds constants named exactly like their resource.
 * Most role names alias a constant in the second block, so both hold the same id and either can be
 * passed to an inflater or setContentView. Editing the XML changes every screen that uses either
 * name, while re-pointing one constant leaves its alias on the old layout.
 */
package com.taltatix.quality_internal;

/**
 * Layout resources under the names the module's screens, dialogs and adapters use.
 */
public final class QualityInternalLayoutRes {
    /**
     * Holds the same id as quality_internal_add_form_apply_del below.
     */
    public static final int ACTIVITY_ADD_FORM_APPLY_DEL = R.layout.quality_internal_add_form_apply_del;
    public static final int activityTaskContent = R.layout.quality_internal_activity_quality_task_content;
    public static final int activityTaskDetail = R.layout.quality_internal_activity_task_detail;
    /**
     * detail_page_layout and quality_internal_activity_quality_correct_audit_detail inflate the
     * same layout.
     */
    public static final int detail_page_layout = R.layout.quality_internal_activity_quality_correct_audit_detail;
    public static final int dialogCorrectTrack = R.layout.quality_internal_dialog_task_track;
    public static final int dialogPhotoConfirm = R.layout.quality_internal_dialog_take_pic_tip;
    public static final int formApplyFilterDialog = R.layout.quality_internal_dialog_form_apply_filter;
    public static final int formApplyRecordDetail = R.layout.quality_internal_activity_form_apply_record_detail;
    /**
     * fragmentTaskLineForm points at the task-detail guide layout, which has the same id as
     * quality_internal_task_detail_guide. Go by the resource on the right, not the role name, to
     * find the XML.
     */
    public static final int fragmentTaskLineForm = R.layout.quality_internal_task_detail_guide;
    public static final int itemCorrectAuditList = R.layout.quality_internal_item_quality_correct_audit_list;
    public static final int itemCorrectTrack = R.layout.quality_internal_item_quality_task_correct_track;
    public static final int item_guide_file = R.layout.quality_internal_item_task_detail_guide_file;
    /**
     * item_name_value, item_process and item_task_standard inflate the task-detail require-item,
     * group and check-item rows respectively.
     */
    public static final int item_name_value = R.layout.quality_internal_item_task_detail_require_item;
    public static final int item_process = R.layout.quality_internal_item_task_detail_group;
    public static final int item_quality_internal_form_list = R.layout.quality_internal_item_form_list;
    public static final int item_quality_internal_task_list = R.layout.quality_internal_item_task;
    /**
     * item_task_form_group and item_task_form_line are the group and child rows of the task-line
     * layouts, the same ids as quality_internal_item_task_line_group and
     * quality_internal_item_task_line_task_item.
     */
    public static final int item_task_form_group = R.layout.quality_internal_item_task_line_group;
    public static final int item_task_form_line = R.layout.quality_internal_item_task_line_task_item;
    public static final int item_task_standard = R.layout.quality_internal_item_task_detail_check_item;
    /**
     * From here each constant carries its resource's own name. The form-apply record screen, form
     * list, correct-audit list and task list screens have no role alias above, so only these names
     * reach them.
     */
    public static final int quality_internal_activity_form_apply_record = R.layout.quality_internal_activity_form_apply_record;
    public static final int quality_internal_activity_form_apply_record_detail = R.layout.quality_internal_activity_form_apply_record_detail;
    public static final int quality_internal_activity_form_list = R.layout.quality_internal_activity_form_list;
    public static final int quality_internal_activity_quality_correct_audit_detail = R.layout.quality_internal_activity_quality_correct_audit_detail;
    public static final int quality_internal_activity_quality_correct_audit_list = R.layout.quality_internal_activity_quality_correct_audit_list;
    public static final int quality_internal_activity_quality_task_content = R.layout.quality_internal_activity_quality_task_content;
    public static final int quality_internal_activity_quality_task_list = R.layout.quality_internal_activity_quality_task_list;
    public static final int quality_internal_activity_task_detail = R.layout.quality_internal_activity_task_detail;
    public static final int quality_internal_add_form_apply_del = R.layout.quality_internal_add_form_apply_del;
    /**
     * The correct-user chooser, edit-remark dialog, form-apply record item, filter fragment and
     * guide tip also have no role alias.
     */
    public static final int quality_internal_dialog_choose_correct_user = R.layout.quality_internal_dialog_choose_correct_user;
    public static final int quality_internal_dialog_take_pic_tip = R.layout.quality_internal_dialog_take_pic_tip;
    public static final int quality_internal_dialog_task_edit_remark = R.layout.quality_internal_dialog_task_edit_remark;
    public static final int quality_internal_dialog_task_track = R.layout.quality_internal_dialog_task_track;
    public static final int quality_internal_item_form_apply_record = R.layout.quality_internal_item_form_apply_record;
    public static final int quality_internal_item_form_list = R.layout.quality_internal_item_form_list;
    public static final int quality_internal_item_quality_correct_audit_list = R.layout.quality_internal_item_quality_correct_audit_list;
    public static final int quality_internal_item_quality_task_correct_track = R.layout.quality_internal_item_quality_task_correct_track;
    public static final int quality_internal_item_task = R.layout.quality_internal_item_task;
    public static final int quality_internal_item_task_detail_check_item = R.layout.quality_internal_item_task_detail_check_item;
    public static final int quality_internal_item_task_detail_group = R.layout.quality_internal_item_task_detail_group;
    public static final int quality_internal_item_task_detail_guide_file = R.layout.quality_internal_item_task_detail_guide_file;
    public static final int quality_internal_item_task_detail_require_item = R.layout.quality_internal_item_task_detail_require_item;
    public static final int quality_internal_item_task_line_group = R.layout.quality_internal_item_task_line_group;
    public static final int quality_internal_item_task_line_task_item = R.layout.quality_internal_item_task_line_task_item;
    public static final int quality_internal_task_content_filter_fragment = R.layout.quality_internal_task_content_filter_fragment;
    public static final int quality_internal_task_detail_guide = R.layout.quality_internal_task_detail_guide;
    public static final int quality_internal_task_guide_tip = R.layout.quality_internal_task_guide_tip;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private QualityInternalLayoutRes() {
    }
}
