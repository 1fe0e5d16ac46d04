package com.belmemex.wnyg.main.service.businessopportunity.util

/** A person's name as the detail shows it: "无" when there is none. */
object OpportunityTextFormatter {
    fun format(text: String?): String = if (text.isNullOrEmpty()) "无" else text
}
