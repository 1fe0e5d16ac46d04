package com.belmemex.wnyg.paging

import app.ui.mvvm.BaseViewModel

/**
 * A view model whose list is read page by page: loadPage gives the rows of one page (from 1).
 */
abstract class BasePagingViewModel : BaseViewModel() {

    abstract suspend fun loadPage(page: Int): List<Any>
}
