/*
 * Gathers the string keys used to hand values between screens, plus the names of event channels
 * that one screen posts to and others listen on. Every value is a compile-time constant string. A
 * sender and a receiver only meet when both use the same constant, because a key or channel is
 * identified by its text alone. The strings in this object are all distinct, so no two constants
 * reach the same listeners. Adding a channel means choosing a new unique string and using the
 * constant on both the posting and the listening side.
 */
package com.pelmeza.basecore.config

/**
 * 界面传参的key和eventbus通道key
 */
object IntentConstantKey {

    /**
     * Has the same text as Constant.TYPE, so either constant reads and writes the same "type"
     * entry.
     */
    const val TYPE = "type"
    const val KEY_NAME = "key_name"
    const val KEY_ID = "key_id"
    /**
     * The key carries no type information. A screen reading KEY_BEAN or KEY_ITEM_LIST must expect
     * the same kind of value the caller stored under it, or the read fails or yields nothing.
     */
    const val KEY_BEAN = "key_bean"
    const val KEY_ITEM_LIST = "key_item_list"

    const val KEY_TARGET = "key_target"
    const val KEY_STATE = "key_state"
    /**
     * Kept apart from the generic keys above, so a notification payload never overwrites a value
     * passed under KEY_BEAN or KEY_TARGET.
     */
    const val KEY_NOTIFICATION_EXTRA = "key_notification_extra"

    // 事件通道
    const val CHANNEL_DD_LOGIN_CODE = "channel_dd_login_code"
    /**
     * Each CHANNEL_ value is "channel_" followed by the constant name in lowercase. Under that
     * pattern, a new unique constant name gives a new unique channel string.
     */
    const val CHANNEL_LOGIN_SUCCESS = "channel_login_success"
    const val CHANNEL_SORT_HOME_MENU = "channel_sort_home_menu"
    const val CHANNEL_LOCATION_H5_ADDRESS = "channel_location_h5_address"
    const val CHANNEL_SWITCH_HOME_TODO_TAB = "channel_switch_home_todo_tab"
    const val CHANNEL_AVATAR_CHANGE = "channel_avatar_change"
    const val CHANNEL_IN_STOCK_CLEAR_ASSERT = "channel_in_stock_clear_assert"
    const val CHANNEL_ADD_IN_STOCK_SUCCESS = "channel_add_in_stock_success"
    const val CHANNEL_REFRESH_AUTH_SUCCESS = "channel_refresh_auth_success"
    const val CHANNEL_REFRESH_RECTIFICATION_TASK = "channel_refresh_rectification_task"
    const val CHANNEL_REFRESH_RECTIFICATION_CHECK = "channel_refresh_rectification_check"
    const val CHANNEL_REFRESH_CHECK_TASK = "channel_refresh_check_task"
    const val CHANNEL_BUSINESS_DEL = "channel_business_del"
    const val CHANNEL_CREATE_BUSINESS_OPPORTUNITY_SUCCESS = "channel_create_business_opportunity_success"
    const val CHANNEL_BUSINESS_OPPORTUNITY_STATE_CHANGE = "channel_business_opportunity_state_change"
    const val CHANNEL_BUSINESS_OPPORTUNITY_DYNAMIC_CHANGE = "channel_business_opportunity_dynamic_change"
    const val CHANNEL_ADD_BUSINESS_OPPORTUNITY_DETAIL_FOLLOW_SUCCESS = "channel_add_business_opportunity_detail_follow_success"
    const val CHANNEL_ADD_BUSINESS_OPPORTUNITY_DETAIL_COST_SUCCESS = "channel_add_business_opportunity_detail_cost_success"
    const val CHANNEL_ADD_BUSINESS_OPPORTUNITY_DETAIL_FILE_SUCCESS = "channel_add_business_opportunity_detail_file_success"
    /**
     * CHANGE_COMPANY_SUCCESS and REPORT_CHANGE_COMPANY_CODE are separate channels. A listener on
     * one is not told about posts to the other.
     */
    const val CHANNEL_CHANGE_COMPANY_SUCCESS = "channel_change_company_success"
    const val CHANNEL_REPORT_CHANGE_COMPANY_CODE = "channel_report_change_company_code"
    const val CHANNEL_GET_PROJECT_AND_COMMUNITY_SUCCESS = "channel_get_project_and_community_success"
    const val CHANNEL_INTERNAL_CONTRACT_JUMP_DEPT = "channel_internal_contract_jump_dept"
    const val CHANNEL_IDLE_CORRECT_TASK_COUNT = "channel_idle_correct_task_count"
    const val CHANNEL_IDLE_REFRESH_CORRECT_TASK_LIST = "channel_idle_refresh_correct_task_list"
    /**
     * The idle task count and the idle correct task count travel on different channels. Each count
     * screen must listen on the one matching its list.
     */
    const val CHANNEL_IDLE_TASK_COUNT = "channel_idle_task_count"
    const val CHANNEL_TO_XH_ERP_LIST = "channel_to_xh_erp_list"
    const val CHANNEL_IDLE_SUBMIT_SPECIAL_APPLY = "channel_idle_submit_special_apply"
    const val CHANNEL_IDLE_REFRESH_TASK_LIST = "channel_idle_refresh_task_list"
    const val CHANNEL_PAY_REFRESH_LIST = "channel_pay_refresh_list"
    const val CHANNEL_IDLE_CONFIRM_TASK_PAGE_SUCCESS = "channel_idle_confirm_task_page_success"
    const val CHANNEL_TICKET_MAN_HOUR_CONFIRM_SUCCESS = "channel_ticket_man_hour_confirm_success"

