/*
 * PayApi declares the charging endpoints, and PropertyFeeViewModel wraps some of them. Each load
 * starts a coroutine; when the response's result is true it writes the data to a LiveData, and
 * otherwise it shows the server message and leaves that LiveData as it was.
 * getPayCalledSmsTemplate chains two calls, asking for the house's pay code only after the message
 * template has arrived. owingHouses works only on the list loadHouses already holds, filtering it
 * without a request.
 */
package com.belmemex.wnyg.main.service.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.entity.request.GetPayCalledSmsTemplateRequest
import com.belmemex.wnyg.entity.request.GetTempFeeStandardParam
import com.belmemex.wnyg.entity.request.PropertyFeeCallRecordBody
import com.belmemex.wnyg.entity.request.PropertyFeeCallRecordV2Body
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.belmemex.wnyg.entity.response.PayCalledBillChargeAmountBean
import com.belmemex.wnyg.entity.response.GetPayCalledSmsTemplateBean
import com.belmemex.wnyg.entity.response.PayCalledBillMultiOverviewBean
import com.belmemex.wnyg.entity.response.PayCalledBillOverviewBean
import com.belmemex.wnyg.entity.response.PropertyFeeItemBean
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordBean
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordV2Bean
import com.belmemex.wnyg.entity.response.TempFeeStandardBean
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

/**
 * The charging calls: a house's bills and what it owes, the payment-call message of chosen bills and
 * sending it, the payment records, a project's charge subjects.
 */
interface PayApi {
    /**
     * period is passed through as given; loadHouseBills publishes the result in houseBills.
     */
    @GET("pay/v2/house/{houseId}/bill")
    suspend fun listHouseBills(@Path("houseId") houseId: String, @Query("period") period: String): BaseListResponse<PropertyFeeItemBean>

    @POST("pay/v2/temp/standard")
    suspend fun listTempFeeStandards(@Body body: GetTempFeeStandardParam): BaseListResponse<TempFeeStandardBean>

    @POST("pay/v2/temp/pay/url")
    suspend fun getTempPayUrl(@Body body: GetPayCalledSmsTemplateRequest): BaseResponse<String>

    @GET("pay/v2/temp/{recordId}/pay/url")
    suspend fun getTempPayUrlByRecord(@Path("recordId") recordId: String): BaseResponse<String>

    /**
     * One unpaged list; the tabs filter it locally through owingHouses.
     */
    @GET("pay/v2/project/{projectId}/called/houses")
    suspend fun listOwingHouses(@Path("projectId") projectId: String): BaseListResponse<PayCalledBillMultiOverviewBean>

    @GET("pay/v2/house/{houseId}/linked")
    suspend fun listLinkedHouses(@Path("houseId") houseId: String, @Query("period") period: String, @Query("relation") relation: Boolean): BaseListResponse<PayCalledBillMultiOverviewBean>

    @GET("pay/v2/house/{houseId}/overview")
    suspend fun getCalledBillOverview(@Path("houseId") houseId: String, @Query("userId") userId: String): BaseResponse<PayCalledBillOverviewBean>

    @POST("pay/v2/record/{type}")
    suspend fun listPayRecords(@Path("type") type: String, @Body body: PropertyFeeCallRecordBody): BaseListResponse<PropertyFeePressToPayRecordBean>

    @POST("pay/v2/called/sms/template")
    suspend fun getPayCalledSmsTemplate(@Body body: GetPayCalledSmsTemplateRequest): BaseResponse<GetPayCalledSmsTemplateBean>

    @POST("pay/v2/called/multi/template")
    suspend fun getMultiCalledSmsMessageTemplate(@Body body: GetMultiCalledSmsMessageTemplateRequest): BaseResponse<String>

    @POST("pay/v2/called/sms/{code}")
    suspend fun sendPayCalledSms(@Path("code") code: String): BaseResponse<String>

    @POST("pay/v2/bill/record")
    suspend fun listChargeRecordsV2(@Query("billStatus") billStatus: String, @Body body: PropertyFeeCallRecordV2Body): BaseListResponse<PropertyFeePressToPayRecordV2Bean>

    /**
     * Paged through pageNum and pageSize, and filtered by keyword.
     */
    @GET("pay/v2/project/{projectId}/subject")
    suspend fun listChargeSubjects(@Path("projectId") projectId: String, @Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseListResponse<ChargeSubjectBean>
}

/**
 * A house's payment call: what it owes, its bills, the message for the chosen bills, the pay code
 * shown as a QR code, and sending the message.
 */
class PropertyFeeViewModel : BaseViewModel() {

