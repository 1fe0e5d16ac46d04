package com.belmemex.wnyg.entity.datasource

/**
 * 性别
 */
enum class Gender {
    // FEMALE女 MALE男 OTHER其他
    FEMALE,
    /**
     * There is no code field, so any mapping depends on the name or order.
     */
    MALE,
    OTHER
}
