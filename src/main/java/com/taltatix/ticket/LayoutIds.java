/*
 * Maps the names used by ticket screens, dialogs and adapters onto layout resources. Several names
 * share one layout: base_ticket_setting and dialog_redeploy, emptyView and layout_empty_view,
 * fragment_work_order_list and workOrderListFragment, and itemMyDealWorkOrderApproval and
 * workOrderApprovalItem. Editing such a layout changes every screen that inflates it under either
 * name. Names describe a role rather than the file, so read the resource on the right to find the
 * XML.
 */
package com.taltatix.ticket;

/**
 * Layout resources under the names the module's screens, dialogs and adapters use.
 */
public final class LayoutIds {
    public static final int activityTicketSubsidyDetail = R.layout.ticket_activity_ticket_subsidy_detail;
    public static final int activityTicketSubsidyHistoryRecord = R.layout.ticket_activity_ticket_subsidy_hisotry_record;
    public static final int base_ticket_setting = R.layout.ticket_dialog_work_order_detail_apply_turn_other;
    public static final int dialogWorkOrderStatus = R.layout.ticket_dialog_work_order_status;
    /**
     * dialog_add_person inflates the add-assistant dialog, while dialog_apply_add_person inflates
     * the force-close dialog; go by the resource, not the name.
     */
    public static final int dialog_add_person = R.layout.ticket_dialog_work_order_detail_apply_add_assistant;
    public static final int dialog_apply_add_person = R.layout.ticket_dialog_work_order_detail_force_close;
    public static final int dialog_complain_done_feedback = R.layout.ticket_dialog_work_order_complain_done_feedback;
    public static final int dialog_complete_work_order = R.layout.ticket_dialog_work_order_detail_done;
    public static final int dialog_delay_apply = R.layout.ticket_dialog_work_order_detail_delay;
    public static final int dialog_notify_maintenance_unit = R.layout.ticket_dialog_work_order_detail_notice_elevator_maintenance;
    /**
     * dialog_order_action inflates the new-work-order tip, dialog_work_order_apply the hang-up
     * dialog, and dialog_work_time_apply the deal-time-complain dialog.
     */
    public static final int dialog_order_action = R.layout.ticket_dialog_new_work_order_tip;
    public static final int dialog_redeploy = R.layout.ticket_dialog_work_order_detail_apply_turn_other;
    public static final int dialog_report_contact = R.layout.ticket_dialog_update_report_person_info;
    public static final int dialog_reserve_time = R.layout.ticket_dialog_ticket_reserve_arrive_choose_time;
    public static final int dialog_sms_template = R.layout.ticket_dialog_work_order_reserve_sms_template;
    public static final int dialog_text_input = R.layout.ticket_dialog_work_order_only_input;
    public static final int dialog_work_order_apply = R.layout.ticket_dialog_work_order_detail_hang_up;
    public static final int dialog_work_order_report = R.layout.ticket_dialog_work_order_report;
    public static final int dialog_work_time_apply = R.layout.ticket_dialog_work_order_detail_deal_time_complain;
    /**
     * emptyView, layout_empty_view and both recyclerview names point at layouts without the
     * ticket_ prefix.
     */
    public static final int emptyView = R.layout.inflater_empty_view;
    public static final int fragment_work_order_list = R.layout.include_recyclerview;
    /**
     * inputDescDialog inflates the approval-pass dialog. itemCheckableName and itemName are the
     * reserve date row and the reserve time row.
     */
    public static final int inputDescDialog = R.layout.ticket_dialog_work_order_approval_pass;
    public static final int itemCheckableName = R.layout.ticket_item_work_order_reserve_choose_date;
    public static final int itemMyDealWorkOrderApproval = R.layout.ticket_item_my_deal_work_order_approval;
    public static final int itemName = R.layout.ticket_item_work_order_reserve_choose_time;
    public static final int itemOrderRecord = R.layout.ticket_item_work_order_time_line_new;
    public static final int itemPicVideo = R.layout.ticket_item_work_order_add_report_picture;
    public static final int itemTicketOrderSubsidy = R.layout.ticket_item_ticket_subsidy;
    public static final int itemWorkOrderAudit = R.layout.ticket_item_work_order_audit_time_line;
    public static final int itemWorkOrderStatus = R.layout.ticket_item_work_order_status;
    public static final int item_time_tag = R.layout.ticket_item_time_tag;
    public static final int item_work_order_record = R.layout.ticket_item_work_order_new;
    public static final int layoutMyDealWorkOrderDetailApprovalInfo = R.layout.ticket_layout_my_deal_work_order_detail_approval_info;
    public static final int layoutWorkOrderApprovalOperator = R.layout.ticket_layout_work_order_approval_operator;
    public static final int layoutWorkOrderBaseInfo = R.layout.ticket_layout_work_order_base_info;
    public static final int layout_empty_view = R.layout.inflater_empty_view;
    /**
     * manHourDialog inflates the man-hour confirm dialog and manHourWeightDialog the
     * adjust-work-time dialog.
     */
    public static final int manHourDialog = R.layout.ticket_dialog_work_order_man_hour_confirm;
    public static final int manHourWeightDialog = R.layout.ticket_dialog_work_order_adjust_work_time;
    public static final int ticket_layout_work_order_upload_pic_or_video = R.layout.ticket_layout_work_order_upload_pic_or_video;
    public static final int workOrderApprovalDetail = R.layout.ticket_activity_work_order_approval_detail;
    public static final int workOrderApprovalItem = R.layout.ticket_item_my_deal_work_order_approval;
    public static final int workOrderListFragment = R.layout.include_recyclerview;
    /**
     * work_order_apply inflates the operator-at-repsent dialog, which is a different layout from
     * dialog_work_order_apply above.
     */
    public static final int work_order_apply = R.layout.ticket_dialog_work_order_detail_operator_at_repsent;
}
