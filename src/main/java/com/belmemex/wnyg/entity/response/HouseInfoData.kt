/*
 * Describes a house location by community, building, unit, floor and room, each as an optional
 * code and name pair. It also nests a Customer type for a resident profile, whose gender and type
 * fields are small code pairs.
 */
package com.belmemex.wnyg.entity.response

/**
 * All fields start as null and are set after construction; floor is kept as text, unlike the
 * numeric floor in HouseBeanV2.
 */
class HouseInfoData {
    /**
     * 社区编号
     */
    var communityCode: String? = null

    /**
     * 社区名称
     */
    var communityName: String? = null

    /**
     * 栋座编号
     */
    var buildingCode: String? = null

    /**
     * 栋座名称
     */
    var buildingName: String? = null

    /**
     * 单元编号
     */
    var unitCode: String? = null

    /**
     * 单元名称
     */
    var unitName: String? = null

    /**
     * 楼层
     */
    var floor: String? = null

    /**
     * 楼层名称
     */
    var floorName: String? = null

    /**
     * 户室编号
     */
    var houseCode: String? = null

    /**
     * 户室名称
     */
    var houseName: String? = null

    /**
     * Nested without inner, so a Customer holds no reference to a HouseInfoData. education,
     * gender, name, nation, phone, type, userId and hasVerified cannot be null, while the other
     * fields may be.
     */
    data class Customer(
        /**
         * 头像
         */
        val avatar : String?,
        /**
         * 出生日期
         */
        val dateOfBirth : Long?,
        /**
         * 学历
         */
        val education : String,
        /**
         * 性别
         */
        val gender : Gender,
        /**
         * 是否认证
         */
        val hasVerified : Boolean,
        /***
         * 证件号
         */
        val idNo : String?,
        /***
         * 证件类型
         */
        val idType : Type?,
        /***
         * 名字
         */
        val name : String,
        /***
         * 民族
         */
        val nation : String,
        /**
         * 手机号
         */
        val phone : String,
        /**
         * 标签
         */
        val tags : List<Any>?,
        /***
         * 类型
         */
        val type : Type,
        /**
         * id
         */
        val userId : String,
        /**
         * 微信id
         */
        val wechatOpenId : String?,
    ){
        data class Gender(
            val code : String,
            val name : String
        )

        /**
         * Shared by idType and type, each holding a code plus its value.
         */
        data class Type(
            val code : String,
            val value : String
        )

    }
}
