package com.belmemex.wnyg.entity.datasource

/**
 * Maps each gender to a string code and a Chinese display name.
 */
enum class GenderEnum(val genderValue:String?,val genderName:String?) {
    UN_KNOWN("0","保密"),
    MAN("1","男"),
    WOMAN("2","女");
}
