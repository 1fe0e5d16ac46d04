/*
 * Collects string helpers for URLs, HTML wrapping, money display and decimal input limits.
 * appendQueryParams and getQueryParam build and read query strings by plain text matching with no
 * encoding. The money formatters turn empty or null input into zero strings, and the last four
 * members forward to those helpers under other names.
 */
package com.pelmeza.basecore.util

import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import com.pelmeza.basecore.widget.DecimalInputFilter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

object StringFormatter {

    /**
     * 拼接参数
     *
     * @param url url|uri
     * @param map 键值对
     */
    fun appendQueryParams(url: String, map: Map<String, String>): String {
        var target = url
        if (TextUtils.isEmpty(target)) return ""
        if (map.isEmpty()) return target
        // Adds "?" only when missing. Each pair is then prefixed with "&" unless the string
        // already ends with "?" or "&".
        if (!target.contains("?")) target += "?"
        // For example, "a.com" with {x=1, y=2} gives "a.com?x=1&y=2", and "a.com?" with {x=1}
        // gives "a.com?x=1".
        map.forEach {
            target += when {
                target.endsWith("&") || target.endsWith("?") -> {
                    "${it.key}=${it.value}"
                }
                else -> {
                    "&${it.key}=${it.value}"
                }
            }
        }
        return target.removeSuffix("&") //移除末尾可能存在的 & 符号
    }

    fun wrapHtml(bodyHTML: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
    }

    fun formatPrice(price: String, scale: Int = 2): String {
        if (TextUtils.isEmpty(price)) {
            return "0.00"
        } else {
            val decimalFormat = DecimalFormat("0.00")
            return decimalFormat.format(price.toDouble())
        }
    }

    /**
     * 四舍五入保留两位小数
     *
     * @param  amount，可以是字符串也可以是BigDecimal类型
     */
    fun formatAmount(amount: Any?, scale: Int = 2, delimiter: String = ","): String {
        if (amount == null) {
            return "0.00"
        }
        return try {
            // Rounds half up to scale first, so "1234.565" becomes 1234.57.
            val decimal = when (amount) {
                is BigDecimal -> amount.setScale(scale, RoundingMode.HALF_UP)
                else -> BigDecimal(amount.toString()).setScale(scale, RoundingMode.HALF_UP)
            }

            // NumberFormat follows the default locale, and minimumFractionDigits keeps trailing
            // zeros, as in "1,234.50".
            val nFormat = NumberFormat.getInstance()
            nFormat.minimumFractionDigits = decimal.scale()
            var result = nFormat.format(decimal)
            // For example, "1,234.57" with delimiter " " gives "1 234.57".
            result = result.split(",").joinToString(delimiter)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }
    }

    fun formatPriceOneDecimal(price: String) = if (TextUtils.isEmpty(price)) "0.0" else DecimalFormat("0.0").format(price.toDouble())

    /**
     * 获取Uri参数
     */
    fun getQueryParam(url: String, name: String): String {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name))
            return ""
        // With no "?", indexOf gives -1 and the whole url is searched. For example, "a?x=1&y=2"
        // with name "y" returns "2", and the first match wins.
        val search = url.substring(url.indexOf("?") + 1)
        search.split("&".toRegex()).toTypedArray().forEach {
            if (it.startsWith("$name=")) {
                return it.removePrefix("$name=")
            }
        }
        return ""
    }

    /**
     * 使用给的分割符,对list 返回分隔字符串
     *
     * list[aa,bb,cc],split[,],return[aa,bb,cc]
     * list[aa,bb,cc],split[#],return[aa#bb#cc]
     */
    fun joinList(list: List<String>, split: String): String {
        return list.joinToString(split)
    }

    /**
     * 将EditView的输入框限制为 n 位小数
     * 使用方法：
     * setDecimalLimit(editView,2)//小数保留两位
     */
    fun setDecimalLimit(mEdit: EditText, scale: Int) {
        // Replaces any filters already set on the field.
        mEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(scale))
    }

    // The same members as callers name them elsewhere (MoneyUtils).
    fun formatMoney(amount: Any?): String = formatPrice(amount?.toString().orEmpty())
    fun sepPrice(amount: Any?): String = formatAmount(amount)
    fun setMoneyInputFilter(mEdit: EditText, scale: Int) = setDecimalLimit(mEdit, scale)
    fun limitDecimal(mEdit: EditText, scale: Int) = setDecimalLimit(mEdit, scale)
}
