/*
 * Loads owner-voice records for a paged list and for a single detail view, and posts the results
 * into LiveData that screens observe. bodyLiveData holds the request filter and is seeded with a
 * default body at construction. loadList sends that body with a page number and writes the
 * returned rows into mListData. loadDetail fetches one record by id into praiseLiveData. A failed
 * response shows the server message as a toast.
 */
package com.belmemex.wnyg.main.service.praise.ownerpraise

import com.belmemex.wnyg.api.getCustomerVoiceList
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.entity.request.GetOwnerVoiceBody
import com.belmemex.wnyg.entity.response.OwnerPraiseBean
import com.belmemex.wnyg.api.ApiHolder

/**
 * 业主之声列表及详情
 */
class OwnerPraiseViewModel : PagedListViewModel<OwnerPraiseBean>() {


    /**
     * 加载详情
     */
    fun loadDetail(id: String) {
        launch {
            ApiHolder.api.getCustomerVoice(id).also {
                // Only a successful result replaces praiseLiveData, so a failed reload leaves the
                // previously shown record in place.
                if (it.result) {
                    praiseLiveData.value = it.data
                } else {
                    showToastMessage(it.message)
                }
            }
        }
    }

    /**
     * 加载分页
     */
    fun loadList(page: Int) {
        // No request is sent when the filter is null; init seeds a default, so this skip happens
        // only after a caller clears the value.
        val body = bodyLiveData.value ?: return
        launch {
            ApiHolder.api.getCustomerVoiceList(body, page).also {
                if (it.result) {
                    // rows can be null when the response carries no data, and that null is posted
                    // as is.
                    mListData.value = it.data?.rows
                } else {
                    // On failure the list is reset to empty rather than left unchanged, so
                    // observers of mListData still receive an update for this page.
                    mListData.value = mutableListOf()
                    showToastMessage(it.message)
                }
            }
        }
    }


    override fun getData(page: Int) {

    }


    val praiseLiveData: MutableLiveData<OwnerPraiseBean> = MutableLiveData()

    /**
     * 请求参数
     */
    val bodyLiveData: MutableLiveData<GetOwnerVoiceBody> = MutableLiveData()


    /**
     * Kotlin runs initializers in declaration order, so this block sees bodyLiveData already
     * created; moving it above that property would dereference null.
     */
    init {
        bodyLiveData.value = GetOwnerVoiceBody()
    }
}
