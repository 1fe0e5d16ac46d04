/*
 * Holds the string and integer codes the app shares across modules: work-order values, status
 * flags, file, message and tree-node types, cache keys and parameter names. Nothing here is
 * computed. Every member is a compile-time constant except one plain val, so callers inline the
 * literals. Most codes are strings rather than numbers, so they are matched with string equality
 * and "10" is never equal to a numeric 10. Several groups reuse the same digits for different
 * meanings, so a value only means something together with the group or field it came from.
 */
package com.pelmeza.basecore.config

object Constant {

    // 各种状态码 value 统一抽取
    class WorkOrderType {

        /**
         * The constants sit in the companion object, so they are read as
         * Constant.WorkOrderType.NAME without creating an instance of the class.
         */
        companion object {

            // 工单来源

            const val ORDER_SOURCE_WEB_E = "1"

            /**
             * Source codes run from "1" to "14" as strings. The reserve, type and status codes
             * further down reuse "0" to "2", so a bare value cannot say which set it belongs to.
             */
            const val ORDER_SOURCE_WEB_SERVER = "2"

            const val ORDER_SOURCE_KYYJ_APP = "3"

            const val ORDER_SOURCE_KYGJ_APP = "4"

            // 微信公众号
            const val ORDER_SOURCE_WXGZH = "5"

            // 设备报警
            const val ORDER_SOURCE_FM_EQUIPMENT_WARNING = "6"

            const val ORDER_SOURCE_YX = "7"

            // 质检单
            const val ORDER_SOURCE_QUALITY_CHECK = "8"

            // 巡检
            const val ORDER_SOURCE_INSPECTION = "9"

            // 点检
            const val ORDER_SOURCE_EQUIPMENT_CHECK = "10"

            // 保养
            const val ORDER_SOURCE_EQUIPMENT_MAINTENANCE = "11"

            const val ORDER_SOURCE_KYYJ_WX = "12"

            // 咨询
            const val ORDER_SOURCE_CONSULT = "13"

            // 闲置房屋
            const val ORDER_SOURCE_IDLE_HOUSE = "14"

            // 已处理
            const val ORDER_RESERVE_STATUS_ED = "1"

            // 跳过
            const val ORDER_RESERVE_STATUS_JUMP = "2"

            // 未处理
            const val ORDER_RESERVE_STATUS_UN = "0"

            // 工单类型(全部)
            const val WORK_ORDER_TYPE_VALUE_ALL = "0"

            // 投诉
            const val WORK_ORDER_TYPE_VALUE_COMPLAINT = "1"

            // 维修
            const val WORK_ORDER_TYPE_VALUE_REPAIR = "2"

            // 质检
            const val WORK_ORDER_TYPE_VALUE_QUALITY = "3"

            // 工单状态(全部)
            const val WORK_ORDER_STATUS_ALL = "0"

            // 待处理
            const val WORK_ORDER_STATUS_DCL = "1"

            // 已完成
            const val WORK_ORDER_STATUS_YWC = "2"

            //工单延期状态 0-正常 1-延期申请中
            const val WORK_ORDER_DELAY_STATE_NORMAL = "0"
            /**
             * Delay state "0" has the same text as the unprocessed reserve state and the "all"
             * type and status filters. Only the field it is read from tells them apart.
             */
            const val WORK_ORDER_DELAY_STATE_APPLY_ING = "1"

            // 属性字段类型：1 文本 2 单选 3 多选 4 数字 5 日期 6 图片 7 位置
            const val OPERATOR_TYPE_TEXT = 1
            /**
             * Unlike the codes above, the field types are Int, so they match integer values and
             * never a string such as "1".
             */
            const val OPERATOR_TYPE_SINGLE_CHOOSE = 2
            const val OPERATOR_TYPE_MUT_CHOOSE = 3
            const val OPERATOR_TYPE_NUM = 4
            const val OPERATOR_TYPE_DATE = 5
            const val OPERATOR_TYPE_PIC = 6
            const val OPERATOR_TYPE_LOCATION = 7

            // 业主关系：商户（MERCHANT）、家庭成员（FAMILY）、租客（RENTER）
            const val USER_RELATION_TYPE_MERCHANT = "MERCHANT"
            /**
             * These are the text form of relations. House below encodes relations as digit strings
             * instead, so a value from one set will not match the other.
             */
            const val USER_RELATION_TYPE_FAMILY = "FAMILY"
            const val USER_RELATION_TYPE_RENTER = "RENTER"
        }

    }