    /**
     * Built on first use, and each view model instance builds its own service.
     */
    val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    val smsTemplateData = MutableLiveData<GetPayCalledSmsTemplateBean>()

    /**
     * Set only by getPayCalledSmsTemplate, after smsTemplateData has been set.
     */
    val payQrCodeUrl = MutableLiveData<String?>()

    /**
     * Only ever set to true; a failed send shows a message instead.
     */
    val sendSmsResult = MutableLiveData<Boolean>()

    /** The chosen project's houses with what each owes this year and before. */
    val owingHouses = MutableLiveData<List<PayCalledBillMultiOverviewBean>>()

    fun loadHouses(projectId: String) = launch {
        val response = api.listOwingHouses(projectId)
        // On failure the previous list stays, so the tabs keep what they showed.
        if (response.result) owingHouses.value = response.data else showToastMessage(response.message)
    }

    /** The loaded houses owing in the tab's [type] whose house name, owner (searchType "2") or phone ("3") holds [keyword]. */
    fun owingHouses(type: String?, searchType: String?, keyword: String) = owingHouses.value.orEmpty().filter {
        // A null or unknown tab type counts a house that owes this year or in earlier years.
        val owing = when (type) {
            "current_year" -> owes(it.currentYear)
            "previous_year" -> owes(it.previousYear)
            else -> owes(it.currentYear) || owes(it.previousYear)
        }
        // Any other search type, null included, searches the house name.
        val text = when (searchType) {
            "2" -> it.owner?.realName
            "3" -> it.owner?.phone
            else -> it.houseName
        }
        // contains is case-sensitive, and an empty keyword matches every owing house. A null field
        // is searched as empty text, so it matches only an empty keyword.
        owing && text.orEmpty().contains(keyword)
    }

    /**
     * billAmount is a decimal string, with null read as "0". Only a positive sign counts: "12.50"
     * owes, while "0.00" and "-3" do not.
     */
    private fun owes(amount: PayCalledBillChargeAmountBean?) = BigDecimal(amount?.billAmount ?: "0").signum() > 0

    /** The pay link of a provisional charge. */
    val payUrl = MutableLiveData<String?>()

    val houseBills = MutableLiveData<List<PropertyFeeItemBean>>()

    /**
     * Written only in loadCalledBillOverview and exposed read-only through getCalledBillOverview.
     */
    private val calledBillOverview = MutableLiveData<PayCalledBillOverviewBean>()

    fun getCalledBillOverview(): LiveData<PayCalledBillOverviewBean> = calledBillOverview

    fun loadCalledBillOverview(houseId: String, userId: String) {
        launch {
            val response = api.getCalledBillOverview(houseId, userId)
            if (response.result) calledBillOverview.value = response.data else showToastMessage(response.message)
        }
    }

    fun loadHouseBills(houseId: String, period: String) {
        launch {
            val response = api.listHouseBills(houseId, period)
            if (response.result) houseBills.value = response.data else showToastMessage(response.message)
        }
    }

    fun getPayCalledSmsTemplate(request: GetPayCalledSmsTemplateRequest) {
        launch {
            val response = api.getPayCalledSmsTemplate(request)
            if (!response.result) {
                showToastMessage(response.message)
                // Stops before asking for the pay code, so a failed template leaves payQrCodeUrl
                // untouched.
                return@launch
            }
            smsTemplateData.value = response.data
            // A null houseId is sent as an empty string.
            val code = ApiHolder.api.createPayCode(request.houseId ?: "")
            // Observers see smsTemplateData set before payQrCodeUrl, and the template stays even
            // when the code request fails.
            if (code.result) payQrCodeUrl.value = code.data else showToastMessage(code.message)
        }
    }

    /**
     * getPayUrl and getPayUrlByRecordId both write payUrl, so when both run, the one that finishes
     * last wins.
     */
    fun getPayUrl(request: GetPayCalledSmsTemplateRequest) = launch {
        val response = api.getTempPayUrl(request)
        if (response.result) payUrl.value = response.data else showToastMessage(response.message)
    }

    fun getPayUrlByRecordId(recordId: String) = launch {
        val response = api.getTempPayUrlByRecord(recordId)
        if (response.result) payUrl.value = response.data else showToastMessage(response.message)
    }

    fun sendSms(code: String) {
        launch {
            val response = api.sendPayCalledSms(code)
            if (response.result) sendSmsResult.value = true else showToastMessage(response.message)
        }
    }
}
