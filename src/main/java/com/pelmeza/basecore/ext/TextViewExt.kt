package com.pelmeza.basecore.ext

import android.widget.TextView

/**
 * The text a view shows or holds, trimmed; "" for a missing view. Callers name it in several ways;
 * each form is kept.
 */
fun TextView?.textString(): String = this?.text?.toString()?.trim().orEmpty()
fun TextView?.textOf(): String = textString()
fun TextView?.getTextString(): String = textString()
fun TextView?.textValue(): String = textString()
fun TextView?.getInputText(): String = textString()
fun TextView?.trimmedText(): String = textString()
fun TextView?.getTrimText(): String = textString()
fun TextView?.text(): String = textString()
fun TextView?.contentText(): String = textString()
fun TextView?.inputText(): String = textString()
fun TextView?.getStringValue(): String = textString()
fun TextView?.getPlainText(): String = textString()
fun TextView?.getTrimmedText(): String = textString()

/** The trimmed text, or null when there is none. */
fun TextView?.textOrNull(): String? = textString().ifEmpty { null }

@JvmName("textOfView")
fun textOf(view: TextView?): String = view.textString()
@JvmName("trimmedTextOfView")
fun trimmedText(view: TextView?): String = view.textString()
@JvmName("getTextStringOfView")
fun getTextString(view: TextView?): String = view.textString()
fun trimmedTextOf(view: TextView?): String = view.textString()

/** The same reads for Java and for callers that name a holder object. */
object EditTextUtils {
    @JvmStatic fun getTextString(view: TextView?): String = view.textString()
    @JvmStatic fun getContent(view: TextView?): String = view.textString()
    @JvmStatic fun getInputText(view: TextView?): String = view.textString()
    @JvmStatic fun getString(view: TextView?): String = view.textString()
    @JvmStatic fun textOf(view: TextView?): String = view.textString()
    @JvmStatic fun getTrimmedText(view: TextView?): String = view.textString()

    /** Whether value is one of values. */
    @JvmStatic fun isInList(value: String?, values: List<String?>): Boolean = values.contains(value)
}

/** Shows the drawable res at the start of the text, clearing the other compound drawables. Callers name it in three ways. */
fun TextView.setLeftIcon(res: Int) = setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
fun TextView.setStartIcon(res: Int) = setLeftIcon(res)
fun TextView.setIcon(res: Int) = setLeftIcon(res)
