/*
 * Holds paged-list state for subclasses, which load one page through getData, defaulting to page
 * 1; mTotalPage starts unbounded.
 */
package app.ui.mvvm

import androidx.lifecycle.MutableLiveData

abstract class PagedListViewModel<M> : BaseViewModel() {


    open val mListData = MutableLiveData<List<M>>()


    /**
     * 列表数据最大页数
     */
    var mTotalPage = Int.MAX_VALUE

    open val hasMoreData = MutableLiveData<Boolean>()

    var search = ""


    /**
     * 获取列表数据
     * @param page Int
     */
    abstract fun getData(page: Int = 1)


}
