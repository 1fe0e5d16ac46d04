/*
 * Turns typed queries into a LiveData of results. Each query is pushed into a state flow, which
 * ignores a repeat of the current value and waits 500 ms for input to settle. Blank queries are
 * dropped, and search runs on the latest query, cancelling the previous query's flow.
 */
package com.taltatix.baseui.comm.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

abstract class BaseSearchViewModel<M> : BaseViewModel() {
    private val _stateFlow = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val searchResultMockNetWork: LiveData<List<M>> = _stateFlow
        .debounce(500)
        .filter {
            it.isNotBlank()
        }
        .flatMapLatest {
            search(it)
        }
        .asLiveData()

    abstract fun search(query: String): Flow<List<M>>

    fun queryFromRemote(query: String) {
        _stateFlow.value = query
    }
}