    // 员工工作状态
    object StaffWorkStatus {
        /**
         * Staff work states are the uppercase words themselves, unlike the digit strings used for
         * most other states.
         */
        const val ON_LINE = "ON_LINE"
        const val OFF_LINE = "OFF_LINE"
    }

    object FileType {
        // 文件类型
        const val FILE_TYPE_IMAGE = "1"
        const val FILE_TYPE_VIDEO = "2"
        const val FILE_TYPE_AUDIO = "3"
        const val FILE_TYPE_FILE = "4"
    }

    object Message {
        // 消息类型：审核（AUDIT）、预警（WARNING）、通知（NOTICE）、业务（SERVICE）
        const val MESSAGE_TYPE_AUDIT = "AUDIT"
        const val MESSAGE_TYPE_WARNING = "WARNING"
        const val MESSAGE_TYPE_NOTICE = "NOTICE"
        const val MESSAGE_TYPE_SERVICE = "SERVICE"
    }


    /**
     * Node types are lowercase words, and string equality is case-sensitive, so "House" would
     * match none of them.
     */
    object CommunityTreeType {
        // 小区树节点类型
        const val TYPE_COMMUNITY = "community"
        const val TYPE_FLOOR = "floor"
        const val TYPE_BUILDING = "building"
        const val TYPE_HOUSE = "house"
        const val TYPE_FORMAT = "format"
        const val TYPE_UNIT = "unit"

    }


    object OwnerInfo {
        // 联系方式:手机类型( 1)、固定电话( 2)
        const val CONTACT_TYPE_PHONE = "1"
        const val CONTACT_TYPE_FIXED_TEL = "2"

    }

    object House {

        // 房屋关系：业主（1）、租客（2）、家庭成员（3）
        const val RELATION_MEMBER = "3"
        const val RELATION_RENT = "2"
        const val RELATION_OWNER = "1"

        // 商铺（4）
        const val RELATION_MALL = "4"

    }


    // 闲置巡查审核任务状态 1：已完成，2：错过了，0：待巡查
    object IdlePatrol {
        // 待巡查
        const val TASK_STATE_FOR_PATROL = "0"

        //已完成
        const val TASK_STATE_DONE = "1"

        //错过了
        const val TASK_STATE_MISS = "2"
    }

    // 广播 push 类型
    const val TYPE = "type"
    const val APP_KEY_MARS_TOKEN = "app_key_mars_token"
    const val APP_KEY_MARS_USERID = "app_key_mars_userid"

    // 手机品牌
    object PhoneDeviceModel {
        /**
         * Brand names are all lowercase, so a brand string has to be lowercased before it can
         * equal one of these.
         */
        const val MI = "mi"
        const val HUAWEI = "huawei"
        const val HONOR = "honor"
        const val OPPO = "oppo"
        const val VIVO = "vivo"
    }

    // 字典、缓存
    const val APP_HOME_BANNER = "app_home_banner"
    const val APP_REG_ID = "app_reg_id"
    const val APP_CACHE_LAST_CHOOSE_PROJECT_ID = "app_cache_last_choose_project_id"
    /**
     * The key text contains "pay" although the constant name does not. Changing the string would
     * leave anything saved under the old key unread.
     */
    const val APP_CACHE_LAST_CHOOSE_COMMUNITY_ID = "app_cache_last_choose_pay_community_id"
    const val APP_DEVICE_PLATFORM = "app_device_platform"

    // 缓存
    const val APP_HOME_LAST_NOTICE_TITLE = "APP_HOME_LAST_NOTICE_TITLE"
    /**
     * The key above is uppercase while this one and the rest are lowercase. Keys match exactly, so
     * neither spelling can be normalised without losing stored entries.
     */
    const val APP_HOME_MENU_LIST = "app_home_menu_list"
    const val APP_OPEN_PUSH_TIP = "app_open_push_tip"
    const val APP_WORK_STATUS = "app_work_status"
    const val APP_PROJECT_LIST = "app_project_list"
    const val APP_COMPANY_CODE_LIST = "app_company_code_list"
    const val APP_ALL_COMPANY_CODE_LIST = "app_all_company_code_list"
    const val APP_CONTACTS_SINGLE_LIST = "app_contacts_single_list"
    const val APP_ABOUT_US = "app_about_us"
    const val APP_BILL_DETAIL_DURATION_SHOW = "app_bill_detail_duration_show"
    /**
     * The key text differs from the constant name, so search by the string value when tracing what
     * is stored under it.
     */
    const val APP_UPDATE_LAST_SHOT_TIME = "app_mine_advertisement_last_shot_time"
    const val VERIFICATION_SHOW_TIME = "verification_show_time"
    const val VERIFICATION_SHOW_FLAG = "verification_show_flag"

