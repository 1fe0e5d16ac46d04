/*
 * Pages a list of M with Jetpack Paging. Subclasses supply loadPage, PageDataSource calls it with
 * 1-based page numbers, and the Pager exposes the pages as LiveData cached in the view model
 * scope. Load failures also go to mStateLiveData as an ErrorState.
 */
package com.belmemex.wnyg.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

/**
 * 分页 ViewModel
 *
 * @param <M> 实体数据类型
 */
abstract class BaseLPagingViewModel<M> : BaseViewModel() {


    val stateLiveData: LiveData<PagingData<M>> by lazy {
        Pager(PagingConfig(10, 10)) { PageDataSource() }
            .flow
            .asLiveData()
            .cachedIn(viewModelScope)
    }

    inner class PageDataSource : PagingSource<Int, M>() {
        override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, M> {
            return try {
                val page: Int = params.key?:1
                val responseEntity = loadPage(page)
                // There is no previous key, so paging only moves forward, and a page shorter than
                // 10 ends it; for example, page 3 returning 7 items gives a null next key.
                return PagingSource.LoadResult.Page(responseEntity, null, if (responseEntity.size < 10) null else page + 1)
            } catch (ex: Exception) {
                mStateLiveData.value = ErrorState(ex.message)
                PagingSource.LoadResult.Error(ex)
            }
        }
    }

    abstract suspend fun loadPage(page: Int): List<M>//由子类实现具体的分页数据加载
}
