/*
 * Holds the query parameters, camera access token and viewing-record id for the live camera list.
 * loadEquipmentList fetches one page and publishes its rows through mListData, publishing an empty
 * list on failure. fetchCameraToken stores a fetched token in the token LiveData that the list
 * fragment observes. postCameraPlay works in pairs: a call with no record id starts a record and
 * keeps the returned id, and the next call sends that id and clears it.
 */
package com.taltatix.camera.feature

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.camera.api.CameraApiHolder
import com.taltatix.camera.entity.request.GetLiveEquipmentListParams
import com.taltatix.camera.entity.request.PostLiveTimeParams
import com.taltatix.camera.entity.response.LiveEquipmentListBean
import com.youth.banner.util.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LiveEquipmentListViewModel : PagedListViewModel<LiveEquipmentListBean>() {

    /**
     * Filled in init; if it is ever set to null, loadEquipmentList returns without making a
     * request.
     */
    val paramsLiveData = MutableLiveData<GetLiveEquipmentListParams>()

    private val tokenLiveData = MutableLiveData<String>()

    private var recordId: String? = null

    val token: MutableLiveData<String>
        get() = tokenLiveData

    init {
        paramsLiveData.value = GetLiveEquipmentListParams()
    }

    fun fetchCameraToken() {
        launch {
            val response = CameraApiHolder.getApi().getToken()
            val data = response.data
            if (response.result) {
                // A null token is stored as an empty string, which still notifies observers but is
                // rejected by the fragment's empty-token check.
                token.value = data ?: ""
            } else {
                showToastMessage(response.message)
            }
        }
    }

    override fun getData(page: Int) {

    }

    /**
     * 获取设备列表
     */
     fun loadEquipmentList(page: Int, pageSize: Int = 10) {
        launch {
            val params = paramsLiveData.value ?: return@launch
            val response = CameraApiHolder.getApi().getEquipmentList(page, pageSize, params)
            if (response.result) {
                // Each response replaces the value with only that page's rows, and null rows
                // become an empty list.
                mListData.value = response.data?.rows ?: arrayListOf()
            } else {
                showToastMessage(response.message)
                mListData.value = arrayListOf()
            }
        }
    }

    fun getRecordId(): String? {
        return recordId
    }

    /**
     * 提交观看时间
     */
    fun postCameraPlay(id: String) {
        // GlobalScope ties this request to no view model lifetime, so it can finish after the
        // screen is closed.
        GlobalScope.launch(handler) {
            try {
                // Decided before the request: with recordId null the call sends null and stores
                // the returned id, e.g. "r1"; the next call sends "r1" and clears it on success.
                val isNewRecord = TextUtils.isEmpty(getRecordId())
                val param = PostLiveTimeParams()
                param.deviceId = id
                param.recordId = getRecordId()
                val response = CameraApiHolder.getApi().postLivePlay(param)
                if (response.result) {
                    if (isNewRecord) {
                        setRecordId(response.data)
                    } else {
                        //提交结束传空
                        setRecordId(null)
                    }
                    LogUtils.i("提交成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setRecordId(recordId: String?) {
       this.recordId = recordId
    }
}