    // 催缴 通话类型、通话记录
    const val CHANNEL_FEE_COLLECTION_CALLED_TYPE = "channel_fee_collection_called_type"
    /**
     * Fee collection refreshes are split by list: call history, task, reserve and assistant.
     * Posting one refreshes only the screens listening on that name.
     */
    const val CHANNEL_FEE_COLLECTION_REFRESH_CALL_HISTORY = "channel_fee_collection_refresh_call_history"

    // 公司任务列表变化
    const val CHANNEL_FEE_COLLECTION_COMPANY_TASK_CHANGE = "channel_fee_collection_company_task_change"

    // 催缴 公司预约变化
    const val CHANNEL_FEE_COLLECTION_COMPANY_RESERVE_CHANGE = "channel_fee_collection_company_reserve_change"

    // 催缴 刷新助手
    const val CHANNEL_FEE_COLLECTION_REFRESH_ASSISTANT = "channel_fee_collection_refresh_assistant"

    // 催缴 刷新任务列表
    const val CHANNEL_FEE_COLLECTION_REFRESH_TASK = "channel_fee_collection_refresh_task"

    // 催缴 刷新预约列表
    const val CHANNEL_FEE_COLLECTION_REFRESH_RESERVE = "channel_fee_collection_refresh_reserve"

    // 催缴 修改特殊申请成功
    const val CHANNEL_FEE_COLLECTION_UPDATE_SPECIAL_APPLY_SUCCESS = "channel_fee_collection_update_special_apply_success"

    // 催缴 终止特殊申请成功
    const val CHANNEL_FEE_COLLECTION_TERMINATE_SPECIAL_APPLY_SUCCESS = "channel_fee_collection_terminate_special_apply_success"

    // 考勤 人脸录入结果
    const val CHANNEL_ATTENDANCE_FACE_ENTRY_RESULT = "channel_attendance_face_entry_result"

    // 考勤 H5 加载结果
    const val CHANNEL_ATTENDANCE_LOAD_H5_RESULT = "channel_attendance_load_h5_result"

    // 考勤打卡成功结果
    const val CHANNEL_ATTENDANCE_SUCCESS_RESULT = "channel_attendance_success_result"

    // 人脸比对结果、原始人脸文件
    const val CHANNEL_ATTENDANCE_FACE_CONTRAST_RESULT = "channel_attendance_face_contrast_result"
    /**
     * The original face file has its own channel, separate from the contrast result above. A
     * screen needing both must listen on both names.
     */
    const val CHANNEL_ATTENDANCE_FACE_CHECK_ORI_FILE = "channel_attendance_face_check_ori_file"

    // 物业费 房屋总数
    const val CHANNEL_PROPERTY_FEE_HOUSE_TOTAL_COUNT = "channel_property_fee_house_total_count"

    // 物业费 多次催缴房屋总数
    const val CHANNEL_PROPERTY_FEE_MULTI_CALL_HOUSE_TOTAL_COUNT = "channel_property_fee_multi_call_house_total_count"

    // 物业费 优惠变化
    const val CHANNEL_PROPERTY_FEE_DISCOUNT_CHANGE = "channel_property_fee_discount_change"

    // 业主审核 总数
    const val CHANNEL_OWNER_VERIFY_TOTAL_COUNT = "channel_owner_verify_total_count"

    // 业主审核，item 变化
    const val CHANNEL_OWNER_VERIFY_ITEM_CHANGE = "channel_owner_verify_item_change"

    // 信息公告 刷新未读数
    const val CHANNEL_INFORMATION_BULLETIN_REFRESH_UN_READ_COUNT = "channel_information_bulletin_refresh_un_read_count"
    /**
     * This channel is separate from the one above even though its text starts with the same words.
     * Names are compared whole, so a listener on one does not receive posts to the other.
     */
    const val CHANNEL_INFORMATION_BULLETIN_REFRESH_UN_READ_COUNT_IMMEDIATE = "channel_information_bulletin_refresh_un_read_count_immediate"

    // 房屋成员编辑成功
    const val CHANNEL_HOUSE_MEMBER_EDIT_SUCCESS = "channel_house_member_edit_success"

    // 工单选择人员
    const val WORK_ORDER_CHOOSE_USER = "work_order_choose_user"

    // 工单接单成功
    const val WORK_ORDER_RECEIPT_SUCCESS = "work_order_receipt_success"

