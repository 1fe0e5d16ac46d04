package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

/**
 * Every list here is nullable, so a list that is absent must be null-checked before use. This is
 * not a data class, so it has no generated equals or copy.
 */
class CheckTaskTypeListBean(
    val business: List<NameAndValueBean>?,
    val checkTypes: List<NameAndValueBean>?,
    val checkUsers: List<NameAndValueBean>?,
    val lines: List<NameAndValueBean>?,
    val plans: List<NameAndValueBean>?,
    val projects: List<NameAndValueBean>?,
    val responsibleUsers: List<NameAndValueBean>?
)
