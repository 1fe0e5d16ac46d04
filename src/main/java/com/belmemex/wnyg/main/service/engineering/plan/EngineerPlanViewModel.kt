/*
 * Holds the state of the engineering plan screens and calls the plan endpoints through its own
 * Retrofit interface. Each load or save launches a coroutine. On success it posts to one LiveData,
 * and otherwise it shows the server message as a toast and leaves that LiveData unchanged. addPlan
 * and updatePlan both send the AddInspectionPlanBody held in addPlanBody.
 */
package com.belmemex.wnyg.main.service.engineering.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.AddInspectionPlanBody
import com.belmemex.wnyg.entity.response.EngineeringManagePlanResponse
import com.belmemex.wnyg.entity.response.InspectionPlanTemplateResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The engineering plans: the list by status, a plan's detail, its templates, adding and changing one. */
class EngineerPlanViewModel : BaseViewModel() {

    interface Api {
        /** Plans of a status ("" for all). */
        @GET("patrol/plan/list")
        suspend fun listPlans(@Query("status") status: String, @Query("page") page: Int, @Query("limit") limit: Int): BaseListResponse<EngineeringManagePlanResponse>

        /**
         * {planId} in the path is filled from the argument.
         */
        @GET("patrol/plan/{planId}/detail")
        suspend fun getPlan(@Path("planId") planId: String): BaseResponse<EngineeringManagePlanResponse>

        /** The templates of a community for a plan category. */
        @GET("patrol/plan/templates")
        suspend fun listTemplates(@Query("communityId") communityId: String, @Query("planCategory") planCategory: String): BaseListResponse<InspectionPlanTemplateResponse>

        /**
         * Only success or failure of this response is used; its data is not read.
         */
        @POST("patrol/plan/add")
        suspend fun addPlan(@Body body: AddInspectionPlanBody): BaseResponse<Any>

        @POST("patrol/plan/{planId}/update")
        suspend fun updatePlan(@Path("planId") planId: String, @Body body: AddInspectionPlanBody): BaseResponse<Any>
    }

    /**
     * Created on first use, so constructing the view model does not build the service.
     */
    private val api by lazy { RetrofitClient.createService(Api::class.java) }

    val addPlanBody = MutableLiveData(AddInspectionPlanBody())
    val addSuccess = MutableLiveData<Any>()
    val updateSuccess = MutableLiveData<Any>()
    val templates = MutableLiveData<List<InspectionPlanTemplateResponse>?>()
    /**
     * Each loadPlans replaces the whole list with the page returned.
     */
    val plans = MutableLiveData<List<EngineeringManagePlanResponse>>()
    /**
     * Writable only here and exposed read-only through getPlanDetail.
     */
    private val planDetail = MutableLiveData<EngineeringManagePlanResponse?>()

    fun getPlanDetail(): LiveData<EngineeringManagePlanResponse?> = planDetail

    fun loadPlans(status: String, page: Int, limit: Int) {
        launch {
            val result = api.listPlans(status, page, limit)
            if (result.result) plans.value = result.data else showToastMessage(result.message)
        }
    }

    fun requestPlanDetail(planId: String) {
        launch {
            val result = api.getPlan(planId)
            // A successful response with null data is posted as null.
            if (result.result) planDetail.value = result.data else showToastMessage(result.message)
        }
    }

    fun loadTemplates(communityId: String, planCategory: String) {
        launch {
            val result = api.listTemplates(communityId, planCategory)
            if (result.result) templates.value = result.data else showToastMessage(result.message)
        }
    }

    /**
     * If addPlanBody holds null, nothing is sent.
     */
    fun addPlan() {
        val body = addPlanBody.value ?: return
        launch {
            val result = api.addPlan(body)
            // A new Any on each success means observers are notified every time, even for repeated
            // adds.
            if (result.result) addSuccess.value = Any() else showToastMessage(result.message)
        }
    }

    /**
     * Sends the same addPlanBody used for adding, under the given plan's id.
     */
    fun updatePlan(planId: String) {
        val body = addPlanBody.value ?: return
        launch {
            val result = api.updatePlan(planId, body)
            if (result.result) updateSuccess.value = Any() else showToastMessage(result.message)
        }
    }
}
