/*
 * Groups the option lists used for check tasks, each a nullable, mutable list of name/value pairs.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

/**
 * As a plain class rather than a data class, it gets no generated equals, copy or toString.
 */
class CheckTaskTypeListBean(
    val business: MutableList<NameAndValueBean>?,
    val checkTypes: MutableList<NameAndValueBean>?,
    val checkUsers: MutableList<NameAndValueBean>?,
    val lines: MutableList<NameAndValueBean>?,
    val plans: MutableList<NameAndValueBean>?,
    val projects: MutableList<NameAndValueBean>?,
    val responsibleUsers: MutableList<NameAndValueBean>?
)
