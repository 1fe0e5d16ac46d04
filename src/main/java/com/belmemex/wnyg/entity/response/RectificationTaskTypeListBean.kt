/*
 * Carries four lists of NameAndValueBean entries, one each for check types, lines, projects and
 * business.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

class RectificationTaskTypeListBean(
    val checkTypes: MutableList<NameAndValueBean>,
    val lines: MutableList<NameAndValueBean>,
    val projects: MutableList<NameAndValueBean>,
    val business: MutableList<NameAndValueBean>,
)
