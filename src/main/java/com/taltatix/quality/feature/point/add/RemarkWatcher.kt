/*
 * Copies the attached field's text into the item's extra after every edit, storing an empty string
 * for null.
 */
package com.taltatix.quality.feature.point.add

import android.text.Editable
import com.taltatix.quality.entity.request.AddQualityPointParam
import com.pelmeza.basecore.util.SimpleTextWatcher

class RemarkWatcher(
    private val item: AddQualityPointParam
): SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        item.extra = s?.toString() ?: ""
    }
}
