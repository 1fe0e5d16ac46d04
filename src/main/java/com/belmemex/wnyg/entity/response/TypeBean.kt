/*
 * Holds a selectable type option. Equality and hash depend only on typeValue, so options that
 * share a value compare equal whatever their typeName or chooseFlag. A null typeValue hashes to 0.
 */
package com.belmemex.wnyg.entity.response

class TypeBean(
    val typeValue: String?,
    val typeName: String?
) {
    /**
     * 是否被选中
     */
    var chooseFlag: Boolean = false

    override fun equals(other: Any?): Boolean {
        //同一个对象
        if (this === other){
            return true
        }
        //对比类是否相同
        if (TypeBean::class.java != other?.javaClass){
            return false
        }
        other as TypeBean

        if (typeValue != other.typeValue){
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return typeValue.hashCode()
    }
}