    // 回单审核状态变化
    const val WORK_ORDER_APPROVE_STATE_CHANGE = "work_order_approve_state_change"

    // 工单状态变化
    const val WORK_ORDER_STATE_CHANGE = "work_order_state_change"

    // 质检添加检查点成功
    const val CHANNEL_QUALITY_ADD_POINT_SUCCESS = "channel_quality_add_point_success"

    // 质检 到达缓存成功
    const val CHANNEL_QUALITY_ARRIVE_CACHE_SUCCESS = "channel_quality_arrive_cache_success"

    // 质检 检查点刷新
    const val CHANNEL_QUALITY_POINT_REFRESH = "channel_quality_point_refresh"

    // 质检 刷新任务列表
    const val CHANNEL_QUALITY_REFRESH_TASK_LIST = "channel_quality_refresh_task_list"

    // 审核界面数据刷新
    const val CHANNEL_QUALITY_REFRESH_AUDIT_LIST_DATA = "channel_quality_refresh_audit_list_data"

    // 刷新异常用户
    const val CHANNEL_ABNORMAL_USER_REFRESH_LIST = "channel_abnormal_user_refresh_list"

    // 更改手机号
    const val CHANNEL_ABNORMAL_USER_CHANGE_PHONE_RESULT = "channel_abnormal_user_change_phone_result"

    // 资产盘点，刷新数量标记
    const val CHANNEL_INVENTORY_REFRESH_COUNT = "channel_inventory_refresh_count"

    // 资产盘点，提交成功
    const val CHANNEL_INVENTORY_SUBMIT_SUCCESS = "channel_inventory_submit_success"

    // 创建/修改信息公告新闻成功
    const val CHANNEL_ADD_INFORMATION_BULLETIN_SUCCESS = "channel_add_information_bulletin_success"

    // 信息公告新闻推送
    const val CHANNEL_INFORMATION_BULLETIN_CHANGE = "channel_information_bulletin_change"

    // 信息公告列表数量推送
    const val CHANNEL_INFORMATION_BULLETIN_LIST_COUNT = "channel_information_bulletin_list_count"

    // 信息公告详情刷新
    const val CHANNEL_INFORMATION_BULLETIN_DETAIL_REFRESH = "channel_information_bulletin_detail_refresh"

    // 消息中心列表数量
    const val CHANNEL_MESSAGE_CENTER_LIST_COUNT = "channel_message_center_list_count"

    // 绑定推送设备
    const val CHANNEL_BIND_USER_DEVICE = "channel_bind_user_device"

    // 切换工作状态
    const val CHANNEL_UPDATE_AUTO_CHANGE_WORK_STATUS = "channel_update_auto_change_work_status"

    // 切换项目和小区
    const val CHANNEL_APP_SWITCH_PROJECT_AND_COMMUNITY = "channel_app_switch_project_and_community"

    // 切换城市确认
    const val CHANNEL_CHOOSE_CITY_CONFIRM = "channel_choose_city_confirm"

    // 消息刷新
    const val CHANNEL_MESSAGE_REFRESH = "channel_message_refresh"

    // APP 切换到后台
    const val CHANNEL_APP_BACKGROUND = "channel_app_background"

    // 发起工单成功
    const val CHANNEL_SEND_WORK_ORDER_SUCCESS = "channel_send_work_order_success"

    // 工单预约成功
    const val CHANNEL_WORK_ORDER_RESERVE_SUCCESS = "channel_work_order_reserve_success"

    //退单成功
    const val CHANNEL_RETURN_TASK_SUCCESS = "channel_return_task_success"

    // 抄表 刷新任务详情
    const val CHANNEL_METER_READING_REFRESH_TASK_DETAIL = "channel_meter_reading_refresh_task_detail"

    // 抄表 刷新任务列表
    const val CHANNEL_METER_READING_REFRESH_TASK_LIST = "channel_meter_reading_refresh_task_list"

    // 刷新任务数
    const val CHANNEL_ENGINEER_MANAGE_REFRESH_TASK_COUNT = "channel_engineer_manage_refresh_task_count"

    // 巡检详情提交成功
    const val CHANNEL_ENGINEER_MANAGE_INSPECTION_TASK_SUBMIT_SUCCESS = "channel_engineer_manage_inspection_task_submit_success"

    //任务转派成功
    const val CHANNEL_ENGINEER_MANAGE_TASK_TURN_OTHER_SUCCESS = "channel_engineer_manage_task_turn_other_success"

    //计划添加成功
    const val CHANNEL_ENGINEER_MANAGE_ADD_PLAN_SUCCESS = "channel_engineer_manage_add_plan_success"

    //添加工单成功
    const val CHANNEL_ENGINEER_MANAGE_ADD_TICKET_SUCCESS = "channel_engineer_manage_add_ticket_success"

    //会议审核界面刷新
    const val CHANNEL_REFRESH_MEETING_AUDIT_LIST = "channel_refresh_meeting_audit_list"

    //刷新会议列表
    const val CHANNEL_REFRESH_MEETING_LIST = "channel_refresh_meeting_list"

}
