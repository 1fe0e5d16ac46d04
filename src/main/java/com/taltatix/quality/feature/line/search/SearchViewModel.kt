package com.taltatix.quality.feature.line.search

import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean

/**
 * The page argument is unused, and each query yields one full result list.
 */
class SearchViewModel : PagedListViewModel<QualityTaskItemAddressGroupBean>() {
    override fun getData(page: Int) {
        // Search results are filtered locally in the activity.
    }
}
