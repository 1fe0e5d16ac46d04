/*
 * Joins the names of checked beans with a separator, giving "" for a null or empty list or when
 * none is checked.
 */
@file:JvmName("NameAndValueBeanKt")

package com.belmemex.wnyg.entity.response

fun List<NameAndValueBean>?.getValidNameStr(splitText: String = " "): String {
    return this?.let { list ->
        list.ifEmpty {
            return@let ""
        }

        // Null names become "", so checked names "A", null, "B" joined with " " give "A  B".
        list
            .mapNotNull { it }
            .filter { it.checkState }
            .ifEmpty {
                return@let ""
            }
            .map { it.name ?: "" }
            .joinToString (separator = splitText, postfix = "", prefix = "", transform = null)
    } ?: ""
}
