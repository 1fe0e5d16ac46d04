/*
 * Keeps app-wide stored values as properties of nested singleton objects, each delegated to
 * PreferenceDelegate with a storage key and a default value, and the default also fixes the
 * property type (String, Boolean or Int). Account holds login identity, company, project and
 * community data, UI flags and cached JSON-like list strings. It also has two reset methods that
 * blank subsets of these fields and drop one CacheUtil entry, and a helper that picks a phone
 * number. DICTIONARY holds two more stored strings that neither reset method touches.
 */
package com.pelmeza.basecore.config

import android.text.TextUtils
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.ext.PreferenceDelegate
import com.pelmeza.basecore.util.CacheUtil

/**
 * Settings itself has no properties; all state sits in the nested objects, addressed as
 * Settings.Account.x or Settings.DICTIONARY.x.
 */
object Settings {

    /**
     * Storage keys do not always match property names, e.g. phone uses "userPhone" and communityId
     * uses "communityCode". Changing a key string makes the property read a different stored entry
     * and lose access to the old one.
     */
    object Account {

        var userResponseInfo: String by PreferenceDelegate("user_response_info", "")

        var token: String by PreferenceDelegate("token", "")

        var phone: String by PreferenceDelegate("userPhone", "")

        var staffPhone: String by PreferenceDelegate("staffPhone", "")

        var name: String by PreferenceDelegate("userName", "")

        var staffName: String by PreferenceDelegate("user_staff_name", "")

        var avatar: String by PreferenceDelegate("user_avatar", "")

        var password: String by PreferenceDelegate("password", "")

        var userId: String by PreferenceDelegate("userId", "")

        var deviceToken: String by PreferenceDelegate("device_token", "")

        var staffId: String by PreferenceDelegate("staffId", "")

        var staffNum: String by PreferenceDelegate("staff_number", "")

        var kcloudStaffId: String by PreferenceDelegate("kcloudStaffId", "")

        var kcloudUserId: String by PreferenceDelegate("kcloudUserId", "")

        var gender: String by PreferenceDelegate("gender", "")

        var companyCode: String by PreferenceDelegate("companyCode", "")

        var companyName: String by PreferenceDelegate("companyName", "")

        var projectCode: String by PreferenceDelegate("projectCode", "")

        var projectName: String by PreferenceDelegate("projectName", "")

        var menuTree: String by PreferenceDelegate("menuTree", "")

        var agreement: Boolean by PreferenceDelegate("agreement", false)

        var communityId: String by PreferenceDelegate("communityCode", "")

        var communityName: String by PreferenceDelegate("communityName", "")

        /**
         * The Boolean default false is what is returned before anything has been written under
         * "app_work_status".
         */
        var workStatus: Boolean by PreferenceDelegate("app_work_status", false)

        /**
         * 最后一次收费科目选中项目
         */
        var chargeSubjectChooseRecord: String by PreferenceDelegate(
            "key_charge_subject_choose_record",
            ""
        )

        /**
         * 最后一次选中项目 id
         */
        var appCacheLastChooseProjectId by PreferenceDelegate("app_cache_last_choose_project_id", "")

        /**
         * 最后一次缴费选中的小区 id
         */
        var appCacheLastChooseCommunityId by PreferenceDelegate("app_cache_last_choose_pay_community_id", "")

        /**
         * 全局数据字典信息
         */
        var globalDictionary : String by PreferenceDelegate("app_dictionary","")

        /**
         * 电梯全局数据字典信息
         */
        var elevatorGlobalDictionary : String by PreferenceDelegate("elevator_app_dictionary","")

        /**
         * 实名认证提示弹框显示时间
         */
        var verificationShowTime : Int by PreferenceDelegate("verification_show_time",0)

        /**
         * Stored under its own key, separate from verificationShowTime, so each must be written on
         * its own.
         */
        var verificationShowFlag : Boolean by PreferenceDelegate("verification_show_flag",false)

        /**
         * 火星的Token 和 userId
         */

        var marsUserId : String by PreferenceDelegate("app_key_mars_userid","")

        var marsToken : String by PreferenceDelegate("app_key_mars_token","")


        /**
         * No declared type; Kotlin infers String from the "" default, as with the other untyped
         * properties here.
         */
        var appRegId by PreferenceDelegate("app_reg_id","")


        var appDevicePlatform: String by PreferenceDelegate("app_device_platform", "")

        var showOpenPushTip: Boolean by PreferenceDelegate("app_open_push_tip", false)

