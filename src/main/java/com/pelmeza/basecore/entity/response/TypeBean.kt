/*
 * Pairs a type value with its display name and carries a mutable choice flag.
 */
package com.pelmeza.basecore.entity.response

class TypeBean(
    /**
     * 类型键名
     */
    val typeValue: String?,
    /**
     * 类型显示数据
     */
    val typeName: String?,
) {
    var chooseFlag = false
    /**
     * Equality and hashing use only typeValue. Entries that share a typeValue but differ in
     * typeName are equal, and two null typeValues match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val typeBean = other as TypeBean
        if (typeValue != typeBean.typeValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = typeValue?.hashCode() ?: 0
}
