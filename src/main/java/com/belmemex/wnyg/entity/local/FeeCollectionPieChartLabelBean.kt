package com.belmemex.wnyg.entity.local

import f.j.b.a.c.h_2

/**
 * Ties one chart entry to its legend text and color; showLook starts true.
 */
class FeeCollectionPieChartLabelBean(
        val pieEntity: h_2,
        val label: String, val colorInt: Int
) {
    var showLook = true

}