        /**
         * 最后一次应用升级弹窗显示时间
         */
        var appUpdateLastShowTime: String by PreferenceDelegate("app_mine_advertisement_last_shot_time", "")

        /**
         * 我的模块缓存数据
         */
        var appProjectList: String by PreferenceDelegate("app_project_list", "")
        /**
         * Its key "app_contacts_single_list" is the same string that clear() and clearOrgCache()
         * pass to CacheUtil.remove, so those methods reset it both here and in CacheUtil.
         */
        var appContactsSingleList: String by PreferenceDelegate("app_contacts_single_list", "")
        var appCompanyCodeList: String by PreferenceDelegate("app_company_code_list", "")
        var appAllCompanyCodeList: String by PreferenceDelegate("app_all_company_code_list", "")
        var aboutUsInfo: String by PreferenceDelegate("app_about_us", "")

        /**
         * 首页banner菜单等信息
         */
        var homeMenuList: String by PreferenceDelegate("app_home_menu_list", "")

        var homeBannerList: String by PreferenceDelegate("app_home_banner", "")

        /**
         * Upper-case key, unlike most others; the key must be matched exactly for the stored value
         * to be found.
         */
        var homeLastNoticeTitle: String by PreferenceDelegate("APP_HOME_LAST_NOTICE_TITLE", "")

        /**
         * 会议描述点击关闭的次数
         */
        var meetingDescCloseCount: Int by PreferenceDelegate("key_meeting_desc_close_count", 0)


        /**
         * 房间账单 首次进入是否显示缴费时长支出框
         */
        var houseBillDurationShow: Boolean by PreferenceDelegate("app_bill_detail_duration_show", true)


        /**
         * 最后一次获取远程员工信息时间
         */
        var lastGetCompanyStaffDate: String by PreferenceDelegate(Constant.KEY_LAST_GET_COMPANY_STAFF_DATE, "")



        /**
         * 清除账户信息
         */
        fun clear() {
            // Resets login and organisation fields to their empty defaults. Fields such as phone,
            // staffPhone, password, avatar, deviceToken, agreement, workStatus and
            // appAllCompanyCodeList are not reset by this method.
            Account.token = ""
            Account.kcloudStaffId = ""
            Account.kcloudUserId = ""
            Account.userId = ""
            Account.name = ""
            Account.staffId = ""
            Account.companyCode = ""
            Account.companyName = ""
            Account.marsToken = ""
            Account.marsUserId = ""
            Account.menuTree = ""
            Account.projectCode = ""
            Account.projectName = ""

            Account.appProjectList = ""
            Account.appCompanyCodeList = ""
            Account.appCacheLastChooseProjectId = ""
            Account.appCacheLastChooseCommunityId = ""
            Account.appContactsSingleList = ""
            // Set to 0, its declared default, so the close count starts over for the next account.
            Account.meetingDescCloseCount = 0
            Account.homeMenuList = ""
            Account.homeBannerList = ""

            // Runs after the preference writes. It removes the CacheUtil entry under the contacts
            // list key, which is a second store beside the delegate-backed property.
            CacheUtil.getInstance(BaseApplication.getContext())
                .remove("app_contacts_single_list")
        }

        /**
         * 清除组织信息缓存
         *
         */
        fun clearOrgCache() {
            // Clears only cached organisation lists and the menu tree. Token, ids, company and
            // project codes and the last-chosen ids stay as they are, so the login session
            // remains.
            Account.appProjectList = ""
            Account.appCompanyCodeList = ""
            Account.appContactsSingleList = ""
            Account.homeMenuList = ""
            Account.homeBannerList = ""
            Account.menuTree = ""
            CacheUtil.getInstance(BaseApplication.getContext())
                .remove("app_contacts_single_list")
        }


        /**
         * 电话号码对应值，优先staffPhone非空处理
         */
        fun phoneValue(): String {
            // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only
            // staffPhone still wins. For example, staffPhone "" and phone "A" return "A", while
            // staffPhone " " returns " ".
            return if (!TextUtils.isEmpty(Account.staffPhone)) {
                Account.staffPhone
            } else {
                Account.phone
            }
        }

    }


    /**
     * 字典相关数据
     */
    object DICTIONARY{
        /**
         * Separate from Account.globalDictionary, which is stored under "app_dictionary". Neither
         * Account.clear() nor clearOrgCache() resets these two fields.
         */
        var dictionary : String by PreferenceDelegate("dictionary","")
        var config : String by PreferenceDelegate("config","")
    }


}
