/*
 * Holds a flat table of compile-time String keys in the companion object of RoleAuthorConstant, so
 * they are read as RoleAuthorConstant.NAME without an instance. The doc comments describe them as
 * role and feature-permission codes, loosely grouped into roles, home-page features, charging,
 * attendance, tickets, fee collection, idle houses, user center and quality checks. No method or
 * state links them. Because each is a const val, Kotlin inlines the value at every use site, so
 * any code that uses a changed value must be rebuilt. Many names differ from their values, and the
 * value is the actual key.
 */
package com.pelmeza.basecore.entity

/**
 * The class itself has no state or methods; an instance gives nothing beyond the companion
 * constants.
 */
class RoleAuthorConstant {

    /**
     * const val needs a compile-time value, so only literals like these can be declared here.
     */
    companion object {

        /**
         * 部门角色 所有数据(功能权限)
         */
        const val COMPNAY = "COMPNAY"

        /**
         * 项目角色 项目数据(功能权限)
         */
        const val XMLB = "XMLB"

        /**
         * 物管角色 所有数据(功能权限)
         */
        const val MANAGEMENTAREA_ALL = "MANAGEMENTAREA_ALL"

        /**
         * 物管角色 所有数据(功能权限)
         */
        const val MANAGEMENTAREA = "MANAGEMENTAREA"

        /**
         * The value is the name exactly as written; Kotlin string equality is case-sensitive, so
         * another copy of this key must match letter for letter.
         */
        const val YOUYUAN = "YOUYUAN"

        /**
         * Its value equals its name. It sits with the role-scope codes above, not the feature
         * codes below.
         */
        const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE"

        /**
         * 所有公司数据角色功能权限(超级管理员)
         */
        const val ALL_COMPANY = "ALL_COMPANY"

        /**
         * 所有权限(超级管理员)
         */
        const val ALL = "ALL"

        /**
         * 消息通信
         */
        const val COMMUNICATION = "COMMUNICATION"

        /**
         * IM and COMMUNICATION hold different values, so an equality test on one never matches the
         * other.
         */
        const val IM = "IM"

        /**
         * 未读消息
         */
        const val MAIL_BOX = "MAIL_BOX"

        /**
         * 通知公告
         */
        const val NOTICE = "NOTICE"

        /**
         * APP 主页面
         */
        const val HOME = "HOME"

        const val TODO = "TODO"

        /**
         * APP 功能
         */
        const val FEATURES = "FEATURES"

        /**
         * APP 首页 客服中心
         */
        const val ORDER = "ORDER"

        /**
         * ORDER is a prefix of this value, so a startsWith test on ORDER would also accept
         * ORDER_VERIFICATION; equals keeps them apart.
         */
        const val ORDER_VERIFICATION = "ORDER_VERIFICATION"

        /**
         * APP 首页 客服中心 维修报修
         */
        const val REPAIR = "REPAIR"

        /**
         * APP 首页 客服中心 投诉建议
         */
        const val COMPLAIN = "COMPLAIN"

        /**
         * APP 首页 通讯录
         */
        const val CONTACTS = "CONTACTS"

        /**
         * APP 首页 发起申请
         */
        const val APPLY = "APPLY"

        /**
         * AUDIT also ends MEETING_AUDIT, IDLE_HOUSE_AUDIT and CORRECT_AUDIT, so only exact
         * equality separates them.
         */
        const val AUDIT = "AUDIT"

        /**
         * 业主认证
         */
        const val OWNER_CERTIFICATION = "YHRZ"

        /**
         * 业主管理
         */
        const val USER_OVERVIEW = "YHGL"

        /**
         * 所有项目业主管理
         */
        const val USER_OVERVIEW_ALL = "YHGLXM"

        /**
         * 房产管理
         */
        const val HOUSE_OVERVIEW = "FCGL"

        /**
         * 所有项目房产管理
         */
        const val HOUSE_OVERVIEW_ALL = "FCGLXM"

        /**
         * 表面的角色名称和使用的微服务并不对应
         * 物业资产管理
         */
        const val ASSERT_SCAN_CHECK = "STOCK_CHECK"

        /**
         * 表面的角色名称和使用的微服务并不对应
         * 库存盘点
         */
        const val ASSERT_INVENTORY_MANAGE = "STOCK_INVENTORY"

        /**
         * 数据看板（集团数据）
         */
        const val DASHBOARD_GC = "DASHBOARD_GC"

        /**
         * 数据看板（客服数据）
         */
        const val DASHBOARD_KF = "DASHBOARD_KF"

        /**
         * 微信支付
         */
        const val PAY = "PAY"

        /**
         * 支付宝支付
         */
        const val PAY_MOBILE = "PAY_MOBILE"

        /**
         * 支付方式付款二维码
         */
        const val PAY_QRCODE = "PAY_QRCODE"

        /**
         * 临时收费管理
         */
        const val CHARGE_TEMP = "CHARGE_TEMP"

        /**
         * 所有项目临时收费管理
         */
        const val CHARGE_TEMP_PROJECT = "CHARGE_TEMP_PROJECT"

        /**
         * 历史临时收费查询
         */
        const val HISTROY_CHARGE_TEMP = "HISTROY_CHARGE_TEMP"

        /**
         * 历史财务收费查询
         */
        const val HISTROY_CHARGE_BILL = "HISTROY_CHARGE_BILL"

        /**
         * 历史缴费管理查询
         */
        const val HISTROY_CHARGE = "HISTROY_CHARGE"

        /**
         * This value is the base of the attendance group. Every ATTENDANCE_ key below extends it
         * with an underscore suffix, except ATTENDANCE_WIFI_INFO.
         */
        const val ATTENDANCE = "ATTENDANCE"

        /**
         * This value is ATTENDANCE plus _MAIN; the two are separate keys.
         */
        const val ATTENDANCE_MAIN = "ATTENDANCE_MAIN"

        /**
         * 员工考勤
         */
        const val ATTENDANCE_CLOCK = "ATTENDANCE_CLOCK"

        /**
         * 人脸识别
         */
        const val ATTENDANCE_FACE = "ATTENDANCE_FACE"

        /**
         * 备案考勤
         */
        const val ATTENDANCE_ARCHIVE = "ATTENDANCE_ARCHIVE"

        /**
         * 排休计划
         */
        const val ATTENDANCE_HOLIDAY = "ATTENDANCE_HOLIDAY"

        /**
         * 员工补卡申请
         */
        const val ATTENDANCE_PATCH_CARD = "ATTENDANCE_PATCH_CARD"

        /**
         * 员工公出申请
         */
        const val ATTENDANCE_TRIP = "ATTENDANCE_TRIP"

        /**
         * This key and the next four attendance keys have no doc comment; each value is exactly
         * its own name.
         */
        const val ATTENDANCE_CANCEL_LEAVE = "ATTENDANCE_CANCEL_LEAVE"

        const val ATTENDANCE_OVERTIME = "ATTENDANCE_OVERTIME"

        const val ATTENDANCE_PUNCH_CARD = "ATTENDANCE_PUNCH_CARD"

        const val ATTENDANCE_RECORD = "ATTENDANCE_RECORD"

        const val ATTENDANCE_SALARY = "ATTENDANCE_SALARY"

        /**
         * The name has an ATTENDANCE_ prefix, but the stored string is only WIFI_INFO, so a key
         * built from the name would not equal it.
         */
        const val ATTENDANCE_WIFI_INFO = "WIFI_INFO"

        /**
         * Its value equals its name. It falls between the attendance block and the OPPORTUNITY
         * keys.
         */
        const val TRAVEL = "TRAVEL"

        /**
         * 我的客户（钥客）
         */
        const val OPPORTUNITY = "OPPORTUNITY"

        /**
         * 我的项目（钥客）
         */
        const val OPPORTUNITY_PROGRESS = "OPPORTUNITY_PROGRESS"

        /**
         * 项目管理（钥客）
         */
        const val OPPORTUNITY_MANAGEMENT = "OPPORTUNITY_MANAGEMENT"

        /**
         * 团队项目（钥客）
         */
        const val OPPORTUNITY_MANAGEMENT_TEAM = "OPPORTUNITY_MANAGEMENT_TEAM"

        /**
         * This is the fifth OPPORTUNITY key. Unlike the four above, it has no doc comment; its
         * value equals its name.
         */
        const val OPPORTUNITY_COST = "OPPORTUNITY_COST"

        /**
         * This value is the base of the ZUSHOU keys: SURVEY, HOUSE, CUSTOMER, DEAL and KEY all
         * extend it with an underscore.
         */
        const val ZUSHOU = "ZUSHOU"

        /**
         * 预约新房
         */
        const val ZUSHOU_SURVEY = "ZUSHOU_SURVEY"

        /**
         * 房源管理
         */
        const val ZUSHOU_HOUSE = "ZUSHOU_HOUSE"

        /**
         * 客源管理
         */
        const val ZUSHOU_CUSTOMER = "ZUSHOU_CUSTOMER"

        /**
         * 成交管理
         */
        const val ZUSHOU_DEAL = "ZUSHOU_DEAL"

        /**
         * Its value equals its name. It lacks the ZUSHOU prefix even though it sits between
         * ZUSHOU_DEAL and ZUSHOU_KEY.
         */
        const val KYXT = "KYXT"

        /**
         * 钥匙管理
         */
        const val ZUSHOU_KEY = "ZUSHOU_KEY"

        /**
         * 周边调查问卷
         */
        const val QUESTIONNAIRE = "QUESTIONNAIRE"

        /**
         * 项目层级拓展区
         */
        const val PORTAL_TASK = "PORTAL_TASK"

        /**
         * 房屋信息
         */
        const val MD_HOUSE = "MD_HOUSE"

        /**
         * 车辆门禁设备
         */
        const val MD_USER_CAR_ACCESS = "MD_USER_CAR_ACCESS"

        /**
         * 人脸门禁设备
         */
        const val MD_USER_ACCESS = "MD_USER_ACCESS"

        /**
         * Its value equals its name. It lies between the MD_USER_ access keys and the
         * MD_HOUSE_FEE_ pair.
         */
        const val COMMISSION = "COMMISSION"

        /**
         * 精装房信息匹配
         */
        const val MD_HOUSE_FEE_Y = "MD_HOUSE_FEE_Y"

        /**
         * 毛坯房签查缴费情况
         */
        const val MD_HOUSE_FEE_N = "MD_HOUSE_FEE_N"

        /**
         * 财收报表
         */
        const val WGCJ = "CHARGE_BILL"

        /**
         * 区域财收报表
         */
        const val WGCJ_LIMIT_AREA = "CHARGE_BILL_AREA"

        /**
         * This key and its _AREA variant below follow the WGCJ pair, whose values are CHARGE_BILL
         * and CHARGE_BILL_AREA; all four strings differ.
         */
        const val CHARGE_BILL_BATCH = "CHARGE_BILL_BATCH"

        const val CHARGE_BILL_BATCH_AREA = "CHARGE_BILL_BATCH_AREA"

        /**
         * It shares the CHARGE_ prefix with the bill keys but is its own exact value, not a parent
         * of them.
         */
        const val CHARGE_CENTER = "CHARGE_CENTER"

        /**
         * 现金流量表
         */
        const val XJLLB = "CASH_FLOW_STATEMENT"

        /**
         * 项目驾驶舱
         */
        const val XMJSC = "PROJECT_FUND_BOARD"

        /**
         * 片区驾驶舱
         */
        const val PQJSC = "AREA_FUND_BOARD"

        /**
         * 项目动态
         */
        const val XMDT = "XMDT"

        /**
         * Its value equals its name. FINANCE_MOBILE_NEW below is a longer, separate string.
         */
        const val FINANCE_MOBILE = "FINANCE_MOBILE"

        /**
         * 微信收款二维码
         */
        const val FINANCE_MOBILE_NEW = "FINANCE_MOBILE_NEW"

        /**
         * 历史收费记录抽屉
         */
        const val INCOME_DETAIL = "INCOME_DETAIL"

        /**
         * 工单池
         */
        const val TICKET_POOL = "TICKET_POOL"

        /**
         * This key and ELEVATOR_APPLY_RECORD open the elevator group. Every ELEVATOR_ key here
         * stores its own name as its value.
         */
        const val ELEVATOR_RECORD = "ELEVATOR_RECORD"

        const val ELEVATOR_APPLY_RECORD = "ELEVATOR_APPLY_RECORD"

        /**
         * 维修中
         */
        const val ELEVATOR_MY_REPAIR = "ELEVATOR_MY_REPAIR"

        /**
         * 待维修
         */
        const val ELEVATOR_ORDER_HANDLE = "ELEVATOR_ORDER_HANDLE"

        /**
         * 待审核
         */
        const val ELEVATOR_ORDER_AUDIT = "ELEVATOR_ORDER_AUDIT"

        /**
         * TICKET_CREATE and TICKET_CREATE_STAFF further down are different strings, so elevator
         * and general creation keys never compare equal.
         */
        const val ELEVATOR_ORDER_CREATE = "ELEVATOR_ORDER_CREATE"

        /**
         * 工单管理
         */
        const val ELEVATOR_ORDER_ALL = "ELEVATOR_ORDER_ALL"

        /**
         * This key ends the ELEVATOR_ORDER_ run; its value is exactly ELEVATOR_TASK.
         */
        const val ELEVATOR_TASK = "ELEVATOR_TASK"

        /**
         * This key and the next one add an ELEVATOR_ prefix to the TICKET_UNPENDING and
         * TICKET_UNDELAY values below; the four strings are distinct.
         */
        const val ELEVATOR_TICKET_UNPENDING = "ELEVATOR_TICKET_UNPENDING"

        const val ELEVATOR_TICKET_UNDELAY = "ELEVATOR_TICKET_UNDELAY"

        const val TICKET_UNPENDING = "TICKET_UNPENDING"

        const val TICKET_UNDELAY = "TICKET_UNDELAY"

        /**
         * TICKET_CREATE, declared further down, is a prefix of this value, so only exact equality
         * keeps the staff variant separate.
         */
        const val TICKET_CREATE_STAFF = "TICKET_CREATE_STAFF"

        /**
         * TICKET_SEND and TICKET_LIST have no doc comment; each value is its own name.
         */
        const val TICKET_SEND = "TICKET_SEND"

        const val TICKET_LIST = "TICKET_LIST"

        /**
         * 工单池
         */
        const val TICKET_POOL_LIST = "TICKET_POOL_LIST"

        /**
         * 报修工单
         */
        const val TICKET_REPAIR_LIST = "TICKET_REPAIR_LIST"

        /**
         * 投诉工单
         */
        const val TICKET_COMPLAIN_LIST = "TICKET_COMPLAIN_LIST"

        /**
         * 工单绑房
         */
        const val TICKET_BIND_HOUSE = "TICKET_BIND_HOUSE"

        /**
         * Its value equals its name and is the prefix of TICKET_CREATE_STAFF above.
         */
        const val TICKET_CREATE = "TICKET_CREATE"

        /**
         * 维修投诉处理
         */
        const val TICKET_HANDLE = "TICKET_HANDLE"

        /**
         * 投诉升级审核
         */
        const val TICKET_CONFIRM = "TICKET_CONFIRM"

        /**
         * 投诉补偿审核
         */
        const val TICKET_SUBSIDY = "TICKET_SUBSIDY"

        /**
         * 我的工单
         */
        const val TICKET_ORDER_DETAIL = "TICKET_ORDER_DETAIL"

        /**
         * DAILY_REPORT below contains REPORT as a suffix, so contains or endsWith tests would
         * match both.
         */
        const val REPORT = "REPORT"

        /**
         * 每日进度报
         */
        const val DAILY_REPORT = "DAILY_REPORT"

        /**
         * 特殊人群
         */
        const val SPECIAL_FOLLOW = "SPECIAL_FOLLOW"

        /**
         * 会议申请列表
         */
        const val MEETING_APPOINTMENT = "MEETING_APPOINTMENT"

        /**
         * 会议审核列表
         */
        const val MEETING_AUDIT = "MEETING_AUDIT"

        /**
         * 小区摄像列表
         */
        const val CAMERA_LIST = "CAMERA_LIST"

        /**
         * 摄像头
         */
        const val CAMERA = "CAMERA"

        /**
         * The value repeats the name exactly as written; a key spelled any other way will not
         * equal it.
         */
        const val CAMERA_STATIS_DURATON = "CAMERA_STATIS_DURATON"

        /**
         * 减免代缴申请 记录 权限
         */
        const val FEE_COLLECTION_APPLY_RECORD = "COLLECTION_SPECIAL_APPLY"

        /**
         * 减免代缴审核权限
         */
        const val FEE_COLLECTION_AUDIT = "COLLECTION_AUDIT"

        /**
         * Each FEE_COLLECTION_ key holds its name without the FEE_ part, or shorter. For example,
         * FEE_COLLECTION_ASSISTANT_RECORD holds COLLECTION_ASSIST.
         */
        const val FEE_COLLECTION_ASSISTANT_RECORD = "COLLECTION_ASSIST"

        /**
         * This value is COLLECTION_ASSIST plus _LEADER, not the _RECORD_RECEIVE ending in the
         * name.
         */
        const val FEE_COLLECTION_ASSISTANT_RECORD_RECEIVE = "COLLECTION_ASSIST_LEADER"

        /**
         * The name says RESERVE_RECORD, but the value is COLLECTION_APPOINTMENT, the base of
         * COLLECTION_APPOINTMENT_ALL below.
         */
        const val FEE_COLLECTION_RESERVE_RECORD = "COLLECTION_APPOINTMENT"

        /**
         * COLLECTION_TASK is a prefix of the next value and of all sixteen
         * COLLECTION_TASK_..._STATISTIC_ values below.
         */
        const val FEE_COLLECTION_TASK = "COLLECTION_TASK"

        const val FEE_COLLECTION_TASK_ALL = "COLLECTION_TASK_ALL"

        /**
         * Unlike its neighbours, this key's name and value match.
         */
        const val COLLECTION_APPOINTMENT_ALL = "COLLECTION_APPOINTMENT_ALL"

        /**
         * The COLLECTION_COMPANY_ names map to COMPANY_RETURNED_ values. RESERVE_RECORD becomes
         * COMPANY_RETURNED_RESERVE, and SPECIAL_APPLY becomes COMPANY_RETURNED_RECORD, so the
         * name's words do not predict the value.
         */
        const val COLLECTION_COMPANY_RESERVE_RECORD = "COMPANY_RETURNED_RESERVE"

        const val COLLECTION_COMPANY_SPECIAL_APPLY = "COMPANY_RETURNED_RECORD"

        /**
         * This value is COMPANY_RETURNED_ABNORMALITY_APPLY, not a _RECEIVE variant of the key
         * above.
         */
        const val COLLECTION_COMPANY_SPECIAL_APPLY_RECEIVE = "COMPANY_RETURNED_ABNORMALITY_APPLY"

        const val COLLECTION_COMPANY_TASK = "COMPANY_RETURNED_TASK"

        /**
         * Sixteen keys follow the pattern COLLECTION_TASK_<dimension>_STATISTIC_<scope>. The
         * dimension is AREA_SORT, LAW, LEVEL or REASON, and the scope is AREA, PERSON, PROJECT or
         * ZONE. Each value equals its name; for example, LAW with ZONE gives
         * COLLECTION_TASK_LAW_STATISTIC_ZONE.
         */
        const val COLLECTION_TASK_AREA_SORT_STATISTIC_AREA = "COLLECTION_TASK_AREA_SORT_STATISTIC_AREA"

        const val COLLECTION_TASK_AREA_SORT_STATISTIC_PERSON = "COLLECTION_TASK_AREA_SORT_STATISTIC_PERSON"

        const val COLLECTION_TASK_AREA_SORT_STATISTIC_PROJECT = "COLLECTION_TASK_AREA_SORT_STATISTIC_PROJECT"

        const val COLLECTION_TASK_AREA_SORT_STATISTIC_ZONE = "COLLECTION_TASK_AREA_SORT_STATISTIC_ZONE"

        /**
         * This starts the LAW dimension, over the same four scopes.
         */
        const val COLLECTION_TASK_LAW_STATISTIC_AREA = "COLLECTION_TASK_LAW_STATISTIC_AREA"

        const val COLLECTION_TASK_LAW_STATISTIC_PERSON = "COLLECTION_TASK_LAW_STATISTIC_PERSON"

        const val COLLECTION_TASK_LAW_STATISTIC_PROJECT = "COLLECTION_TASK_LAW_STATISTIC_PROJECT"

        const val COLLECTION_TASK_LAW_STATISTIC_ZONE = "COLLECTION_TASK_LAW_STATISTIC_ZONE"

        /**
         * This starts the LEVEL dimension, over the same four scopes.
         */
        const val COLLECTION_TASK_LEVEL_STATISTIC_AREA = "COLLECTION_TASK_LEVEL_STATISTIC_AREA"

        const val COLLECTION_TASK_LEVEL_STATISTIC_PERSON = "COLLECTION_TASK_LEVEL_STATISTIC_PERSON"

        const val COLLECTION_TASK_LEVEL_STATISTIC_PROJECT = "COLLECTION_TASK_LEVEL_STATISTIC_PROJECT"

        const val COLLECTION_TASK_LEVEL_STATISTIC_ZONE = "COLLECTION_TASK_LEVEL_STATISTIC_ZONE"

        /**
         * This starts the REASON dimension, the last four keys of the grid.
         */
        const val COLLECTION_TASK_REASON_STATISTIC_AREA = "COLLECTION_TASK_REASON_STATISTIC_AREA"

        const val COLLECTION_TASK_REASON_STATISTIC_PERSON = "COLLECTION_TASK_REASON_STATISTIC_PERSON"

        const val COLLECTION_TASK_REASON_STATISTIC_PROJECT = "COLLECTION_TASK_REASON_STATISTIC_PROJECT"

        const val COLLECTION_TASK_REASON_STATISTIC_ZONE = "COLLECTION_TASK_REASON_STATISTIC_ZONE"

        /**
         * 工单督办列表
         */
        const val TASK_SUPERVISION = "TASK_SUPERVISE"

        /**
         * It pairs by name with BULLETIN_STAFF below; the two values differ only after BULLETIN_.
         */
        const val BULLETIN_LEADER = "BULLETIN_LEADER"

        /**
         * 快讯播报
         */
        const val BULLETIN_STAFF = "BULLETIN_STAFF"

        /**
         * 空置屋申请记录
         */
        const val IDLE_HOUSE_APPLY_RECORD = "IDLE_HOUSE_APPLY_RECORD"

        /**
         * 空置屋审核
         */
        const val IDLE_HOUSE_AUDIT = "IDLE_HOUSE_AUDIT"

        /**
         * 空置屋预纠正
         */
        const val IDLE_HOUSE_CORRECT = "IDLE_HOUSE_CORRECT"

        /**
         * 巡检排查
         */
        const val IDLE_HOUSE_CHECK = "IDLE_HOUSE_CHECK"

        /**
         * 项目巡检排查
         */
        const val IDLE_HOUSE_CHECK_PROJECT = "IDLE_HOUSE_CHECK_PROJECT"

        /**
         * 空置认定查询
         */
        const val IDLE_HOUSE_QUERY = "IDLE_HOUSE_QUERY"

        /**
         * 项目空置认定查询
         */
        const val IDLE_HOUSE_QUERY_PROJECT = "IDLE_HOUSE_QUERY_PROJECT"

        /**
         * Its value equals its name. It stands apart from the IDLE_HOUSE_ group above it.
         */
        const val USER_COMMENDATORY_LETTER = "USER_COMMENDATORY_LETTER"

        /**
         *  维修任务权限
         */
        const val MAINTENANCE_TASK = "MAINTENANCE_TASK"

        /**
         * This value ends with MAINTENANCE_TASK, so a contains or endsWith test on that key would
         * match both.
         */
        const val HOUSE_EXCEPTION_MAINTENANCE_TASK = "HOUSE_EXCEPTION_MAINTENANCE_TASK"

        /**
         * 管理处-巡查录入权限
         */
        const val PATROL_RECORD = "PATROL_RECORD"

        /**
         * 管理处-维修记录查询权限
         */
        const val MAINTENANCE_RECORD = "MAINTENANCE_RECORD"

        /**
         *  物品出库-领取权限
         */
        const val STOCK_QUERY = "STOCK_QUERY"

        /**
         *  物品入库-领取权限
         */
        const val STOCK_IN = "STOCK_IN"

        /**
         * This value is STOCK_IN with an LQ_ prefix; the two are separate keys.
         */
        const val LQ_STOCK_IN = "LQ_STOCK_IN"

        /**
         *  快驱出库查询-领取权限
         */
        const val KQ_MATERIAL_QUERY = "KQ_MATERIAL_QUERY"

        /**
         *  领取单-领取权限
         */
        const val LQ_MATERIAL_QUERY = "LQ_MATERIAL_QUERY"

        /**
         *  停车收费
         */
        const val PARKING_INFO = "PARKING_INFO"

        /**
         * PROJECT_FUND_BOARD, held by XMJSC, is a different string from this V2 value.
         */
        const val PROJECT_FUND_BOARD_V2 = "PROJECT_FUND_BOARD_V2"

        /**
         * 区域驾驶舱
         */
        const val AREA_FUND_BOARD_V2 = "AREA_FUND_BOARD_V2"

        /**
         * This is the V2 form of CASH_FLOW_STATEMENT, which XJLLB holds; both strings exist side
         * by side.
         */
        const val CASH_FLOW_STATEMENT_V2 = "CASH_FLOW_STATEMENT_V2"

        /**
         * CHARGE_IN_ADVANCE below is a prefix of this value, so only exact equality keeps the
         * project key apart.
         */
        const val CHARGE_IN_ADVANCE_PROJECT = "CHARGE_IN_ADVANCE_PROJECT"

        /**
         * 预收管理
         */
        const val CHARGE_IN_ADVANCE = "CHARGE_IN_ADVANCE"

        /**
         * ADVANCE_PROJECT_CHARGE further down shares the ADVANCE_ and CHARGE parts but is a
         * different key.
         */
        const val ADVANCE_STAFF_CHARGE = "ADVANCE_STAFF_CHARGE"

        /**
         * 联系人名录 按公司
         */
        const val ADDRESS_BOOK = "ADDRESS_BOOK"

        /**
         * Its value equals its name. It sits between ADDRESS_BOOK and the MD_HOUSE_ keys.
         */
        const val BUSINESS_GUIDE = "BUSINESS_GUIDE"

        /**
         * This value is the prefix of MD_HOUSE_MEMBER_EDIT below, so a prefix test on it would
         * accept both.
         */
        const val MD_HOUSE_MEMBER = "MD_HOUSE_MEMBER"

        /**
         * 添加成员权限
         */
        const val MD_HOUSE_MEMBER_EDIT = "MD_HOUSE_MEMBER_EDIT"

        /**
         * 更新房屋信息权限
         */
        const val MD_HOUSE_UPDATE = "MD_HOUSE_UPDATE"

        /**
         * Its value equals its name. MD_HOUSE itself is a separate, shorter value further up.
         */
        const val MD_HOUSE_TICKET = "MD_HOUSE_TICKET"

        /**
         * 用户中心账号发短信权限
         */
        const val MD_USER_SEND_SMS = "MD_USER_SEND_SMS"

        /**
         *  用户中心账号发站内信权限
         */
        const val MD_USER_SEND_MOBILE = "MD_USER_SEND_MOBILE"

        /**
         * 用户中心账号发消息通知权限
         */
        const val MD_USER_SEND_MSG = "MD_USER_SEND_MSG"

        /**
         * 用户中心账号新增/编辑权限
         */
        const val MD_USER_UPDATE = "MD_USER_UPDATE"

        /**
         * 用户中心我的房屋权限
         */
        const val MD_USER_HOUSE = "MD_USER_HOUSE"

        /**
         * Every MD_USER_ key in this table, including the access keys further up, begins with this
         * value plus an underscore.
         */
        const val MD_USER = "MD_USER"

        /**
         * 用户中心积分商城权限
         */
        const val MD_USER_MALL = "MD_USER_MALL"

        /**
         * The CHECK_ prefix is shared with CHECK_FINISHED_STATISTIC and the quality values
         * CHECK_POINT, CHECK_DAILY, CHECK_SPOT and CHECK_MEND; all differ.
         */
        const val CHECK_TASK = "CHECK_TASK"

        const val CHECK_FINISHED_STATISTIC = "CHECK_FINISHED_STATISTIC"

        /**
         * 我的代办权限
         */
        const val PLAN_TASK = "PLAN_TASK"

        /**
         * 预收看板-抬头利润表
         */
        const val ADVANCE_PROJECT_CHARGE = "ADVANCE_PROJECT_CHARGE"

        /**
         * 咨询投诉（投诉建议统计）
         */
        const val COMPLAINT = "COMPLAINT"

        /**
         * 满意度概况
         */
        const val SATISFACTION = "SATISFACTION"

        /**
         * 服务评价统计
         */
        const val SATISFACTION_STATISTICS = "SATISFACTION_STATISTICS"

        /**
         * Its value equals its name; it has no doc comment.
         */
        const val TICKET_SUMMARY_RANKING = "TICKET_SUMMARY_RANKING"

        /**
         * DASHBOARD_GC and DASHBOARD_KF are the other DASHBOARD_ keys; all three values are
         * separate.
         */
        const val DASHBOARD_PROJECT = "DASHBOARD_PROJECT"

        /*************************************************************************************************
         * 内控-内部抽查
         *************************************************************************************************/

        /**
         * 填报
         */
        const val QUALITY_INTERNAL_CONTROL_CHECK_DAILY = "CONTROL_CHECK_DAILY"

        /**
         * 复检
         */
        const val QUALITY_INTERNAL_CONTROL_CHECK_EXTEND = "CONTROL_CHECK_EXTEND"

        /**
         * Like the two keys above, the value drops the QUALITY_INTERNAL_ part of the name. It
         * differs from CHECK_SPOT, held by QUALITY_INSPECTION_TASK_COMPANY.
         */
        const val QUALITY_INTERNAL_CONTROL_CHECK_SPOT = "CONTROL_CHECK_SPOT"

        /**
         * By the same rule, the value CONTROL_FORM_APPLY drops the QUALITY_INTERNAL_ part of the
         * name.
         */
        const val QUALITY_INTERNAL_CONTROL_FORM_APPLY = "CONTROL_FORM_APPLY"

        /*************************************************************************************************
         * 品质核检
         *************************************************************************************************/
        /**
         * 品质核检 巡检点位
         */
        const val QUALITY_POINT_MANAGE = "CHECK_POINT"

        /**
         * 品质核检 每日巡检
         */
        const val QUALITY_INSPECTION_TASK = "CHECK_DAILY"

        /**
         * 品质核检 实时巡检
         */
        const val QUALITY_INSPECTION_TASK_COMPANY = "CHECK_SPOT"

        /**
         * 品质核检 整改审核
         */
        const val QUALITY_CORRECT_AUDIT = "CHECK_MEND"

        /**
         * Its value equals its name and is distinct from QUALITY_CORRECT_AUDIT, whose value is
         * CHECK_MEND.
         */
        const val CORRECT_AUDIT = "CORRECT_AUDIT"

        const val CORRECT_TASK = "CORRECT_TASK"

        /**
         * FUND_SCREEN is a prefix of this value and of both COCKPIT values, so prefix tests on it
         * match all four.
         */
        const val FUND_SCREEN_V2 = "FUND_SCREEN_V2"

        const val FUND_SCREEN = "FUND_SCREEN"

        /**
         * 现金池
         */
        const val FUND_SCREEN_COCKPIT = "FUND_SCREEN_COCKPIT"

        /**
         * This is FUND_SCREEN_COCKPIT plus _V2, mirroring the FUND_SCREEN and FUND_SCREEN_V2 pair
         * above.
         */
        const val FUND_SCREEN_COCKPIT_V2 = "FUND_SCREEN_COCKPIT_V2"
    }
}
