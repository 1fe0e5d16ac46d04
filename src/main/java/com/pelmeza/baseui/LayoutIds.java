/*
 * Each field copies one R.layout id. Field names often differ from the layout file names, and
 * several fields share one layout. To find every field for a layout file, search for its R.layout
 * name rather than for the field name.
 */
package com.pelmeza.baseui;

/**
 * Layout resource ids under the names the bindings and adapters use.
 */
public final class LayoutIds {
    /**
     * includeSearch and include_search hold the same id, both taken from include_search.
     */
    public static final int includeSearch = R.layout.include_search;

    /**
     * Points at item_kq_pic_picture, which is not a layout named for video.
     */
    public static final int itemPicVideo = R.layout.item_kq_pic_picture;

    public static final int include_search = R.layout.include_search;

    public static final int includeProjectStatus = R.layout.include_project_status;

    /**
     * The layout file is spelled include_tab_and_vierpager, so searching for the field's spelling
     * will not find it.
     */
    public static final int includeTabAndViewPager = R.layout.include_tab_and_vierpager;

    public static final int includeLoginTitlebar = R.layout.include_login_titlebar;

    /**
     * Points at act_base_search despite the content-list name.
     */
    public static final int contentListLayout = R.layout.act_base_search;

    /**
     * Points at layout_work_order_bottom_operator.
     */
    public static final int listTextLayout = R.layout.layout_work_order_bottom_operator;

    /**
     * Points at act_house_member_choose, while titleListRefresh below is a separate layout.
     */
    public static final int titleList = R.layout.act_house_member_choose;

    public static final int titleListRefresh = R.layout.title_list_refresh;

    /**
     * Points at activity_app_dept_list, a file named differently from the field.
     */
    public static final int companyDeptList = R.layout.activity_app_dept_list;

    /**
     * From here down to item_company_level_choose_project, each field name is the same as its
     * layout file name.
     */
    public static final int activity_company_level_choose = R.layout.activity_company_level_choose;

    public static final int activity_choose_work_order_project = R.layout.activity_choose_work_order_project;

    public static final int dialog_add_report_choose_member = R.layout.dialog_add_report_choose_member;

    public static final int dialog_base_tree_edit_choose_data = R.layout.dialog_base_tree_edit_choose_data;

    public static final int dialog_inspection_detail_turn_other = R.layout.dialog_inspection_detail_turn_other;

    public static final int item_base_tree_choose_simple_name = R.layout.item_base_tree_choose_simple_name;

    public static final int item_base_tree_edit_choose_data = R.layout.item_base_tree_edit_choose_data;

    public static final int item_base_tree_level_list = R.layout.item_base_tree_level_list;

    public static final int item_base_tree_search_result = R.layout.item_base_tree_search_result;

    public static final int item_choose_base_tree_select_step = R.layout.item_choose_base_tree_select_step;

    public static final int item_company_level_choose_company = R.layout.item_company_level_choose_company;

    public static final int item_company_level_choose_pq = R.layout.item_company_level_choose_pq;

    public static final int item_company_level_choose_project = R.layout.item_company_level_choose_project;

    /**
     * Points at item_kq_popup_window.
     */
    public static final int itemPopupChoice = R.layout.item_kq_popup_window;

    /**
     * Points at item_check_plan_project_list.
     */
    public static final int itemNameValueStatus = R.layout.item_check_plan_project_list;

    /**
     * Points at base_ui_item_person.
     */
    public static final int itemCheckableName = R.layout.base_ui_item_person;

    /**
     * Points at work_order_operator_more_item.
     */
    public static final int itemSimpleName = R.layout.work_order_operator_more_item;

    public static final int orgEditChooseDept = R.layout.item_app_org_edit_choose_dept;

    /**
     * Points at item_app_department, while chooseDept below is
     * item_business_opportunity_org_department_member.
     */
    public static final int deptList = R.layout.item_app_department;

    public static final int chooseDept = R.layout.item_business_opportunity_org_department_member;

    /**
     * Points at idle_item_task_state.
     */
    public static final int itemLinearText = R.layout.idle_item_task_state;

    public static final int itemHouseMemberChoose = R.layout.item_house_member_choose_row;

    // shared UI module (com/taltatix/baseui)
    public static final int activityBaseChooseItem = R.layout.activity_base_choose_item;

