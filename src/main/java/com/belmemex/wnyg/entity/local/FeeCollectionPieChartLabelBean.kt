/*
 * Pairs a pie chart entry with its label and colour; showLook starts true.
 */
package com.belmemex.wnyg.entity.local

import com.github.mikephil.charting.data.PieEntry

class FeeCollectionPieChartLabelBean(
        val pieEntity: PieEntry,
        val label: String, val colorInt: Int
) {
    var showLook = true

}
