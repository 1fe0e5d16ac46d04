/*
 * Finds Chinese-style phone numbers in free text with regular expressions, copies text to the
 * clipboard with a toast, and builds spannable text for justified layout and keyword highlighting.
 * Each check function scans the whole string with Matcher.find and collects every non-overlapping
 * match, and getTelByString concatenates their results.
 */
package com.taltatix.baseui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import app.ui.helper.showLongToastMessage
import java.util.regex.Pattern

object AppStringUtils {

    /**
     * 查找文本中的使用400打头的电话好吗
     */
    fun check400Telephone(str: String): List<String> {
        val lists: MutableList<String> = ArrayList()
        val pattern = Pattern
            .compile("(400-\\d{3}-\\d{4})")
        val matcher = pattern.matcher(str)
        // Only the hyphenated form matches: "call 400-123-4567" yields ["400-123-4567"], while
        // 4001234567 yields nothing.
        while (matcher.find()) {
            val phone = matcher.group()
            lists.add(phone)
        }
        return lists
    }

    /**
     * 查找手机号码
     */
    fun checkCellphone(str: String): List<String> {
        val lists: MutableList<String> = ArrayList()
        // 检查手机号码 1 3-9
        val pattern = Pattern.compile("(1[3-9])\\d{9}")
        val matcher = pattern.matcher(str)
        while (matcher.find()) {
            val  phone = matcher.group()
            lists.add(phone)
        }
        return lists
    }

    /**
     * 查找座机号码
     */
    fun checkTelephone(str: String): List<String> {
        val lists: MutableList<String> = ArrayList()
        //检查座机号码
        val pattern = Pattern
            .compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)")
        val matcher = pattern.matcher(str)
        while (matcher.find()) {
            val  phone = matcher.group()
            lists.add(phone)
        }
        return lists
    }

    /**
     * 复制文本
     * @param context 上下文
     * @param text 文本
     */
    fun copy(context: Context, text: String) {
        //获取剪贴板管理器：
        val cm =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData =
            ClipData.newPlainText("Copy Text", text)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        showLongToastMessage("复制成功")
    }

    /**
     * 从文本中获取电话号码信息
     */
    fun getTelByString(text: String): List<String> {
        // Results keep the order cellphone, landline, 400, and duplicates are not removed.
        val lists = checkCellphone(text)
        val telephone = checkTelephone(text)
        val ends = check400Telephone(text)
        val hashSet: MutableList<String> = ArrayList()
        hashSet.addAll(lists)
        hashSet.addAll(telephone)
        hashSet.addAll(ends)
        return hashSet
    }

    /**
     * 两端对齐
     */
    fun justifyString(str: String, screenWidth: Int): SpannableStringBuilder? {
        val sb = SpannableStringBuilder()
        if (TextUtils.isEmpty(str)) {
            return sb
        }
        val sArray = str.toCharArray()
        // screenWidth is compared with the character count, so it is measured in characters;
        // strings already that long, or of a single character, are appended unchanged.
        if (sArray.size >= screenWidth || sArray.size == 1) {
            sb.append(str)
        } else {
            var scale = (screenWidth - sArray.size).toFloat()
            // Spreads the spare width over the gaps: "abc" with screenWidth 7 gives (7-3)/(3-1) =
            // 2.0, so each U+3000 space is stretched to twice its width.
            scale /= (sArray.size - 1).toFloat()
            for (i in sArray.indices) {
                sb.append(sArray[i])
                if (i != sArray.size - 1) { //该过程保证第一个字符左侧和最后一个字符右测不加空格
                    val s = SpannableString("\u3000")
                    val ss = ScaleXSpan(scale)
                    s.setSpan(ss, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(s)
                }
            }
        }
        return sb
    }

    /**
     * 设置关键字变色 color  Color.RED
     */
    fun setKeyWordColor(content: String, keyword: String, colorInt: Int): SpannableString {
        //如果关键字为空，返回原内容
        if (TextUtils.isEmpty(keyword)) {
            return SpannableString(content)
        }
        val spannableString = SpannableString(content)
        //正则表达式
        val p =
            Pattern.compile(Pattern.quote(keyword))
        val m = p.matcher(spannableString)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            spannableString.setSpan(ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

}
