/*
 * Gives each layout of the module one or more names. Many layouts appear under both a short name
 * and a name equal to the resource, so the same layout can be reached by either. A change to a
 * layout file therefore affects every name that points to it. Other layouts have just one field
 * here.
 */
package com.taltatix.quality;

/**
 * Layout resources under the names the module's screens, dialogs and adapters use.
 */
public final class LayoutIds {
    /**
     * activityChooseDateRange is the only field here on quality_activity_choose_date_range.
     */
    public static final int activityChooseDateRange = R.layout.quality_activity_choose_date_range;
    /**
     * Same layout as quality_activity_choose_point_address below.
     */
    public static final int activityChoosePointAddress = R.layout.quality_activity_choose_point_address;
    /**
     * Same layout as quality_activity_quality_task_detail.
     */
    public static final int activityQualityTaskDetail = R.layout.quality_activity_quality_task_detail;
    /**
     * Same layout as quality_activity_quality_task_done_info_task_detail_list.
     */
    public static final int activityTaskDetailList = R.layout.quality_activity_quality_task_done_info_task_detail_list;
    /**
     * Same layout as quality_activity_quality_confirm_correct_info_v2. The name without the _v2
     * suffix is a different layout.
     */
    public static final int activity_quality_confirm_correct_info_v2 = R.layout.quality_activity_quality_confirm_correct_info_v2;
    /**
     * Same layout as quality_item_quality_task_correct_item_info, not its _v2 variant.
     */
    public static final int correctStandardItem = R.layout.quality_item_quality_task_correct_item_info;
    /**
     * Same layout as quality_dialog_task_track.
     */
    public static final int correctTrackDialog = R.layout.quality_dialog_task_track;
    /**
     * Same layout as quality_item_quality_task_correct_track.
     */
    public static final int correctTrackItem = R.layout.quality_item_quality_task_correct_track;
    /**
     * Resolves to quality_dialog_correct_user, which is separate from
     * quality_dialog_quality_choose_correct_user.
     */
    public static final int correctUserDialog = R.layout.quality_dialog_correct_user;
    public static final int dialog_correction_confirm = R.layout.quality_dialog_correction_confirm;
    /**
     * Same layout as quality_dialog_quality_edit_score.
     */
    public static final int dialog_score_input = R.layout.quality_dialog_quality_edit_score;
    public static final int dialog_task_filter = R.layout.quality_dialog_task_filter;
    /**
     * Same layout as quality_fragment_quality_point_manage_filter.
     */
    public static final int fragment_point_filter = R.layout.quality_fragment_quality_point_manage_filter;
    /**
     * Same layout as quality_item_quality_task. The _item and _correct_task rows are other
     * layouts.
     */
    public static final int infoRows = R.layout.quality_item_quality_task;
    /**
     * Same layout as quality_item_quality_add_point.
     */
    public static final int itemAddQualityPoint = R.layout.quality_item_quality_add_point;
    /**
     * itemFloorArrow, itemFloorFullName and itemFloorNextLevel resolve to the org_dept,
     * department_member and app_department layouts, in that order. Each of those is also named by
     * its resource name below.
     */
    public static final int itemFloorArrow = R.layout.quality_item_org_dept;
    public static final int itemFloorFullName = R.layout.quality_item_department_member;
    public static final int itemFloorNextLevel = R.layout.quality_item_app_department;
    /**
     * Same layout as quality_item_quality_task_done_info_status_count.
     */
    public static final int itemNameValue = R.layout.quality_item_quality_task_done_info_status_count;
    /**
     * Same layout as quality_item_quality_task_point_manage.
     */
    public static final int itemQualityPoint = R.layout.quality_item_quality_task_point_manage;
    /**
     * itemTaskStatistic and itemTaskStatisticGroup match quality_item_quality_task_report_info and
     * quality_item_quality_task_report_group_info below.
     */
    public static final int itemTaskStatistic = R.layout.quality_item_quality_task_report_info;
    public static final int itemTaskStatisticGroup = R.layout.quality_item_quality_task_report_group_info;
    public static final int layoutDateRangePicker = R.layout.quality_layout_date_range_picker;
    /**
     * Same layout as quality_item_quality_task_confirm_correct_line_group_v2.
     */
    public static final int lineItem = R.layout.quality_item_quality_task_confirm_correct_line_group_v2;
    /**
     * Same layout as quality_item_quality_correct_audit_list. The audit list activity uses
     * quality_activity_quality_correct_audit_list, a different layout.
     */
    public static final int qualityItemCorrectAuditList = R.layout.quality_item_quality_correct_audit_list;
    /**
     * qualityTaskAddressGroupItem and qualityTaskPointItem resolve to the _v2 point group and
     * choose point layouts. The names without _v2 are separate layouts.
     */
    public static final int qualityTaskAddressGroupItem = R.layout.quality_item_quality_task_point_group_v2;
    public static final int qualityTaskPointItem = R.layout.quality_item_quality_task_choose_point_v2;
    public static final int quality_activity_add_quality_point = R.layout.quality_activity_add_quality_point;
    public static final int quality_activity_choose_point_address = R.layout.quality_activity_choose_point_address;
    /**
     * Not the _v2 layout that activity_quality_confirm_correct_info_v2 resolves to.
     */
    public static final int quality_activity_quality_confirm_correct_info = R.layout.quality_activity_quality_confirm_correct_info;
    public static final int quality_activity_quality_confirm_correct_info_v2 = R.layout.quality_activity_quality_confirm_correct_info_v2;
    public static final int quality_activity_quality_correct_audit_detail = R.layout.quality_activity_quality_correct_audit_detail;
    public static final int quality_activity_quality_correct_audit_list = R.layout.quality_activity_quality_correct_audit_list;
    public static final int quality_activity_quality_point_manage = R.layout.quality_activity_quality_point_manage;
    public static final int quality_activity_quality_task_content = R.layout.quality_activity_quality_task_content;
    public static final int quality_activity_quality_task_detail = R.layout.quality_activity_quality_task_detail;
    /**
     * Also reached as titleTabPager.
     */
    public static final int quality_activity_quality_task_done_info = R.layout.quality_activity_quality_task_done_info;
    public static final int quality_activity_quality_task_done_info_task_detail_list = R.layout.quality_activity_quality_task_done_info_task_detail_list;
    public static final int quality_activity_quality_task_list = R.layout.quality_activity_quality_task_list;
    public static final int quality_detail_header_layout = R.layout.quality_detail_header_layout;
    public static final int quality_dialog_choose_correct_task_list = R.layout.quality_dialog_choose_correct_task_list;
    public static final int quality_dialog_quality_choose_correct_user = R.layout.quality_dialog_quality_choose_correct_user;
    public static final int quality_dialog_quality_edit_score = R.layout.quality_dialog_quality_edit_score;
    public static final int quality_dialog_quality_task_change_correct_user = R.layout.quality_dialog_quality_task_change_correct_user;
    public static final int quality_dialog_task_track = R.layout.quality_dialog_task_track;
    public static final int quality_dialog_verify_audit = R.layout.quality_dialog_verify_audit;
    public static final int quality_fragment_quality_point_manage_filter = R.layout.quality_fragment_quality_point_manage_filter;
    /**
     * Also reached as tag_text_base.
     */
    public static final int quality_fragment_quality_task_content_filter = R.layout.quality_fragment_quality_task_content_filter;
    /**
     * Also reached as stats_panel.
     */
    public static final int quality_fragment_quality_task_report_info_filter = R.layout.quality_fragment_quality_task_report_info_filter;
    /**
     * The same layout that QualityLayoutIds.R_LAYOUT_STATISTIC_FRAGMENT names.
     */
    public static final int quality_fragment_quality_task_report_info_this_week = R.layout.quality_fragment_quality_task_report_info_this_week;
    public static final int quality_item_app_department = R.layout.quality_item_app_department;
    public static final int quality_item_department_member = R.layout.quality_item_department_member;
    public static final int quality_item_org_dept = R.layout.quality_item_org_dept;
    public static final int quality_item_quality_add_point = R.layout.quality_item_quality_add_point;
    public static final int quality_item_quality_correct_audit_list = R.layout.quality_item_quality_correct_audit_list;
    public static final int quality_item_quality_task = R.layout.quality_item_quality_task;
    /**
     * The choose point row without _v2, not the one qualityTaskPointItem resolves to.
     */
    public static final int quality_item_quality_task_choose_point = R.layout.quality_item_quality_task_choose_point;
    public static final int quality_item_quality_task_choose_point_v2 = R.layout.quality_item_quality_task_choose_point_v2;
    public static final int quality_item_quality_task_confirm_correct_line_group_v2 = R.layout.quality_item_quality_task_confirm_correct_line_group_v2;
    public static final int quality_item_quality_task_correct_item_info = R.layout.quality_item_quality_task_correct_item_info;
    /**
     * Has no short alias. correctStandardItem resolves to the variant without _v2.
     */
    public static final int quality_item_quality_task_correct_item_info_v2 = R.layout.quality_item_quality_task_correct_item_info_v2;
    public static final int quality_item_quality_task_correct_task = R.layout.quality_item_quality_task_correct_task;
    public static final int quality_item_quality_task_correct_track = R.layout.quality_item_quality_task_correct_track;
    public static final int quality_item_quality_task_done_info_status_count = R.layout.quality_item_quality_task_done_info_status_count;
    /**
     * Also reached as standardItem.
     */
    public static final int quality_item_quality_task_item = R.layout.quality_item_quality_task_item;
    public static final int quality_item_quality_task_line_group_item = R.layout.quality_item_quality_task_line_group_item;
    public static final int quality_item_quality_task_point_group = R.layout.quality_item_quality_task_point_group;
    public static final int quality_item_quality_task_point_group_v2 = R.layout.quality_item_quality_task_point_group_v2;
    public static final int quality_item_quality_task_point_manage = R.layout.quality_item_quality_task_point_manage;
    public static final int quality_item_quality_task_report_group_info = R.layout.quality_item_quality_task_report_group_info;
    public static final int quality_item_quality_task_report_info = R.layout.quality_item_quality_task_report_info;
    public static final int quality_layout_quality_task_correct_user_info = R.layout.quality_layout_quality_task_correct_user_info;
    /**
     * standardItem, stats_panel, tag_text_base and titleTabPager each repeat a layout already
     * named above by its resource name.
     */
    public static final int standardItem = R.layout.quality_item_quality_task_item;
    public static final int stats_panel = R.layout.quality_fragment_quality_task_report_info_filter;
    /**
     * tagItem is the only field here on quality_item_tag.
     */
    public static final int tagItem = R.layout.quality_item_tag;
    public static final int tag_text_base = R.layout.quality_fragment_quality_task_content_filter;
    public static final int titleTabPager = R.layout.quality_activity_quality_task_done_info;

    /**
     * The class holds constants only and cannot be instantiated from outside.
     */
    private LayoutIds() {
    }
}
