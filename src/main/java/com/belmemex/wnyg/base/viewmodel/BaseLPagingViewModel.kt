package com.belmemex.wnyg.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import c.p.d0
import c.p.e0
import c.p.f0
import c.p.i0
import c.p.j0

/**
 * 分页 ViewModel
 *
 * @param <M> 实体数据类型
 */
abstract class BaseLPagingViewModel<M> : BaseViewModel() {


    val stateLiveData: LiveData<f0<M>> by lazy {
        i0.a(
            d0(e0(10, 10)) { PageDataSource() }
                .a()
                .asLiveData(),
            viewModelScope
        )
    }

    inner class PageDataSource : j0<Int, M>() {
        override suspend fun e(params: j0.a<Int>): j0.b_2<Int, M> {
            return try {
                // The first load has no key and starts at page 1.
                val page: Int = params.a()?:1
                val responseEntity = loadPage(page)
                // Fewer than 10 items marks the last page; otherwise the next key is page + 1,
                // e.g. 10 items on page 3 gives 4.
                return j0.b_2.b_3(responseEntity, null, if (responseEntity.size < 10) null else page + 1)
            } catch (ex: Exception) {
                // Failures also reach mStateLiveData as an ErrorState.
                mStateLiveData.value = ErrorState(ex.message)
                j0.b_2.a(ex)
            }
        }
    }

    abstract suspend fun loadPage(page: Int): List<M>//由子类实现具体的分页数据加载
}
