/*
 * Collects the app's permission keys as compile-time String constants in one companion object,
 * grouped by labelled feature areas such as tickets, attendance, charging and fee collection. The
 * class holds no state and needs no instance: callers read RoleAuthorConstant.NAME, and the
 * compiler copies the text into each use site. Most values repeat their constant name, but several
 * do not. OWNER_CERTIFICATION, HOUSE_OVERVIEW, USER_OVERVIEW, WGCJ, PQJSC, ASSERT_SCAN_CHECK and
 * the FEE_COLLECTION_, COLLECTION_COMPANY_ and QUALITY_ groups all carry different text, so stored
 * or received keys must be compared with the value, never with the name.
 */
package com.belmemex.wnyg.entity

/**
 * 权限
 */
class RoleAuthorConstant {
    /**
     * Because these are const val members of the companion, each entry is a compile-time constant.
     * Kotlin code can use it in when branches and annotation arguments, and Java sees it as a
     * static final field on RoleAuthorConstant. The text is inlined into callers, so a changed
     * value only reaches code that is recompiled.
     */
    companion object{
         /**
          * HOME's value is exactly its name, the pattern most entries below follow. Keys are
          * case-sensitive strings, so "home" would not equal it under ordinary String equality.
          */
         const val HOME="HOME"

         /**
          * BULLETIN_STAFF and the next key are independent strings, and nothing in this class
          * ranks one above the other.
          */
         const val  BULLETIN_STAFF="BULLETIN_STAFF"

         /**
          * This differs from BULLETIN_STAFF only in its last word, so a lookup must match the full
          * string. A test on the shared BULLETIN_ prefix would accept both.
          */
         const val  BULLETIN_LEADER="BULLETIN_LEADER"

        /**
         * Name and value differ here: any comparison or stored key uses "YHRZ". Searching data for
         * the text OWNER_CERTIFICATION finds nothing.
         */
        const val OWNER_CERTIFICATION = "YHRZ"
        //工单发送
        const val TICKET_SEND = "TICKET_SEND"
        //工单待处理列表
        const val TICKET_REPAIR_LIST = "TICKET_REPAIR_LIST"
        //工单待确认列表
        const val TICKET_CONFIRM = "TICKET_CONFIRM"

        /**
         * TICKET_CREATE is a prefix of TICKET_CREATE_STAFF, so only whole-string equality keeps
         * the two apart. A startsWith or contains check would match both.
         */
        const val TICKET_CREATE = "TICKET_CREATE"

        /**
         * This entry has no label, and its value equals its name. Renaming the constant leaves the
         * key text unchanged unless the string literal is edited too.
         */
        const val TICKET_ORDER_DETAIL = "TICKET_ORDER_DETAIL"

        //工单待处理列表（员工）
        const val TICKET_HANDLE = "TICKET_HANDLE"

        //工单待确认列表（员工）
        const val TICKET_CREATE_STAFF  = "TICKET_CREATE_STAFF"

        //工单待处理列表（客服工单池-待处理）
        const val TICKET_UNPENDING = "TICKET_UNPENDING"

        //工单待处理列表（客服工单池-待延期审批）
        const val TICKET_UNDELAY = "TICKET_UNDELAY"

        //抢单补助列表
        const val TICKET_SUBSIDY="TICKET_SUBSIDY"

        //(集团公司&集团园区)
        const val ALL_COMPANY = "ALL_COMPANY"

        //工单绑定房屋
        const val TICKET_BIND_HOUSE="TICKET_BIND_HOUSE"

        // 工单列表
        const val TICKET_LIST = "TICKET_LIST"

        /**
         * This is separate from COMPLAIN and COMPLAINT below. All three contain the COMPLAIN stem,
         * so only an exact match tells them apart.
         */
        const val TICKET_COMPLAIN_LIST="TICKET_COMPLAIN_LIST"

        // 工单列表
        const val TICKET_POOL = "TICKET_POOL"

        /**
         * The 工单列表 label appears over both TICKET_LIST and TICKET_POOL, yet TICKET_LIST,
         * TICKET_POOL and this key hold three distinct values.
         */
        const val TICKET_POOL_LIST="TICKET_POOL_LIST"

        //内存管理
        const val REPORT = "REPORT"

        // 业主审核
        const val AUDIT = "AUDIT"

        // 通讯录
        const val CONTACTS = "CONTACTS"

        //待办工单
        const val TODO = "TODO"

        //委托工单
        const val COMMISSION = "COMMISSION"
        //房屋总览
        const val HOUSE_OVERVIEW = "FCGL"
        //房屋总览(全部)
        const val HOUSE_OVERVIEW_ALL = "FCGLXM"


        //用户总览
        const val USER_OVERVIEW = "YHGL"
        //用户总览(全部)
        const val USER_OVERVIEW_ALL = "YHGLXM"

        //管辖范围(全部)(设备巡点检)
        const val MANAGEMENTAREA_ALL = "MANAGEMENTAREA_ALL"

         //考勤
        const val ATTENDANCE = "ATTENDANCE"
         //考勤档案
        const val ATTENDANCE_ARCHIVE = "ATTENDANCE_ARCHIVE"

        //厂区库存盘点
         const val ASSERT_INVENTORY_MANAGE  = "STOCK_INVENTORY"

        //创新3.0：资产管理-巡检任务--资产扫码
        const val ASSERT_SCAN_CHECK  = "STOCK_CHECK"

        //员工待处理订单列表
        const val ORDER = "ORDER"

        //装修报修
        const val REPAIR = "REPAIR"

        //土建报修
        const val  MAINTENANCE_TASK="MAINTENANCE_TASK"

        //土建报修记录
        const val  MAINTENANCE_RECORD="MAINTENANCE_RECORD"

        //特殊关注
        const val SPECIAL_FOLLOW = "SPECIAL_FOLLOW"

        //摄像头
        const val CAMERA = "CAMERA"

        //摄像头列表
        const val CAMERA_LIST = "CAMERA_LIST"

        /**
         * The value is matched as exact text, so its spelling must stay character for character as
         * written, even if the constant name is tidied.
         */
        const val CAMERA_STATIS_DURATON = "CAMERA_STATIS_DURATON"


        //数字大屏
        const val FUND_SCREEN = "FUND_SCREEN"


        /**
         * This sits under the 数字大屏 label beside FUND_SCREEN but is a key of its own. Nothing in
         * this class makes one imply the other.
         */
        const val  FUND_SCREEN_COCKPIT="FUND_SCREEN_COCKPIT"

        // 今日待办
        const val  PLAN_TASK="PLAN_TASK"

        //设备巡检
        const val DAILY_REPORT = "DAILY_REPORT"


        //物业缴费
        const val PAY = "PAY"

        //催缴账单
        const val PAY_QRCODE = "PAY_QRCODE"

        //用户留言
        const val IM = "IM"

        //移动端支付
        const val PAY_MOBILE = "PAY_MOBILE"

        /**
         * This unlabelled key sits next to PAY_MOBILE. The two values differ, so each needs its
         * own check.
         */
        const val FINANCE_MOBILE = "FINANCE_MOBILE"

        //用户拨打电话
        const val MD_USER_SEND_MOBILE = "MD_USER_SEND_MOBILE"

        //新增已交费用户
        const val MD_HOUSE_FEE_Y = "MD_HOUSE_FEE_Y"

        //新增未交费用户
        const val MD_HOUSE_FEE_N = "MD_HOUSE_FEE_N"

        //房间更新
        const val MD_HOUSE_UPDATE = "MD_HOUSE_UPDATE"

        /**
         * MD_HOUSE_TICKET, MD_HOUSE and MD_HOUSE_MEMBER all start with MD_HOUSE, so a prefix test
         * would conflate them.
         */
        const val MD_HOUSE_TICKET = "MD_HOUSE_TICKET"

        //人员更新
        const val MD_USER_UPDATE = "MD_USER_UPDATE"

        //新增用户
        const val MD_HOUSE_MEMBER_EDIT = "MD_HOUSE_MEMBER_EDIT"

        //撤销住户
        const val MD_USER_ACCESS = "MD_USER_ACCESS"

        //新增车辆
        const val MD_USER_CAR_ACCESS = "MD_USER_CAR_ACCESS"

        //楼栋更新
        const val MD_HOUSE = "MD_HOUSE"

        //用户更新
        const val MD_USER = "MD_USER"


        //用户留言
        const val COMPLAIN = "COMPLAIN"
        //ALL
        const val ALL = "ALL"

        //单位通讯录
        const val COMMUNICATION = "COMMUNICATION"

        /**
         * The underscore is part of the value, so "MAILBOX" would be a different key.
         */
        const val MAIL_BOX = "MAIL_BOX"


        // 新闻通知
        const val NOTICE = "NOTICE"

        //房间用户列表
        const val  MD_HOUSE_MEMBER="MD_HOUSE_MEMBER"

        //用户住户
        const val  MD_USER_HOUSE="MD_USER_HOUSE"

        //用户充值发送消息
        const val MD_USER_SEND_MSG="MD_USER_SEND_MSG"

        //用户充值发送短信
        const val MD_USER_SEND_SMS="MD_USER_SEND_SMS"

        //用户充值到圈子
        const val MD_USER_MALL = "MD_USER_MALL"

        //巡更记录
        const val PATROL_RECORD = "PATROL_RECORD"

        //三级入库
        const val STOCK_IN = "STOCK_IN"

        //经营收入
        const val INCOME_DETAIL = "INCOME_DETAIL"

        //点检任务
        const val CHECK_TASK = "CHECK_TASK"

        //纠正措施审核
        const val CORRECT_AUDIT = "CORRECT_AUDIT"

        //纠正措施任务
        const val CORRECT_TASK = "CORRECT_TASK"

        // 内部积分兑换
        const val YOUYUAN ="YOUYUAN"

        // 随手拍
        const val ZUSHOU ="ZUSHOU"

        // 历史缴费
        const val HISTROY_CHARGE = "HISTROY_CHARGE"
        // 历史账单缴费
        const val HISTROY_CHARGE_BILL = "HISTROY_CHARGE_BILL"
        // 历史临时缴费
        const val HISTROY_CHARGE_TEMP = "HISTROY_CHARGE_TEMP"
        // 账单缴费
        const val WGCJ = "CHARGE_BILL"
        // 账单缴费(限定区域)
        const val WGCJ_LIMIT_AREA = "CHARGE_BILL_AREA"
        // 临时缴费
        const val CHARGE_TEMP = "CHARGE_TEMP"
        // 临时缴费（工程）
        const val CHARGE_TEMP_PROJECT = "CHARGE_TEMP_PROJECT"
        // 预缴费
        const val CHARGE_IN_ADVANCE = "CHARGE_IN_ADVANCE"
        // 预缴费（工程）
        const val CHARGE_IN_ADVANCE_PROJECT = "CHARGE_IN_ADVANCE_PROJECT"
        // 账单缴费批量收费
        const val CHARGE_BILL_BATCH = "CHARGE_BILL_BATCH"
        // 账单缴费批量收费(限定办公区域)
        const val CHARGE_BILL_BATCH_AREA = "CHARGE_BILL_BATCH_AREA"

        // 管辖范围-修改楼栋园区
        const val MANAGEMENTAREA = "MANAGEMENTAREA"

        //项目满意度
        const val  SATISFACTION = "SATISFACTION"

        //项目满意度统计
        const val  SATISFACTION_STATISTICS = "SATISFACTION_STATISTICS"

        //集团资金看板
        const val  PQJSC= "AREA_FUND_BOARD"

        //项目资金看板
        const val  XMJSC= "PROJECT_FUND_BOARD"

        // 项目动态
        const val XMDT="XMDT"

        //项目绩效
        const val KYXT="KYXT"

        /**
         * This is an unlabelled key whose value equals its name, like XMDT and KYXT above it.
         */
        const val XMLB="XMLB"

        //用户表彰信
        const val USER_COMMENDATORY_LETTER="USER_COMMENDATORY_LETTER"

        // 入住流程引导
        const val BUSINESS_GUIDE = "BUSINESS_GUIDE"

        // 闲置房查询
        const val IDLE_HOUSE_QUERY = "IDLE_HOUSE_QUERY"
        // 闲置房查询(仅限项目经理)
        const val IDLE_HOUSE_QUERY_PROJECT = "IDLE_HOUSE_QUERY_PROJECT"
        // 闲置房自查
        const val IDLE_HOUSE_CHECK = "IDLE_HOUSE_CHECK"
        // 闲置房自查(仅限项目经理)
        const val IDLE_HOUSE_CHECK_PROJECT = "IDLE_HOUSE_CHECK_PROJECT"
        // 闲置房纠錯
        const val IDLE_HOUSE_CORRECT = "IDLE_HOUSE_CORRECT"

        // 租售-销控
        const val  ZUSHOU_HOUSE="ZUSHOU_HOUSE"
        // 租售-客户
        const val  ZUSHOU_CUSTOMER="ZUSHOU_CUSTOMER"
        // 租售-交易
        const val  ZUSHOU_DEAL="ZUSHOU_DEAL"
        // 租售-钥匙
        const val  ZUSHOU_KEY="ZUSHOU_KEY"
        // 租售-调查
        const val  ZUSHOU_SURVEY="ZUSHOU_SURVEY"


        // 商机管理
        const val  OPPORTUNITY="OPPORTUNITY"
        // 商机管理-线索页
        const val  OPPORTUNITY_COST="OPPORTUNITY_COST"
        // 商机管理-商机管理页(有数据权限的某中心新任职人员)
        const val  OPPORTUNITY_MANAGEMENT="OPPORTUNITY_MANAGEMENT"
        // 商机管理-商机管理-我的团队页
        const val  OPPORTUNITY_MANAGEMENT_TEAM="OPPORTUNITY_MANAGEMENT_TEAM"
        // 商机管理-商机管理-推进中页
        const val  OPPORTUNITY_PROGRESS="OPPORTUNITY_PROGRESS"

        /**
         * This follows the OPPORTUNITY_ group without a label. Its value shares no prefix with
         * that group.
         */
        const val CUSTOMER_SERVICE="CUSTOMER_SERVICE"

        //尽调
        const val ORDER_VERIFICATION = "ORDER_VERIFICATION"

        //问卷
        const val  QUESTIONNAIRE = "QUESTIONNAIRE"

        /**
         * No label is given here. The value is its own name, distinct from QUESTIONNAIRE above.
         */
        const val  PORTAL_TASK = "PORTAL_TASK"

        //出差申请
        const val TRAVEL = "TRAVEL"

        //派工
        const val APPLY = "APPLY"

        /**
         * FEATURES, ALL and ALL_COMPANY are all plain string values. Nothing in this class gives
         * any of them wider meaning than another key.
         */
        const val FEATURES  = "FEATURES"

        //发薪
        const val ATTENDANCE_SALARY = "ATTENDANCE_SALARY"

        //假期
        const val ATTENDANCE_HOLIDAY = "ATTENDANCE_HOLIDAY"

        //加班
        const val ATTENDANCE_OVERTIME  = "ATTENDANCE_OVERTIME"
        //考勤
        const val ATTENDANCE_MAIN  = "ATTENDANCE_MAIN"


        //出差
        const val ATTENDANCE_TRIP = "ATTENDANCE_TRIP"
        //打卡
        const val ATTENDANCE_CLOCK = "ATTENDANCE_CLOCK"
        //补卡
        const val ATTENDANCE_PATCH_CARD  = "ATTENDANCE_PATCH_CARD"
        //撤销请假
        const val ATTENDANCE_CANCEL_LEAVE = "ATTENDANCE_CANCEL_LEAVE"
        //考勤记录
        const val ATTENDANCE_RECORD = "ATTENDANCE_RECORD"
        //看板
        const val DASHBOARD_PROJECT = "DASHBOARD_PROJECT"
        //看板--客服
        const val DASHBOARD_KF = "DASHBOARD_KF"
        /**
         * This is the third DASHBOARD_ key. DASHBOARD_PROJECT, DASHBOARD_KF and DASHBOARD_GC are
         * separate values with no link between them here.
         */
        const val DASHBOARD_GC = "DASHBOARD_GC"
        //人脸识别
        const val ATTENDANCE_FACE  = "ATTENDANCE_FACE"
        //打卡
        const val ATTENDANCE_PUNCH_CARD = "ATTENDANCE_PUNCH_CARD"


        //会议
        const val  MEETING_AUDIT= "MEETING_AUDIT"
        /**
         * The 会议 label covers both MEETING_ keys, but they are distinct values. Likewise
         * ATTENDANCE_CLOCK and ATTENDANCE_PUNCH_CARD share the 打卡 label yet hold different values.
         */
        const val  MEETING_APPOINTMENT  = "MEETING_APPOINTMENT"

        //运营分析投诉
        const val COMPLAINT ="COMPLAINT"
        //约见
        const val COLLECTION_APPOINTMENT_ALL  ="COLLECTION_APPOINTMENT_ALL"
        //纠错审核
        const val FEE_COLLECTION_AUDIT="COLLECTION_AUDIT"
        //异常申请
        const val FEE_COLLECTION_APPLY_RECORD = "COLLECTION_SPECIAL_APPLY"
        //异常审核
        const val FEE_COLLECTION_ASSISTANT_RECORD_RECEIVE  = "COLLECTION_ASSIST_LEADER"
        //异常任务
        const val FEE_COLLECTION_ASSISTANT_RECORD="COLLECTION_ASSIST"
        // 催缴任务
        const val FEE_COLLECTION_TASK="COLLECTION_TASK"
        // 公司约见
        const val COLLECTION_COMPANY_RESERVE_RECORD="COMPANY_RETURNED_RESERVE"
        // 公司异常审核
        const val COLLECTION_COMPANY_SPECIAL_APPLY="COMPANY_RETURNED_RECORD"

        // 公司异常任务
        const val COLLECTION_COMPANY_SPECIAL_APPLY_RECEIVE ="COMPANY_RETURNED_ABNORMALITY_APPLY"
        // 公司任务
        const val COLLECTION_COMPANY_TASK="COMPANY_RETURNED_TASK"
        // 任务收款排行统计飞地区
        const val COLLECTION_TASK_AREA_SORT_STATISTIC_AREA="COLLECTION_TASK_AREA_SORT_STATISTIC_AREA"
        // 任务收款排行统计飞项目
        const val COLLECTION_TASK_AREA_SORT_STATISTIC_PROJECT="COLLECTION_TASK_AREA_SORT_STATISTIC_PROJECT"
        // 任务收款排行统计飞人员
        const val COLLECTION_TASK_AREA_SORT_STATISTIC_PERSON="COLLECTION_TASK_AREA_SORT_STATISTIC_PERSON"
        // 任务收款排行统计飞区域
        const val COLLECTION_TASK_AREA_SORT_STATISTIC_ZONE="COLLECTION_TASK_AREA_SORT_STATISTIC_ZONE"
        // 任务收款统计飞地区
        const val COLLECTION_TASK_LAW_STATISTIC_AREA="COLLECTION_TASK_LAW_STATISTIC_AREA"
        // 任务收款统计飞项目
        const val COLLECTION_TASK_LAW_STATISTIC_PROJECT="COLLECTION_TASK_LAW_STATISTIC_PROJECT"
        // 任务收款统计飞人员
        const val COLLECTION_TASK_LAW_STATISTIC_PERSON="COLLECTION_TASK_LAW_STATISTIC_PERSON"
        // 任务收款统计飞区域
        const val COLLECTION_TASK_LAW_STATISTIC_ZONE="COLLECTION_TASK_LAW_STATISTIC_ZONE"
        // 任务级别统计飞地区
        const val COLLECTION_TASK_LEVEL_STATISTIC_AREA="COLLECTION_TASK_LEVEL_STATISTIC_AREA"
        // 任务级别统计飞项目
        const val COLLECTION_TASK_LEVEL_STATISTIC_PROJECT="COLLECTION_TASK_LEVEL_STATISTIC_PROJECT"
        // 任务级别统计飞人员
        const val COLLECTION_TASK_LEVEL_STATISTIC_PERSON="COLLECTION_TASK_LEVEL_STATISTIC_PERSON"
        // 任务级别统计飞区域
        const val COLLECTION_TASK_LEVEL_STATISTIC_ZONE="COLLECTION_TASK_LEVEL_STATISTIC_ZONE"
        // 任务未响应原因统计飞地区
        const val COLLECTION_TASK_REASON_STATISTIC_AREA="COLLECTION_TASK_REASON_STATISTIC_AREA"
        // 任务未响应原因统计飞项目
        const val COLLECTION_TASK_REASON_STATISTIC_PROJECT="COLLECTION_TASK_REASON_STATISTIC_PROJECT"
        // 任务未响应原因统计飞人员
        const val COLLECTION_TASK_REASON_STATISTIC_PERSON="COLLECTION_TASK_REASON_STATISTIC_PERSON"
        // 任务未响应原因统计飞区域
        const val COLLECTION_TASK_REASON_STATISTIC_ZONE="COLLECTION_TASK_REASON_STATISTIC_ZONE"


        // 点位管理
        const val QUALITY_POINT_MANAGE="CHECK_POINT"


        // 日常品质检查位管理
        const val QUALITY_INSPECTION_TASK="CHECK_DAILY"

        // 公司日常品质检查位管理
        const val QUALITY_INSPECTION_TASK_COMPANY="CHECK_SPOT"

        // 品质检查整改审核
        const val QUALITY_CORRECT_AUDIT="CHECK_MEND"
    }
}
