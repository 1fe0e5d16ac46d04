/*
 * Builds the default watermark for an activity: two text lines, a user label and the current time,
 * in 12-size text with the watermark colour, attached through WatermarkBuilder, which returns the
 * view.
 */
package com.pelmeza.basecore.utils.watermark

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.ColorRes
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.widget.WatermarkBuilder

/**
 * 默认水印
 */
object WaterMarkHelper {

    // 水印添加工具,注意水印内容不可为空
    fun createWaterMark(activity: Activity): View {
        // The timestamp is taken once per call, so the watermark shows its creation time.
        val dateStr = DateFormatUtils.format("yyyy-MM-dd HH:mm:ss")
        val account = Settings.Account
        val mStaffName = account.staffName.orEmpty()
        val mStaffNum = account.staffNum
        val phone = account.phoneValue()
        var userInfo = if (TextUtils.isEmpty(mStaffName)) "" else mStaffName
        // The staff number in parentheses wins over the phone. For example, name X with no number
        // and phone 123 gives "X(123)". When all three are empty the label is empty.
        userInfo = if (!TextUtils.isEmpty(mStaffNum)) {
            "$userInfo($mStaffNum)"
        } else {
            if (!TextUtils.isEmpty(phone)) {
                "$userInfo($phone)"
            } else {
                userInfo
            }
        }
        val content = listOf(userInfo, dateStr)

        return  WatermarkBuilder.getInstance().setTextSize(12f).setColor(
            ContextCompat.getColor(activity, ColorRes.watermarkText)
        ).attachTo(activity, content)
    }
}
