/*
 * Reads the called houses' bills, payment-call records, message templates and pay links through
 * two Retrofit services, and sends payment-call messages. Every call runs inside launch. When
 * response.result is true, the data goes into a LiveData or a callback; otherwise the response
 * message is toasted and the stored value stays as it was. Bill pages share this model with their
 * screen and read bills, durationFlag and editable, so setting bills or durationFlag rebuilds
 * every page's rows.
 */
package com.belmemex.wnyg.main.service.pay.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.entity.response.GetPayCalledSmsTemplateBean
import com.belmemex.wnyg.entity.response.MultiCalledBillListBean
import com.belmemex.wnyg.entity.response.PropertyCalledHistoryBean
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The called houses' bills and what is done with the chosen ones: the message calling for payment, the pay link. */
interface PayDetailApi {
    /**
     * Posts the house ids; the answer holds one entry per house, each with its bills.
     */
    @POST("pay/v2/called/bills")
    suspend fun getBills(@Body body: HouseIdsParams): BaseResponse<List<MultiCalledBillListBean>?>

    @GET("pay/v2/called/record/{recordId}")
    suspend fun getRecord(@Path("recordId") recordId: String): BaseResponse<PropertyCalledHistoryBean?>

    /**
     * taskId goes in the query string, and Retrofit leaves a null query parameter out of the URL.
     */
    @POST("pay/v2/called/multi/sms/template")
    suspend fun getSmsTemplate(@Body body: GetMultiCalledSmsMessageTemplateRequest, @Query("taskId") taskId: String?): BaseResponse<GetPayCalledSmsTemplateBean?>

    @GET("pay/v2/called/record/{recordId}/sms")
    suspend fun getRecordSmsTemplate(@Path("recordId") recordId: String): BaseResponse<GetPayCalledSmsTemplateBean?>
}

/** The bill of several houses' chosen bills: its pay link, shown as a QR code. */
class PayDetailViewModel : BaseViewModel() {

    /**
     * Each service is created on first use and then reused.
     */
    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }
    private val detailApi: PayDetailApi by lazy { RetrofitClient.createService(PayDetailApi::class.java) }

    /**
     * Only getMultiCalledSmsMessageTemplate fills this, with the same response data that
     * createRequest puts in shareH5Url.
     */
    val multiPayQrCodeUrl = MutableLiveData<String?>()

    /** The called houses, each with its bills. */
    val bills = MutableLiveData<List<MultiCalledBillListBean>?>()

    /** False: a record read back, its bills not to be changed. */
    var editable = true
        /**
         * Anyone can read it, but only setEditable changes it.
         */
        private set

    /**
     * When true, the bill pages also show future bills; false or unset hides them.
     */
    private val durationFlag = MutableLiveData<Boolean>()
    private val shareH5Url = MutableLiveData<String?>()
    private val smsTemplate = MutableLiveData<GetPayCalledSmsTemplateBean?>()
    private val useDiscount = MutableLiveData<Boolean>()
    private val calledHistory = MutableLiveData<PropertyCalledHistoryBean?>()
    private val payingState = MutableLiveData<Boolean>()
    private val smsSendResult = MutableLiveData<Boolean>()

    /**
     * These accessors return the MutableLiveData itself, so callers can write as well as observe.
     */
    fun durationFlag() = durationFlag
    fun shareH5Url() = shareH5Url
    fun smsTemplate() = smsTemplate
    fun useDiscount() = useDiscount
    fun calledHistory() = calledHistory
    fun payingState() = payingState
    fun smsSendResult() = smsSendResult

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun getMultiCalledSmsMessageTemplate(request: GetMultiCalledSmsMessageTemplateRequest) {
        launch {
            val response = api.getMultiCalledSmsMessageTemplate(request)
            if (response.result) multiPayQrCodeUrl.value = response.data else showToastMessage(response.message)
        }
    }

    fun fetchBills(params: HouseIdsParams) = launch {
        val response = detailApi.getBills(params)
        // A new list makes each bill page rebuild its rows and check all of them again.
        if (response.result) bills.value = response.data else showToastMessage(response.message)
    }

    /** The main house's owed sums; a house owing nothing is told. */
    fun loadHouse(houseId: String) = launch {
        // Only a failure is visible here, through the toasted message; nothing from a successful
        // answer is stored in this model.
        val response = api.getCalledBillOverview(houseId, "")
        if (!response.result) showToastMessage(response.message)
    }

    /** A payment call read back: its houses' bills. */
    fun fetchByRecord(recordId: String) = launch {
        val response = detailApi.getRecord(recordId)
        // Both values come from one response; a record with no data sets bills to null, which the
        // pages show as an empty list.
        if (response.result) {
            calledHistory.value = response.data
            bills.value = response.data?.billMultiList
        } else showToastMessage(response.message)
    }

    /** A payment call read back: its pay link. */
    fun fetchByRecordId(recordId: String) = launch {
        val response = api.getMultiCalledSmsMessageTemplate(GetMultiCalledSmsMessageTemplateRequest().apply {
            // The record is read first, while the request is built; if it has no data,
            // billCheckedList stays null. Each house gets only its houseId, with no contract
            // numbers.
            billCheckedList = detailApi.getRecord(recordId).data?.billMultiList?.map { house ->
                GetMultiCalledSmsMessageTemplateRequest.BillCheckedBean().apply { houseId = house.houseId }
            }?.toMutableList()
        })
        if (response.result) shareH5Url.value = response.data else showToastMessage(response.message)
    }

    /** The chosen bills kept as one bill: its pay link. */
    fun createRequest(request: GetMultiCalledSmsMessageTemplateRequest) = launch {
        // This is the same call as getMultiCalledSmsMessageTemplate, but the link goes into
        // shareH5Url.
        val response = api.getMultiCalledSmsMessageTemplate(request)
        if (response.result) shareH5Url.value = response.data else showToastMessage(response.message)
    }

    /** The message of a task's chosen bills, handed to [callback] (null when there is none). */
    fun sendSmsTemplate(taskId: String, request: GetMultiCalledSmsMessageTemplateRequest, callback: (GetPayCalledSmsTemplateBean?) -> Unit) = launch {
        val response = detailApi.getSmsTemplate(request, taskId)
        if (!response.result) showToastMessage(response.message)
        // The callback also runs on failure, after the toast, so the caller must handle a null
        // template.
        callback(response.data)
    }

    fun requestSms(request: GetMultiCalledSmsMessageTemplateRequest) = launch {
        // No task id is passed, so the query string carries none.
        val response = detailApi.getSmsTemplate(request, null)
        if (response.result) smsTemplate.value = response.data else showToastMessage(response.message)
    }

    fun fetchSmsTemplateByRecord(recordId: String) = launch {
        val response = detailApi.getRecordSmsTemplate(recordId)
        if (response.result) smsTemplate.value = response.data else showToastMessage(response.message)
    }

    /** Sends a task's message; [onSent] when it went. */
    fun sendSmsByTask(taskId: String, code: String, onSent: () -> Unit) = launch {
        // Only the code is sent, and onSent runs only on success.
        val response = api.sendPayCalledSms(code)
        if (response.result) onSent() else showToastMessage(response.message)
    }

    /**
     * createSmsCode and updateSmsCode both go through send, so they behave the same.
     */
    fun createSmsCode(code: String) = send(code)

    fun updateSmsCode(code: String) = send(code)

    private fun send(code: String) = launch {
        val response = api.sendPayCalledSms(code)
        // Only success writes, and it always writes true; a failure keeps the last value, so
        // observers see no change.
        if (response.result) smsSendResult.value = true else showToastMessage(response.message)
    }
}
