package com.belmemex.wnyg.main.service.engineering

import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.GetAddPlanEquipmentBody
import com.belmemex.wnyg.entity.request.GetInspectionRecordListBody
import com.belmemex.wnyg.entity.request.InspectionAddTaskRecordBody
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean
import com.belmemex.wnyg.entity.response.EngineerManageEquipmentInspectionRecentRecord
import com.belmemex.wnyg.entity.response.EquipmentDefectInfoBean
import com.belmemex.wnyg.entity.response.InspectionTaskRecordBean
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.belmemex.wnyg.entity.response.PatrolTaskCountResponse
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.response.BaseResponse
import com.pelmeza.basecore.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The engineering (inspection and maintenance task) calls. */
interface EngineeringApi {

    /** A task's equipment, each with its inspection record id when it has one. */
    @GET("patrol/task/{taskId}/equipment")
    suspend fun listTaskEquipments(@Path("taskId") taskId: String): BaseListResponse<EngineerManageEquipmentBean>

    /** A task's detail, for one of its equipment when equipmentId is given. */
    @GET("patrol/task/{taskId}/detail")
    suspend fun getTaskDetail(@Path("taskId") taskId: String, @Query("equipmentId") equipmentId: String?): BaseResponse<InspectionTaskRecordDetailBean>

    /** An equipment defect found by an inspection, with its task. */
    @GET("patrol/task/defect/{defectId}")
    suspend fun getDefectInfo(@Path("defectId") defectId: String): BaseResponse<EquipmentDefectInfoBean>

    /** Equipment a plan can cover: of the body's community and categories, whose name holds equipmentName. */
    @POST("patrol/plan/equipment/list")
    suspend fun listPlanEquipments(@Body body: GetAddPlanEquipmentBody, @Query("page") page: Int, @Query("limit") limit: Int): BaseListResponse<EngineerManageEquipmentBean>

    /** Inspection (taskCategory "1") or maintenance records matching the body, of one equipment when equipmentId is given. */
    @POST("patrol/record/list")
    suspend fun listRecords(@Body body: GetInspectionRecordListBody, @Query("equipmentId") equipmentId: String?, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<InspectionTaskRecordBean>

    /** Staff a task can be handed over to, whose name or phone holds keyword. */
    @GET("patrol/task/turn/users")
    suspend fun listTurnUsers(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<InspectionTaskTurnUserBean>

    /** The defect levels an equipment problem is marked with. */
    @GET("patrol/defect/levels")
    suspend fun listDefectLevels(): BaseListResponse<EngineerManageDefectBean>

    /** The problem types an equipment problem is chosen from. */
    @GET("patrol/question/types")
    suspend fun listQuestionTypes(): BaseListResponse<NameAndValueBean>

    /** An equipment's latest inspection record, with the problem marked on it for orderId. */
    @GET("patrol/equipment/{equipmentId}/recent")
    suspend fun getRecentRecord(@Path("equipmentId") equipmentId: String, @Query("orderId") orderId: String): BaseResponse<EngineerManageEquipmentInspectionRecentRecord>

    /** Marks an equipment problem (kept on the equipment's latest record). */
    @POST("patrol/defect/submit")
    suspend fun submitDefect(@Body body: InspectionTaskRecordDetailBean.DefectVo): BaseResponse<Any>

    /** Raises a work order for a task's abnormal item (body: equipmentId, taskItemId); answers its id. */
    @POST("patrol/task/{taskId}/ticket")
    suspend fun createTicket(@Path("taskId") taskId: String, @Body body: Map<String, String?>): BaseResponse<String>

    /** Keeps an equipment's record of a task (items, defect, maintenance pictures and remark); answers the record id. */
    @POST("patrol/task/record/add")
    suspend fun addTaskRecord(@Body body: InspectionAddTaskRecordBody): BaseResponse<String>

    /** The user's task counts of a category ("1" inspection, else maintenance) by state. */
    @GET("patrol/task/count")
    suspend fun getTaskCount(@Query("taskCategory") taskCategory: String): BaseResponse<PatrolTaskCountResponse>

    /** The user's tasks of a category in a state (all when empty). */
    @GET("patrol/task/list")
    suspend fun listTasks(@Query("taskCategory") taskCategory: String, @Query("taskStatus") taskStatus: String, @Query("page") page: Int, @Query("limit") limit: Int): BaseListMoreResponse<InspectionTaskResponse>

    /** The user's tasks of a category that cover a scanned equipment. */
    @GET("patrol/task/scan/{equipmentId}")
    suspend fun listEquipmentTasks(@Path("equipmentId") equipmentId: String, @Query("taskCategory") taskCategory: String): BaseListResponse<InspectionTaskResponse>

    companion object {
        val service: EngineeringApi by lazy { RetrofitClient.createService(EngineeringApi::class.java) }
    }
}
