package com.belmemex.wnyg.main.service.bulletin.list

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.entity.request.InformationBulletinListParam
import com.belmemex.wnyg.entity.response.InformationBulletinBean
import com.belmemex.wnyg.entity.response.InformationBulletinCountBean
import com.belmemex.wnyg.main.service.bulletin.BulletinApi

/**
 * The list screen's instance holds the search and filter (searchParam) and the tab counts; each
 * page's own instance loads its rows of one type with that search.
 */
class BulletinListViewModel : PagedListViewModel<InformationBulletinBean>() {

    val keywords = searchInputResultValue
    val searchParam = MutableLiveData(InformationBulletinListParam())
    val counts = MutableLiveData<InformationBulletinCountBean?>()
    val reloadLiveData = MutableLiveData<Unit>()

    /** Counts again and tells the pages to load their first page. */
    fun reload() {
        launch {
            BulletinApi.api.getBulletinCount(searchParam.value ?: InformationBulletinListParam()).also {
                if (it.result) counts.value = it.data else showToastMessage(it.message)
            }
            reloadLiveData.value = Unit
        }
    }

    fun loadList(type: String, param: InformationBulletinListParam?, page: Int) {
        // each page sends its own copy: both pages load at once with the screen's one search
        val body = GsonUtils.fromJson(GsonUtils.toJson(param ?: InformationBulletinListParam()), InformationBulletinListParam::class.java)
            .also { it.type = type }
        launch {
            BulletinApi.api.getBulletinList(body, page, 10).also {
                if (it.result) {
                    mListData.value = it.data?.rows
                    LiveEventBus.get("channel_information_bulletin_list_count", Pair::class.java).post(Pair(type, it.data?.total ?: 0))
                } else {
                    mListData.value = mutableListOf()
                    showToastMessage(it.message)
                }
            }
        }
    }

    override fun getData(page: Int) {
    }
}
