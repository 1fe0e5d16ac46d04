package com.belmemex.wnyg.main.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.entity.request.AppVisitRecordRequestBody
import com.belmemex.wnyg.entity.response.HomeBannerListResponseV2
import com.belmemex.wnyg.entity.response.HomeMenuBean
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.belmemex.wnyg.event.StaffEvent

/**
 * The home tab's data: banners, the latest notice and the unread message count (each also passed on
 * through mediatorData as it arrives), the home service menu, and the visit log.
 */
class HomeViewModel : BaseViewModel() {

    val bannerList = MutableLiveData<List<HomeBannerListResponseV2>>()
    private val latestNotice = MutableLiveData<NoticeResponse>()
    private val unreadCount = MutableLiveData<Int>()

    /** A banner list, the latest NoticeResponse or the unread count (Int). */
    val mediatorData = MediatorLiveData<Any>().apply {
        addSource(bannerList) { value = it }
        addSource(latestNotice) { value = it }
        addSource(unreadCount) { value = it }
    }

    /** The staff changed (login, company switch): the unread count is read again. */
    val messageEvent = MutableLiveData<Any>()
    val loginBean = MutableLiveData<LoginBean>()
    val serviceList = MutableLiveData<List<ServiceEntity>>()
    val menuList = MutableLiveData<List<HomeMenuBean>>()
    val loadedFlag = MutableLiveData<Boolean>()

    init {
        EventBus.register("event_staff", StaffEvent::class.java, this)
    }

    override fun post(data: Any) {
        if (data is StaffEvent) {
            data.data?.let { loginBean.value = it }
            messageEvent.value = data
        }
    }

    fun postVisitLog() {
        launch(showLoadingAndError = false) {
            ApiHolder.api.submitVisitRecord(AppVisitRecordRequestBody.getBody(), PLATFORM_CODE)
        }
    }

    /** Banners, the latest notice and the unread count. */
    fun loadTogether() {
        loadBanners()
        launch(showLoadingAndError = false) {
            val notice = ApiHolder.api.getLatestNotice()
            if (notice.result && notice.data != null) latestNotice.value = notice.data
            unreadCount.value = countUnread()
        }
    }

    fun loadBanners() {
        launch(showLoadingAndError = false) {
            val response = ApiHolder.api.getHomeBanners()
            if (response.result) bannerList.value = response.data ?: emptyList()
        }
    }

    fun loadMenus() {
        launch(showLoadingAndError = false) {
            val response = ApiHolder.api.getHomeMenu()
            if (response.result) {
                val menus = (response.data ?: emptyList()).sortedBy { it.sort ?: 0 }
                menuList.value = menus
                serviceList.value = menus.map { menu ->
                    ServiceEntity(menu.code ?: "", menu.name ?: "").apply { externalLinkUrl = menu.externalLinkUrl }
                }
            }
        }
    }

    fun sortMenu(list: List<HomeMenuBean>) {
        launch {
            loadedFlag.value = ApiHolder.api.sortHomeMenu(list).result
        }
    }

    fun fetchUnreadCount(): LiveData<Int> = emit { countUnread() }

    private suspend fun countUnread(): Int {
        val response = ApiHolder.api.getUnreadMessageStatistics()
        return if (response.result) response.data?.sumOf { it.messageCountInt() } ?: 0 else 0
    }

    companion object {
        /** The app code the backend knows this app by (as for the version check). */
        private const val PLATFORM_CODE = "wnyg-app-android"
    }
}
