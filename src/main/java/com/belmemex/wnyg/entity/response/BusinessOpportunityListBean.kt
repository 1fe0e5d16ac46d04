/*
 * Mutable record for one business opportunity that carries both list and detail fields. Its
 * derived members build display strings from nullable fields, compare staff ids against
 * Settings.Account.staffId to decide reporter, handler, assistant and edit rights, and split
 * contacts into contact and intermediary lists by type. checkSubmit validates the required fields
 * in a fixed order and reports only the first one that is missing. The permission checks read the
 * account staff id at call time, so they depend on that id being set when they are called.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.orDefault as defaultIfEmpty

class BusinessOpportunityListBean {

    //商机项目id
    var opportunityId: String? = null

    //商机项目全称
    var opportunityName: String? = null

    //商机来源
    var opportunitySource: String? = null

    //业态id
    var firstFormatId: String? = null

    //一级业态名称
    var firstFormatName: String? = null

    //二级业态id
    var secondFormatId: String? = null

    //二级业态名称
    var secondFormatName: String? = null

    //项目面积
    var businessArea: String? = null

    //所属小组ID
    var departmentId: String? = null
    var departmentName: String? = null

    //更新时间
    var updatedAt: String? = null

    //是否已关注
    var care: Boolean? = null

    /**
     * A null value makes isCompany false and makes isCompanyShow return an empty string.
     */
    var company: Boolean? = null

    /**
     * ----------------------------------------------
     * 下列为详细信息字段
     * ----------------------------------------------
     */

    //创建时间
    var createdAt: String? = null

    //项目建成期
    var projectPeriod: String? = null

    //保护期
    var protectionPeriod: String? = null

    //开发商名称
    var developerName: String? = null

    //商机状态
    var opportunityStatus: String? = null

    //原因 1坐标位置 2四至信息 3开发商名称 4商机名称
    var reason: String? = null

    //是否有权限查看
    var permitted: Boolean? = null

    //定位档次
    var businessGrade: String? = null

    //项目地址
    var businessAddress: String? = null

    var companyId:String?=null

    var companyName:String?=null

    //省份编码
    var provinceCode: String? = null

    //省份名称
    var provinceName: String? = null

    var cityCode: String? = null
    var districtCode: String? = null
    var cityName: String? = null
    var districtName: String? = null


    var longitude: String? = null
    var latitude: String? = null

    /**
     * All four boundary roads are required by checkSubmit, which checks them in the order east,
     * west, south, north.
     */
    var roadEast: String? = null
    var roadSouth: String? = null
    var roadWest: String? = null
    var roadNorth: String? = null

    //省市区编码
    var provinceCityDistrict: String? = null


    /**
     * isHandlerPerson compares this id with the account staff id; checkSubmit also requires it.
     */
    var handlerStaffId: String? = null
    var handlerStaffName: String? = null
    var handlerDepartmentId: String? = null



    var reportStaffName:String?=null
    /**
     * Decides isReportPerson, and through it canEdit, for any opportunity that is not public.
     */
    var reportStaffId:String?=null


    /**
     * Holds both kinds of people; getContactList and getMiddleList filter this list by type.
     */
    var contacts: MutableList<BusinessOpportunityContactUserBean>? = null
    var assists: MutableList<BusinessOpportunityAssistUserBean>? = null

    /**
     * Nulls become empty strings, but both separating spaces stay, so province "A", a null city
     * and district "C" give "A  C", and all nulls give two spaces.
     */
    val areaNameShow: String
        get() {
            //显示时需要添加空格
            val provinceName = provinceName ?: ""
            val cityName = cityName ?: ""
            val districtName = districtName ?: ""
            return "$provinceName $cityName $districtName"
        }

    //格式拼接
    fun getTypeShow(): String {
        // The hyphen is added only when a second-level name exists, so an empty first name with
        // second "B" yields "-B", and an empty second name yields just the first.
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(firstFormatName)) {
            builder.append(firstFormatName)
        }
        if (!TextUtils.isEmpty(secondFormatName)) {
            builder.append("-")
            builder.append(secondFormatName)
        }
        return builder.toString()
    }

    //获取关注状态文字
    fun careStatusShow(): String {
        // Returns the unfollow label when care is true and the follow label otherwise; a null care
        // counts as not followed.
        return if (careStatus()) "取消关注" else "关注"
    }

    //获取关注状态
    fun careStatus(): Boolean {
        return care ?: false
    }

    fun getAreaShow(): String {
        // Only null falls back to "0"; an empty string is kept, giving the brackets around just
        // the unit.
        return "（${businessArea ?: "0"}㎡）"
    }

    fun isCompany(): Boolean {
        return company ?: false
    }

    //公司标识展示文字
    fun isCompanyShow(): String {
        // The elvis returns "" straight away for a null company, so the yes or no text appears
        // only when the flag is known.
        return if (company ?: return "") "是" else "否"
    }

    //判断是否是公共商机
    fun isPublic(): Boolean {
        // Public means departmentId is exactly "0"; a null or empty id is not public.
        return TextUtils.equals(departmentId, "0")
    }

    //判断是否能编辑
    fun canEdit(): Boolean {
        // Public opportunities are never editable; otherwise only the reporter may edit.
        return if (isPublic()) false else isReportPerson()
    }

    //判断是否是拓展负责人
    fun isHandlerPerson(): Boolean {
        // TextUtils.equals is true when both values are null, so a missing handler id matches when
        // the account staff id is also null.
        return TextUtils.equals(handlerStaffId, Settings.Account.staffId)
    }

    //判断是否是报备人
    fun isReportPerson(): Boolean {
        return TextUtils.equals(reportStaffId, Settings.Account.staffId)
    }

    //是否是协助人
    fun isAssistPerson(): Boolean {
        if (assists.isNullOrEmpty()) {
            return false
        }
        // Returns at the first assistant whose assistId equals the account staff id.
        assists?.forEach {
            if (TextUtils.equals(it.assistId, Settings.Account.staffId)) {
                return true
            }
        }
        return false
    }

    //判断是否可以查看所有人员信息
    fun canLookOtherInfo() = isReportPerson() || isHandlerPerson() || isAssistPerson()

    //协助人展示
    fun getAssisUserShow(): String {
        //拼接名字
        var names = ""
        // A null or empty list shows "无"; otherwise names are joined with "、" and null names
        // become empty, so [A, null, C] gives "A、、C". The outer elvis fires only for a null list,
        // because let returns Unit otherwise.
        assists?.let {
            if (it.isEmpty()) {
                return "无"
            }
            it.forEachIndexed { index, assistUserBean ->
                //第一个不加分隔符
                if (index == 0) {
                    names += (assistUserBean.assistName ?: "")
                } else {
                    names += "、${assistUserBean.assistName ?: ""}"
                }
            }
        } ?: return "无"
        return names
    }

    //联系人
    fun getContactList(): MutableList<BusinessOpportunityContactUserBean> {
        // Builds a new list on each call; a null contacts list gives an empty result.
        val list = mutableListOf<BusinessOpportunityContactUserBean>()
        contacts?.forEach {
            if (it.isContactType()) {
                list.add(it)
            }
        }
        return list
    }

    //获取中介
    fun getMiddleList(): MutableList<BusinessOpportunityContactUserBean> {
        // Same filtering as getContactList, but it keeps only entries whose isMiddleType is true.
        val list = mutableListOf<BusinessOpportunityContactUserBean>()
        contacts?.forEach {
            if (it.isMiddleType()) {
                list.add(it)
            }
        }
        return list
    }

    //坐标展示
    fun latLngShow(): String {
        // Nulls are turned into empty strings first so defaultIfEmpty can supply "0"; longitude
        // comes first, e.g. "120.1, 30.2".
        val longitudeShow = (longitude ?: "").defaultIfEmpty("0")
        val latitudeShow = (latitude ?: "").defaultIfEmpty("0")
        return "$longitudeShow, $latitudeShow"
    }

    //原因
    fun reasonStr(): String {
        // Maps codes "1" to "4" to the labels listed at the reason field; null, empty or any other
        // code gives "".
        return when {
            TextUtils.isEmpty(reason) -> ""
            reason.equals("1") -> {
                "坐标位置"
            }
            reason.equals("2") -> {
                "四至信息"
            }
            reason.equals("3") -> {
                "开发商名称"
            }
            reason.equals("4") -> {
                "商机名称"
            }
            else -> ""
        }
    }


    /**
     * Returns (false, message) for the first missing field and (true, "") when all pass. The
     * coordinate check looks only at latitude, and the region check looks only at provinceCode.
     */
    fun checkSubmit(): Pair<Boolean, String> {

        if (TextUtils.isEmpty(opportunityName)) {
            return Pair(false, "请输入商机项目全称")
        }
        if (TextUtils.isEmpty(developerName)) {
            return Pair(false, "请输入开发商全称")
        }
        if (TextUtils.isEmpty(firstFormatId)) {
            return Pair(false, "请选择一级业态")
        }
        if (TextUtils.isEmpty(secondFormatId)) {
            return Pair(false, "请选择二级业态")
        }
        if (TextUtils.isEmpty(businessArea)) {
            return Pair(false, "请输入面积")
        }

        if (TextUtils.isEmpty(businessGrade)) {
            return Pair(false, "请选择定位档次")
        }

        if (TextUtils.isEmpty(opportunityStatus)) {
            return Pair(false, "请选择商机状态")
        }

        if (TextUtils.isEmpty(departmentId)) {
            return Pair(false, "请选择所属小组")
        }

        if (TextUtils.isEmpty(latitude)) {
            return Pair(false, "请选择坐标位置")
        }

        if (TextUtils.isEmpty(roadEast)) {
            return Pair(false, "请输入东至街道")
        }

        if (TextUtils.isEmpty(roadWest)) {
            return Pair(false, "请输入西至街道")
        }

        if (TextUtils.isEmpty(roadSouth)) {
            return Pair(false, "请输入南至街道")
        }

        if (TextUtils.isEmpty(roadNorth)) {
            return Pair(false, "请输入北至街道")
        }

        if (TextUtils.isEmpty(provinceCode)) {
            return Pair(false, "请选择省市区")
        }

        if (TextUtils.isEmpty(handlerStaffId)) {
            return Pair(false, "请选择拓展负责人")
        }
        if (TextUtils.isEmpty(reportStaffId)) {
            return Pair(false, "请选择报备人")
        }

        return Pair(true, "")
    }
}
