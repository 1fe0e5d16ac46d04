/*
 * Carries the editable profile of a house member as nullable fields, and transferName2Code turns
 * the dictionary-backed fields from the display names a form holds into the codes kept in
 * DictionaryPicker.appDictionary. The conversion reads that shared dictionary at call time, so it
 * must already be loaded; when appDictionary is null, every field stays as it was. Each converted
 * field is overwritten in place and the same instance is returned, so the call can be chained just
 * before the object is sent.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.entity.response.AppDictionary
import com.belmemex.wnyg.entity.response.NameAndCodeBean
import com.belmemex.wnyg.widget.picker2.DictionaryPicker

/**
 * Every field starts null and stays null unless set; plain fields such as phone or realName pass
 * through transferName2Code unchanged.
 */
class EditHouseMemberV2Param {
    var avatar: String? = null                 		// 头像
    var bindAdminId: String? = null            		// 管理员id
    var blackList: Boolean? = null             		// 是否黑名单
    var blackListType: String? = null          		// 黑名单类型
    var cityCode: String? = null               		// 城市编码
    var communityId: String? = null             	// 小区ID
    var company: Boolean? = null               		// 是否企业用户
    var createdAt: String? = null                   // 创建时间
    var dateOfBirth: String? = null            		// 出生日期
    var education: String? = null              		// 学历
    var email: String? = null                  		// 邮箱
    var enable: Boolean? = null                		// 是否启用
    var ethnicity: String? = null             		// 民族
    var expireAt: String? = null              		// 到期时间
    var fitDegree: String? = null             		// 适应度
    var gender: Int?= null                 			// 性别
    var hasLegalDispute: Boolean? = null       		// 是否有法律纠纷
    var hobby: String? = null                  		// 爱好
    var houseId: String? = null                		// 房屋ID
    var houseOwner: Boolean? = null           		// 是否屋主
    var idCardNumber: String? = null          		// 身份证号码
    var idCardType: String? = null            		// 身份证类型
    var incomeRange: String? = null           		// 收入范围
    var job: String? = null                   		// 工作
    var jobLevel: String? = null             		// 工作职级
    var legalDisputeDescription: String? = null    	// 法律纠纷描述
    var maritalStatus: String? = null             	// 婚姻状况
    var nationality: String? = null          		// 国籍
    var nativePlace: String? = null          		// 籍贯
    var nickname: String? = null              		// 昵称
    var oldHouseId: String? = null            		// 旧房屋ID
    var operatorType: String? = null          		// 操作类型
    var password: String? = null              	    // 密码
    var phone: String? = null                  		// 电话
    var phoneType: String? = null              		// 电话类型
    var pmsRemark: String? = null              		// 备注
    var politicsStatus: String? = null        		// 政治面貌
    var provinceCode: String? = null          		// 省份编码
    var realName: String? = null             		// 真实姓名
    var redList: Boolean? = null              		// 红名单
    var redListType: String? = null           		// 红名单类型
    /**
     * Unlike the plain string fields, this holds a name and code pair; transferName2Code rebuilds
     * it from the PMS_CUSTOMER_TYPE item whose name matches.
     */
    var relationType: NameAndCodeBean? = null       // 关联类型
    var signature: String? = null              		// 签名
    var socialResourceUsable: String? = null		// 社会资源
    var staff: String? = null                       // 职员信息
    var userFamilyType: String? = null        		// 用户家庭类型
    var userId: String? = null                 		// 用户ID
    var userSubject: String? = null           		// 用户主体
    var userTagList: List<String>? = null           // 用户标签
    var username: String? = null               		// 用户名
    var verified: String? = null                   	// 认证
    var vip: Boolean? = null                  		// 是否VIP
    var workCompany: String? = null           		// 工作单位


    //将字典名称转换为编码
    fun transferName2Code(): EditHouseMemberV2Param {
        //字典
        DictionaryPicker.appDictionary?.let {
            // The lookup takes the first dictionary item whose name equals the current field value
            // and keeps that item's value. For example, with an EDUCATION item named "A" whose
            // value is "1", education "A" becomes "1". If no item matches, or the EDUCATION
            // category or its items are null, the chained result is null and education is set to
            // null, so an unmatched name is dropped rather than kept.
            education = it.EDUCATION?.items?.firstOrNull { item ->
                item.name == education
            }?.value//学历
            idCardType = it.CARD_TYPE?.items?.firstOrNull { item ->
                item.name == idCardType
            }?.value//证件类型
            maritalStatus = it.MARITAL_STATUS?.items?.firstOrNull { item ->
                item.name == maritalStatus
            }?.value//婚姻状况
            ethnicity = it.ETHNICITY?.items?.firstOrNull { item ->
                item.name == ethnicity
            }?.value//民族
            nationality = it.NATIONALITY?.items?.firstOrNull { item ->
                item.name == nationality
            }?.value//国籍
            // The same first-match, null-when-unmatched rule holds for each assignment from here
            // to the end, including the fields below the relationType block.
            politicsStatus = it.POLITICS_STATUS?.items?.firstOrNull { item ->
                item.name == politicsStatus
            }?.value//政治面貌

            //未匹配到时保留原值
            it.PMS_CUSTOMER_TYPE?.items?.firstOrNull { item ->
                item.name == relationType?.name
            }?.let { item ->
                relationType = NameAndCodeBean(item.name, item.value)
            }//关系

            // userFamilyType is looked up in the RELATION category, while relationType above uses
            // PMS_CUSTOMER_TYPE; the two fields draw on different lists.
            userFamilyType = it.RELATION?.items?.firstOrNull { item ->
                item.name == userFamilyType
            }?.value//家庭成员关系

            job = it.JOB_TYPES?.items?.firstOrNull { item ->
                item.name == job
            }?.value//职业

            jobLevel = it.JOB_LEVEL?.items?.firstOrNull { item ->
                item.name == jobLevel
            }?.value//职级

            incomeRange = it.INCOME_RANGE?.items?.firstOrNull { item ->
                item.name == incomeRange
            }?.value//收入范围

            fitDegree = it.FIT_DEGREE?.items?.firstOrNull { item ->
                item.name == fitDegree
            }?.value//适应度

            redListType = it.RED_LIST_TYPE?.items?.firstOrNull { item ->
                item.name == redListType
            }?.value//红名单类型

            blackListType = it.BLACK_LIST_TYPE?.items?.firstOrNull { item ->
                item.name == blackListType
            }?.value//黑名单类型
        }
        // Fields must hold display names on entry; after return they hold codes, so a second call
        // compares codes against item names and sets to null any code that is not also an item's
        // name.
        return this
    }
}
