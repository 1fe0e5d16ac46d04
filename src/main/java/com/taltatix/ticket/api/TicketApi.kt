/*
 * Declares the Retrofit suspend endpoints for work orders: paged lists, creating and editing
 * orders, per-order actions keyed by orderId (send, receive, arrive, complete, close, delay,
 * pending, redeploy, complain, feedback), audit actions and records, reservations with their SMS
 * template, maintenance units, house arrears, label reasons, subsidies and an offline task cache.
 * Paged endpoints return BaseListMoreResponse, unpaged lists return BaseListResponse, and single
 * results return BaseResponse. Several actions share one request body type; for example, close,
 * complain, delay, redeploy and pending all take WorkOrderApplyAddPerson. ApiClient.api supplies
 * the implementation, and each call must run inside a coroutine.
 */
package com.taltatix.ticket.api

import com.belmemex.wnyg.entity.response.EngineerManageTaskCacheBean
import com.taltatix.ticket.entity.request.AddWorkOrderBody
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import com.taltatix.ticket.entity.request.AssignWorkOrderBody
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.NotifyMaintenanceUnitBody
import com.taltatix.ticket.entity.request.TicketManHourConfirmBody
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.taltatix.ticket.entity.request.TicketOrderListParam
import com.taltatix.ticket.entity.request.TicketOrderSubsidyRequest
import com.taltatix.ticket.entity.request.TicketReserveParam
import com.taltatix.ticket.entity.request.UpdateWorkOrderBody
import com.taltatix.ticket.entity.request.WorkAuditApplyBody
import com.taltatix.ticket.entity.request.WorkOrderAdjustHourBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderComplainApplyTurnOtherBody
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import com.taltatix.ticket.entity.request.WorkOrderReserveSmsTemplateRequest
import com.taltatix.ticket.entity.request.WorkTicketLabelReasonRequest
import com.taltatix.ticket.entity.response.TicketDelayTipInfoBean
import com.taltatix.ticket.entity.response.TicketOrderSubsidyDetailBean
import com.taltatix.ticket.entity.response.TicketOrderSubsidyListBean
import com.taltatix.ticket.entity.response.TicketReserveDetailBean
import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean
import com.taltatix.ticket.entity.response.WorkOrderCheckHouseFeeResponseV1
import com.taltatix.ticket.entity.response.WorkOrderDetailBean
import com.taltatix.ticket.entity.response.WorkOrderMaintenanceBean
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.entity.response.WorkOrderReserveSmsTemplateBean
import com.taltatix.ticket.entity.response.WorkTicketLabelReasonBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.response.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths such as "ticket/order/{orderId}" resolve against the base URL of the Retrofit
 * instance that RetrofitClient builds, so pay/v2, contacts/v2 and patrol endpoints share that
 * base. The same path may serve two methods told apart only by HTTP verb: reserveWorkOrder POSTs
 * to ticket/order/{orderId}/reserve, and getWorkOrderReserve GETs it. Endpoints under
 * ticket/audit/{id} take an audit id, except getDelayConfig, which passes an order id there. For
 * paged calls, omitting arguments sends page=1&limit=10, so callers must pass the next page
 * themselves. Only reserve and functional redeploy return a typed Boolean; the other actions
 * return BaseResponse<Any>.
 */
interface TicketApi {

    /**
     * 工单列表 v2
     */
    @POST("ticket/order/v2")
    suspend fun getWorkOrderListV2(@Body body: TicketOrderListParam, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): BaseListMoreResponse<WorkOrderRecordBean>

    /**
     * Both phone and houseId go into the path, and realName and relationType go into the query
     * string, all as non-null Strings. Retrofit URL-encodes each value, so a slash inside phone
     * becomes %2F and does not split the segment; for example, phone "123" and houseId "9" call
     * ticket/bind_user_house/123/9?realName=…&relationType=…. The result is untyped as
     * BaseResponse<Any>, so callers can rely only on its envelope fields.
     */
    @GET("ticket/bind_user_house/{phone}/{houseId}")
    suspend fun bindUserHouse(
        @Path("phone") phone: String, @Path("houseId") houseId: String,
        @Query("realName") realName: String, @Query("relationType") relationType: String
    ): BaseResponse<Any>

    /**
     * 批量确认耗时，请求体 TicketManHourConfirmBody
     */
    @POST("ticket/order/batch_confirm")
    suspend fun batchConfirmManHour(@Body body: TicketManHourConfirmBody): BaseResponse<Any>

    /**
     * 填单 (请求体 AddWorkOrderBody)
     */
    @POST("ticket/order")
    suspend fun addWorkOrder(@Body body: AddWorkOrderBody): BaseResponse<Any>

    /**
     * 修改工单 (请求体 UpdateWorkOrderBody)
     */
    @PUT("ticket/order/{orderId}")
    suspend fun updateWorkOrder(@Path("orderId") orderId: String, @Body body: UpdateWorkOrderBody): BaseResponse<Any>

