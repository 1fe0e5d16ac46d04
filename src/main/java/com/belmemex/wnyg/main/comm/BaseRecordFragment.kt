package com.belmemex.wnyg.main.comm

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A page of a [BaseRecordActivity]: it reloads when asked, or when next shown once marked stale; the search word and date range reach it here. */
abstract class BaseRecordFragment(@LayoutRes layout: Int) : Fragment(layout) {
    private var needRefresh = false

    abstract fun refreshData()

    abstract fun updateQuery(query: String?)

    abstract fun updateFilter(startAt: String?, endAt: String?)

    override fun onResume() {
        super.onResume()
        if (needRefresh) setNeedRefresh(true)
    }

    fun setNeedRefresh(need: Boolean) {
        needRefresh = need && !isResumed
        if (need && isResumed) refreshData()
    }

    /** Marks the page stale; it reloads when next shown. */
    fun setPageNeedRefresh() {
        needRefresh = true
    }
}
