/*
 * Small dialog and text helpers: copying to the clipboard, a dialog that confirms and then opens
 * the dialer, and colouring one tag inside a string.
 */
package com.belmemex.wnyg.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.taltatix.baseui.utils.AppStringUtils

object DialogUtils {

    /**
     * 复制文本到剪贴板
     */
    fun copyText(context: Context, text: String?) = AppStringUtils.copy(context, text ?: "")

    /**
     * 拨打联系人电话
     */
    fun showContactDialog(activity: Activity, phone: CharSequence?) {
        // A null or empty number shows no dialog at all.
        if (TextUtils.isEmpty(phone)) return
        // The number serves as both the message and the tel: uri. ACTION_DIAL only opens the
        // dialer with the number filled in.
        AlertDialog.Builder(activity).setMessage(phone)
            .setNegativeButton("取消", null)
            .setPositiveButton("呼叫") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }.show()
    }

    /**
     * content 中的 textTag 以 color 显示
     */
    fun getHighlightText(content: String, textTag: String, color: Int): SpannableString {
        val text = SpannableString(content)
        // Only the first match is coloured. For example, content "Total 3 orders" with tag "3"
        // gives start 6, so characters 6 to 7 are coloured. The emptiness check skips an empty
        // tag, which indexOf would place at 0.
        val start = content.indexOf(textTag)
        if (start >= 0 && textTag.isNotEmpty()) {
            text.setSpan(ForegroundColorSpan(color), start, start + textTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