    /**
     * 指派工单 (orderId)
     */
    @POST("ticket/order/{orderId}/send")
    suspend fun sendWorkOrder(@Path("orderId") orderId: String, @Body body: AssignWorkOrderBody): BaseResponse<Any>


    /**
     * 完成工单
     */
    @POST("ticket/order/{orderId}/complete")
    suspend fun completeWorkOrder(@Path("orderId") orderId: String, @Body body: CompleteWorkOrderBody): BaseResponse<Any>

    /**
     * 上报
     */
    @POST("ticket/order/{orderId}/report")
    suspend fun reportWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderReportBody): BaseResponse<Any>

    /**
     * 确认耗时
     */
    @POST("ticket/order/{orderId}/confirm")
    suspend fun confirmManHour(@Path("orderId") orderId: String, @Body body: TicketManHourConfirmBody): BaseResponse<Any>

    /**
     * 到达
     */
    @POST("ticket/order/{orderId}/arrive")
    suspend fun arriveWorkOrder(@Path("orderId") orderId: String, @Body body: CompleteWorkOrderBody): BaseResponse<Any>

    /**
     * 关闭
     */
    @POST("ticket/order/{orderId}/close")
    suspend fun closeWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 回访
     */
    @POST("ticket/order/{orderId}/feedback")
    suspend fun feedbackWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderComplainDoneFeedBackBody): BaseResponse<Any>

    /**
     * 协助
     */
    @POST("ticket/order/{orderId}/add_people")
    suspend fun addPeople(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 投诉
     * 请求体 WorkOrderApplyAddPerson
     */
    @POST("ticket/order/{orderId}/complain")
    suspend fun complainWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 电梯工单到达
     * orderId 工单id
     * 请求体 CompleteWorkOrderBody
     */
    @POST("ticket/order/{orderId}/elevator/arrive")
    suspend fun elevatorArrive(@Path("orderId") orderId: String, @Body body: CompleteWorkOrderBody): BaseResponse<Any>

    /**
     * 申请延期
     * 请求体 WorkOrderApplyAddPerson
     */
    @POST("ticket/order/{orderId}/delay")
    suspend fun delayWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 申请改派
     * 请求体 WorkOrderApplyAddPerson
     */
    @POST("ticket/order/{orderId}/redeploy")
    suspend fun redeployWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 取消申请
     * orderId 工单id
     */
    @POST("ticket/order/{orderId}/cancel_apply")
    suspend fun cancelApplyWorkOrder(@Path("orderId") orderId: String): BaseResponse<Any>

    /**
     * 调整耗时
     * 请求体 WorkOrderAdjustHourBody
     */
    @POST("ticket/audit/{id}/adjust_work_hour")
    suspend fun adjustWorkHour(@Path("id") id: String, @Body body: WorkOrderAdjustHourBody): BaseResponse<Any>

    /**
     * 通过
     * 请求体 WorkOrderAdjustHourBody
     */
    @POST("ticket/audit/{id}/pass")
    suspend fun passWorkAudit(@Path("id") id: String, @Body body: WorkOrderAdjustHourBody): BaseResponse<Any>

    /**
     * 驳回
     * 请求体 WorkOrderAdjustHourBody
     */
    @POST("ticket/audit/{id}/reject")
    suspend fun rejectWorkAudit(@Path("id") id: String, @Body body: WorkOrderAdjustHourBody): BaseResponse<Any>

    /**
     * 审核记录
     */
    @GET("ticket/audit/{id}/record")
    suspend fun getWorkAuditRecord(@Path("id") id: String): BaseListResponse<WorkOrderAuditResultBean>

    /**
     * 接收
     * orderId 工单id
     */
    @GET("ticket/order/{orderId}/receive")
    suspend fun receiveWorkOrder(@Path("orderId") orderId: String): BaseResponse<Any>

    /**
     * 投诉转派
     * orderId 工单id
     */
    @POST("ticket/order/{orderId}/complain/redeploy")
    suspend fun redeployComplain(@Path("orderId") orderId: String, @Body body: WorkOrderComplainApplyTurnOtherBody): BaseResponse<Any>

    /**
     * 通知维保单位
     * orderId 工单id
     */
    @POST("ticket/order/{orderId}/notify/maintenance_unit")
    suspend fun notifyMaintenanceUnit(@Path("orderId") orderId: String, @Body body: NotifyMaintenanceUnitBody): BaseResponse<Any>

    /**
     * 预约提交
     */
    @POST("ticket/order/{orderId}/reserve")
    suspend fun reserveWorkOrder(@Path("orderId") orderId: String, @Body body: TicketReserveParam): BaseResponse<Boolean>

    /**
     * 功能改派 提交
     */
    @POST("ticket/order/{orderId}/function/redeploy")
    suspend fun functionalRedeployWorkOrder(@Path("orderId") orderId: String, @Body body: TicketOrderFunctionalRedeployRequest): BaseResponse<Boolean>

    /**
     * 预约查询
     */
    @GET("ticket/order/{orderId}/reserve")
    suspend fun getWorkOrderReserve(@Path("orderId") orderId: String): BaseResponse<TicketReserveDetailBean>

    /**
     * 预约时短信模板信息查询
     */
    @POST("ticket/order/{orderId}/reserve/template")
    suspend fun getReserveSmsTemplate(@Path("orderId") orderId: String, @Body body: WorkOrderReserveSmsTemplateRequest): BaseResponse<WorkOrderReserveSmsTemplateBean>

    /**
     * 取消延期
     */
    @POST("ticket/order/{orderId}/un_delay")
    suspend fun unDelayWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 挂起
     */
    @POST("ticket/order/{orderId}/pending")
    suspend fun pendingWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 取消挂起
     */
    @POST("ticket/order/{orderId}/un_pending")
    suspend fun unPendingWorkOrder(@Path("orderId") orderId: String, @Body body: WorkOrderApplyAddPerson): BaseResponse<Any>

    /**
     * 工单详情
     */
    @GET("ticket/order/{orderId}")
    suspend fun getWorkOrderDetail(@Path("orderId") orderId: String): BaseResponse<WorkOrderDetailBean>

    /**
     *工单池
     * ticket/order/pool
     */
    @GET("ticket/order/pool")
    suspend fun getWorkOrderPoolList(
        @Query("keyWords") keyWords: String, @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<WorkOrderRecordBean>

    /**
     *全部工单
     */

    @POST("ticket/order/all/page")
    suspend fun getAllWorkOrderList(
        @Body body: AllWorkOrderRequestBody, @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<WorkOrderRecordBean>

    /**
     * 查询欠费（房号）
     */
    @GET("pay/v2/called/bill/house/owe/{houseId}")
    suspend fun getHouseOweFee(@Path("houseId") houseId: String): BaseResponse<WorkOrderCheckHouseFeeResponseV1>

    /**
     *处理工单 v2
     */
    @POST("ticket/order/handle/page/v2")
    suspend fun getDealWorkOrderListV2(@Body body: TicketOrderListParam, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): BaseListMoreResponse<WorkOrderRecordBean>

    /**
     *我发起的审批
     */
    @POST("ticket/audit/apply")
    suspend fun getStartWorkAuditApplyList(@Body body: WorkAuditApplyBody, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): BaseListMoreResponse<WorkOrderMyStartApprovalResponse>

    /**
     *待我处理的审批
     */
    @POST("ticket/audit/handle")
    suspend fun getHandleWorkAuditApplyList(@Body body: WorkAuditApplyBody, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): BaseListMoreResponse<WorkOrderMyStartApprovalResponse>

    /**
     *获取房屋工单列表 v2
     */
    @GET("contacts/v2/house/{houseId}/order")
    suspend fun getHouseWorkOrderListV2(
        @Path("houseId") houseId: String, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10,
        @Query("orderType") orderType: String? = null
    ): BaseListMoreResponse<WorkOrderRecordBean>

    /**
     *审核详情
     */
    @GET("ticket/audit/{id}/detail")
    suspend fun getWorkAuditDetail(@Path("id") id: String): BaseResponse<WorkOrderMyStartApprovalResponse>

    /**
     *获取维保单位
     */
    @GET("ticket/maintenance_unit")
    suspend fun getMaintenanceUnit(
        @Query("projectId") projectId: String,
        @Query("communityId") communityId: String?
    ): BaseListResponse<WorkOrderMaintenanceBean>

    /**
     *根据设备获取维保单位
     */
    @GET("patrol/equipment/{equipmentId}/maintenance_unit")
    suspend fun getEquipmentMaintenanceUnit(@Path("equipmentId") equipmentId: String): BaseResponse<WorkOrderMaintenanceBean>

    /**
     *延期配置信息
     */
    @POST("ticket/audit/{orderId}/delay/config")
    suspend fun getDelayConfig(@Path("orderId") orderId: String, @Query("delayDuration") delayDuration: String): BaseResponse<TicketDelayTipInfoBean>


    /**
     * 获取标签原因
     */
    @POST("ticket/label/reason/list")
    suspend fun getWorkTicketLabelReasonList(@Body body: WorkTicketLabelReasonRequest): BaseListResponse<WorkTicketLabelReasonBean>

    /**
     * 工单补贴列表
     */
    @POST("ticket/order/subsidy/list")
    suspend fun ticketOrderSubsidyList(@Body request: TicketOrderSubsidyRequest, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): BaseListMoreResponse<TicketOrderSubsidyListBean>

    /**
     * 工单补贴详情
     */
    @POST("ticket/order/subsidy/detail")
    suspend fun getTicketOrderSubsidyDetail(@Body request: TicketOrderSubsidyRequest): BaseResponse<TicketOrderSubsidyDetailBean>

    /**
     * The engineering offline cache: the open inspection and maintenance tasks, their kept records, the defect levels.
     */
    @GET("patrol/task/cache")
    suspend fun fetchCacheData(): BaseResponse<EngineerManageTaskCacheBean>
}