    public static final int activityRichTextShow = R.layout.activity_rich_text_show;

    public static final int activity_work_order_choose_user = R.layout.activity_work_order_choose_user;

    public static final int businessOpportunityOrgDeptStep = R.layout.item_business_opportunity_org_dept;

    public static final int callPhoneDialog = R.layout.dialog_call_phone;

    public static final int chooseDeptSimpleName = R.layout.item_business_opportunity_org_choose_user;

    /**
     * emptyView, layoutEmptyView and layoutEmpty below all hold the id of inflater_empty_view, so
     * a change to that file shows under all three names.
     */
    public static final int emptyView = R.layout.inflater_empty_view;

    public static final int layoutEmptyView = R.layout.inflater_empty_view;

    /**
     * confirmDialog is dialog_comm_confirm, while dialogConfirm below is a different layout,
     * dialog_engineering_manage_save_task_cache_tip.
     */
    public static final int confirmDialog = R.layout.dialog_comm_confirm;

    public static final int dialogConfirm = R.layout.dialog_engineering_manage_save_task_cache_tip;

    public static final int dialogConfirmWithIcon = R.layout.dialog_confirm_with_icon;

    /**
     * Points at dialog_kq_only_input.
     */
    public static final int dialogInput = R.layout.dialog_kq_only_input;

    public static final int dialogItemList = R.layout.dialog_choose_common_type_center;

    public static final int itemListDialogItem = R.layout.item_list_dialog_text;

    /**
     * Points at kq_dialog_verify_audit.
     */
    public static final int dialogReview = R.layout.kq_dialog_verify_audit;

    /**
     * dialogSelect is dialog_select, while selectDialog further down is dialog_select_search.
     */
    public static final int dialogSelect = R.layout.dialog_select;

    public static final int dialogTip = R.layout.dialog_tip;

    /**
     * Points at layout_permission_request_tip.
     */
    public static final int dialogTitleContent = R.layout.layout_permission_request_tip;

    public static final int errorView = R.layout.layout_web_error;

    /**
     * Named as a fragment but points at filter_property_fee_ask_for_payment.
     */
    public static final int fragment_property_project_filter = R.layout.filter_property_fee_ask_for_payment;

    public static final int frameworkLayoutAreaSelectItem = R.layout.item_area_select;

    /**
     * Points at item_work_order_operator, while layoutCheckTag below is layout_check_tag.
     */
    public static final int itemCheckTag = R.layout.item_work_order_operator;

    /**
     * Points at item_create_ticket_house_member_choose.
     */
    public static final int item_add_report_choose_house_member = R.layout.item_create_ticket_house_member_choose;

    public static final int layoutAreaItem = R.layout.item_area_striped;

    public static final int layoutCheckTag = R.layout.layout_check_tag;

    public static final int layoutDateRangePicker = R.layout.layout_date_range_picker;

    public static final int layoutEmptyError = R.layout.layout_empty_error;

    public static final int layoutUserPortrait = R.layout.layout_user_portrait;

    /**
     * layout_web is the file layout_web, while webLayout below is fragment_base_web.
     */
    public static final int layout_web = R.layout.layout_web;

    public static final int popupNameValueList = R.layout.popup_name_value_list;

    public static final int selectDialog = R.layout.dialog_select_search;

    public static final int webLayout = R.layout.fragment_base_web;

    public static final int workOrderApplyInputWidget = R.layout.layout_work_order_apply_input_widget;

    /**
     * The item layout item_work_order_choose_user, unlike activity_work_order_choose_user above.
     */
    public static final int workOrderChooseUser = R.layout.item_work_order_choose_user;

    public static final int layoutEmpty = R.layout.inflater_empty_view;

    /**
     * Points at core_toast.
     */
    public static final int toastLayout = R.layout.core_toast;

    public static final int activitySearch = R.layout.activity_search;

    public static final int activityBaseTitleSearch = R.layout.activity_base_title_search;

    public static final int listFragment = R.layout.fragment_list;

    public static final int settingRelativeLayout = R.layout.layout_setting_relative;

    public static final int layoutRatingItem = R.layout.layout_rating_item;

    public static final int layoutReportRating = R.layout.layout_report_rating;
}
