/*
 * Backs the booking-audit screens. loadAudits fetches the bookings to audit and loadAuditDetail
 * fetches one booking. Each of the three actions posts an audit decision and publishes its outcome
 * through its own LiveData. The actions share one private helper that posts to
 * meeting/audit/{id}/{action}; it sets the matching result to true on success and otherwise toasts
 * the server message. The Retrofit service lives lazily in the companion, so every instance uses
 * one service; the detail comes through MeetingApi instead.
 */
package com.belmemex.wnyg.main.service.meeting.audit

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.belmemex.wnyg.main.service.meeting.MeetingApi
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The bookings to audit (by audit state, "" all, and keyword), a booking's detail, and approving, refusing or releasing it. */
class MeetingRoomAuditViewModel : BaseViewModel() {
    /**
     * Search state kept for the screen: searchText is observable and keyword is not. loadAudits
     * reads neither of them; it takes its filter as arguments.
     */
    private val searchText = MutableLiveData<String>()
    private var keyword: String? = null
    val audits = MutableLiveData<List<MeetingRoomOrderHistoryBean>>()
    val auditDetail = MutableLiveData<MeetingRoomOrderHistoryBean>()
    val approveResult = MutableLiveData<Boolean>()
    val rejectResult = MutableLiveData<Boolean>()
    val releaseResult = MutableLiveData<Boolean>()

    fun getSearchText() = searchText
    fun setSearchText(text: String) { searchText.value = text }
    fun getKeyword() = keyword
    fun setKeyword(text: String?) { keyword = text }

    fun loadAudits(auditStatus: String, keyword: String?) {
        launch {
            // Only the first page, at most 100 rows, is fetched. A null data or rows becomes an
            // empty list, so observers always receive a list.
            audits.value = api.list(mapOf("auditStatus" to auditStatus, "keyword" to keyword), 1, 100).data?.rows.orEmpty()
        }
    }

    fun loadAuditDetail(id: String) {
        launch { auditDetail.value = MeetingApi.api.applyDetail(id).data }
    }

    fun approveAudit(id: String, remark: String) = audit(id, "pass", remark, approveResult)
    fun rejectAudit(id: String, remark: String) = audit(id, "reject", remark, rejectResult)
    fun releaseMeeting(id: String, remark: String) = audit(id, "release", remark, releaseResult)

    private fun audit(id: String, action: String, remark: String, result: MutableLiveData<Boolean>) {
        launch {
            val response = api.audit(id, action, mapOf("remark" to remark))
            // A result LiveData only ever gets true; a failure leaves it unchanged and shows the
            // message instead.
            if (response.result) result.value = true else showToastMessage(response.message)
        }
    }

    interface Api {
        @POST("meeting/audit/list")
        suspend fun list(@Body param: Map<String, String?>, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<MeetingRoomOrderHistoryBean>

        @POST("meeting/audit/{id}/{action}")
        suspend fun audit(@Path("id") id: String, @Path("action") action: String, @Body body: Map<String, String>): BaseResponse<Any?>
    }

    companion object {
        val api: Api by lazy { RetrofitClient.createService(Api::class.java) }
    }
}
