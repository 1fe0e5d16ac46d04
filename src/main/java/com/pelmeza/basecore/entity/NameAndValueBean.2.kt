package com.pelmeza.basecore.entity

/**
 * 拼接名称集合，生成用于展示的名称字符串内容
 * @param list List<NameAndValueBean>?
 * @param splitText String
 * @return String
 */
fun getValidNameStr(
    list: List<NameAndValueBean>?,
    splitText: String = " ",
): String {
    if (list.isNullOrEmpty()) {
        return ""
    }
    // Only checked items count. A checked item with a null name still leaves an empty slot between
    // separators.
    val realList = list.filterNotNull().filter { it.checkState }
    if (realList.isEmpty()) {
        return ""
    }
    var validNameStrBuilder = ""
    realList.forEach {
        validNameStrBuilder += "${it.name ?: ""}$splitText"
    }
    // Names a and b with a space separator give "a b".
    return validNameStrBuilder.removeSuffix(splitText)
}