    // 收费科目选择记录
    const val KEY_CHARGE_SUBJECT_CHOOSE_RECORD = "key_charge_subject_choose_record"

    // 会议说明关闭次数
    const val KEY_MEETING_DESC_CLOSE_COUNT = "key_meeting_desc_close_count"

    /**
     * Declared without const, so unlike the other keys it is a property read through the object at
     * run time. It cannot appear where a compile-time constant is required.
     */
    val KEY_LAST_GET_COMPANY_STAFF_DATE = "key_last_get_company_staff_date"

    // 字典
    const val DICTIONARY = "dictionary"
    /**
     * DICTIONARY and APP_DICTIONARY are separate keys despite the similar names. Data stored under
     * one is not found under the other.
     */
    const val APP_DICTIONARY = "app_dictionary"

    //电梯维保字典
    const val ELEVATOR_APP_DICTIONARY = "elevator_app_dictionary"

    // 新增工单
    const val CUSTOMER_NAME = "customerName"
    /**
     * camelCase names such as this one sit beside snake_case keys such as device_token. Each
     * string is used exactly as written, whatever its style.
     */
    const val CUSTOMER_PHONE = "customerPhone"
    const val DEVICE_TOKEN = "device_token"
    const val HOUSE_INFO = "houseInfo"
    const val HOUSE_ADDRESS = "house_address"
    const val COMMUNITY_NAME = "communityName"
    const val COMMUNITY_CODE = "communityCode"
    const val HOUSE_CODE = "houseCode"
    const val PROJECT_NAME = "projectName"
    const val COMPANY_NAME = "companyName"

    // 拓展属性
    const val CONFIGS = "config"

    // 用户信息
    const val USER_RESPONSE_INFO = "user_response_info"
    const val AGREEMENT = "agreement"
    const val GENDER = "gender"
    const val USER_STAFF_NAME = "user_staff_name"
    const val USER_AVATAR = "user_avatar"

    // APP 中用到的 const value 统一抽取
    const val DIVIDER_1 = 1
    /**
     * This key uses a hyphen where the keys around it use camelCase or underscores.
     */
    const val KEY_TOKEN = "kcloud-token"
    const val USER_NAME = "userName"
    const val USER_PASSWORD = "password"
    const val STAFF_NUMBER = "staff_number"
    /**
     * USER_TOKEN ("token") and KEY_TOKEN are different keys. Reading with one never returns a
     * value stored under the other.
     */
    const val USER_TOKEN = "token"
    const val K_CLOUD_USER_ID = "kcloudUserId"
    const val K_CLOUD_STAFF_ID = "kcloudStaffId"
    const val USER_PHONE = "userPhone"
    const val REQUEST_CODE = "requestCode"
    const val DEFAULT = "default"
    const val USER_ID = "userId"
    const val PROJECT_CODE = "projectCode"
    const val COMPANY_CODE = "companyCode"
    const val STAFF_PHONE = "staffPhone"
    /**
     * The TYPE_ prefix appears only in the constant names below. Their strings are plain camelCase
     * field names such as "orderId".
     */
    const val ID = "id"
    const val TYPE_ORDER_ID = "orderId"
    const val TYPE_NAME = "typeName"
    const val TYPE_ID = "typeId"
    const val STAFF_ID = "staffId"
    const val MENU_TREE = "menuTree"

    // 最大输入字数
    const val MOST_INPUT_NUM = 150

    /**
     * Groups the filter values for the engineering plan and task lists. Each sits in its own
     * nested object, so the two ALL names do not clash.
     */
    object EngineeringConstant {
        object PlanStatus {
            // the plan list's "all" tab: no status filter
            const val STATUS_ALL = ""
        }
        object TaskStatus {
            // the task list's "all" tab: no status filter
            const val TYPE_ALL = ""
        }
    }
}
