/*
 * Declares the Retrofit contract the app uses to talk to its backend. Retrofit builds the
 * implementation from the annotations: relative paths resolve against the base URL, `@Query` and
 * `@Path` arguments fill the URL, and `@Body` objects are serialized by the configured converter.
 * Every method is a suspend function, so callers run it inside a coroutine and get the parsed body
 * back directly. Most results come wrapped in `BaseResponse`, `BaseListResponse` or the paged
 * `BaseListMoreResponse`, though some endpoints return their own response types. Paged endpoints
 * take `page` and `limit` as query parameters and put any filter in the body or in extra queries.
 */
package com.belmemex.wnyg.api

import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.entity.response.UserAuthMenuBean
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.db.entity.Staff
import com.belmemex.wnyg.entity.car.request.CarPortListRequest
import com.belmemex.wnyg.entity.car.response.CarPortListBean
import com.belmemex.wnyg.entity.car.response.CarPortPayRecordBean
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.entity.request.AddHouseSourceParam
import com.belmemex.wnyg.entity.request.AppVisitRecordRequestBody
import com.belmemex.wnyg.entity.request.AuditOwnerVerifyApplyBody
import com.belmemex.wnyg.entity.request.BindUserDeviceBody
import com.belmemex.wnyg.entity.request.CheckItemsSubmitBody
import com.belmemex.wnyg.entity.request.CheckPhoneBody
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.entity.request.CustomerSourceRequest
import com.belmemex.wnyg.entity.request.EditHouseMemberV2Param
import com.belmemex.wnyg.entity.request.EquipmentListParam
import com.belmemex.wnyg.entity.request.FeeGetPayOrderListBody
import com.belmemex.wnyg.entity.request.FeedbackRequest
import com.belmemex.wnyg.entity.request.GetHouseGenerateCodeParam
import com.belmemex.wnyg.entity.request.GetOwnerCertificationApplyParams
import com.belmemex.wnyg.entity.request.GetOwnerVoiceBody
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest
import com.belmemex.wnyg.entity.request.GetUserOverviewInfoBody
import com.belmemex.wnyg.entity.request.HouseEditParam
import com.belmemex.wnyg.entity.request.HouseSourceRequest
import com.belmemex.wnyg.entity.request.LoginRequestBody
import com.belmemex.wnyg.entity.request.MessageListRequest
import com.belmemex.wnyg.entity.request.NoticeListParam
import com.belmemex.wnyg.entity.request.OrderVerificationParam
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.entity.request.RectificationTaskSubmitBody
import com.belmemex.wnyg.entity.request.RepairRequest
import com.belmemex.wnyg.entity.request.ReportRequest
import com.belmemex.wnyg.entity.request.ResetPwdBody
import com.belmemex.wnyg.entity.request.ReturnTaskSubmitBody
import com.belmemex.wnyg.entity.request.TodoTaskRequestParam
import com.belmemex.wnyg.entity.request.TrackListRequest
import com.belmemex.wnyg.entity.request.UploadAvatarV2
import com.belmemex.wnyg.entity.request.UserTagParam
import com.belmemex.wnyg.entity.response.AboutUsResponse
import com.belmemex.wnyg.entity.response.BusinessGuideResponse
import com.belmemex.wnyg.entity.response.CheckPlanResponse
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.entity.response.CheckTaskTypeListBean
import com.belmemex.wnyg.entity.response.CommissionDetailHotGoodsListResponse
import com.belmemex.wnyg.entity.response.CommissionDetailListResponse
import com.belmemex.wnyg.entity.response.CommissionDetailResponse
import com.belmemex.wnyg.entity.response.ComplainResponse
import com.belmemex.wnyg.entity.response.ContactSearchResultV2Bean
import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import com.belmemex.wnyg.entity.response.CustomerDetailResponse
import com.belmemex.wnyg.entity.response.CustomerListDataReponse
import com.belmemex.wnyg.entity.response.DashBoardV3Bean
import com.belmemex.wnyg.entity.response.DashboardResponse
import com.belmemex.wnyg.entity.response.Delivery
import com.belmemex.wnyg.entity.response.Dictionary
import com.belmemex.wnyg.entity.response.DistrictBean
import com.belmemex.wnyg.entity.response.EquipmentInfoBean
import com.belmemex.wnyg.entity.response.ExpeditingResponse
import com.belmemex.wnyg.entity.response.ExpeditionItemDetailResponse
import com.belmemex.wnyg.entity.response.FeePayOrderDetailBean
import com.belmemex.wnyg.entity.response.FeePayOrderItemBean
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.entity.response.FxBaseData
import com.belmemex.wnyg.entity.response.GetHouseGenerateCodeBean
import com.belmemex.wnyg.entity.response.HomeBannerListResponseV2
import com.belmemex.wnyg.entity.response.HomeMenuBean
import com.belmemex.wnyg.entity.response.HomeMessageResponse
import com.belmemex.wnyg.entity.response.HomeTodoTaskTypeBean2
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.entity.response.HouseHistory
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import com.belmemex.wnyg.entity.response.HouseOverviewBean
import com.belmemex.wnyg.entity.response.HouseSourceListResponse
import com.belmemex.wnyg.entity.response.JDRemindPickUpResponse
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.MessageCenterBean
import com.belmemex.wnyg.entity.response.MessageDetailBean
import com.belmemex.wnyg.entity.response.MiniProgrammerResponse
import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.belmemex.wnyg.entity.response.OrderDetailResponse
import com.belmemex.wnyg.entity.response.OrderListResponse
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean
import com.belmemex.wnyg.entity.response.OwnerDetailResponse
import com.belmemex.wnyg.entity.response.OwnerPraiseBean
import com.belmemex.wnyg.entity.response.PayCallBillChargeItemBean
import com.belmemex.wnyg.entity.response.PayListResponse
import com.belmemex.wnyg.entity.response.PropertyFeeLastInvoiceInfoBean
import com.belmemex.wnyg.entity.response.RectificationCheckResponse
import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse
import com.belmemex.wnyg.entity.response.RectificationTaskResponse
import com.belmemex.wnyg.entity.response.RectificationTaskTypeListBean
import com.belmemex.wnyg.entity.response.RentalCommunityResponse
import com.belmemex.wnyg.entity.response.RentalConfig
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse
import com.belmemex.wnyg.entity.response.RepairDetailResponse
import com.belmemex.wnyg.entity.response.RepairListResponse
import com.belmemex.wnyg.entity.response.ReportDetailResponse
import com.belmemex.wnyg.entity.response.ReportTypeResponse
import com.belmemex.wnyg.entity.response.RidgepoleListResponse
import com.belmemex.wnyg.entity.response.ScopeUnitResponse
import com.belmemex.wnyg.entity.response.TaskTrackResponse
import com.belmemex.wnyg.entity.response.TaskUploadImageResponse
import com.belmemex.wnyg.entity.response.TrackDetailResponse
import com.belmemex.wnyg.entity.response.TrackListResponse
import com.belmemex.wnyg.entity.response.UploadAvatarResponse
import com.belmemex.wnyg.entity.response.UserOrgItemBean
import com.belmemex.wnyg.entity.response.UserOtherHouseV2Bean
import com.belmemex.wnyg.entity.response.UserOverviewBean
import com.belmemex.wnyg.entity.response.UserProjectItemBean
import com.belmemex.wnyg.entity.response.UserStaffBean
import com.belmemex.wnyg.entity.response.UserTagBean
import com.belmemex.wnyg.entity.response.VerificationListResponse
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.entity.response.WarningDetailResponse
import com.belmemex.wnyg.entity.scope.SmsId

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Returns the same `LoginBean` type as `login` and `switchOrganization`. A profile refresh can
     * therefore rebuild the same session model that a fresh login produces, without a separate
     * mapping. No arguments are sent, so the server works out whose profile to return from the
     * request alone.
     */
    @GET("profile/v2")
    suspend fun getProfile(): BaseResponse<LoginBean>

    /**
     * Takes no path, query or body arguments. The staff record returned depends only on what the
     * request itself carries, not on anything passed here.
     */
    @GET("staff")
    suspend fun getStaffInfo(): BaseResponse<UserStaffBean>

    /**
     * Returns the home menu entries as a list wrapper. `sortHomeMenu` sends entries of the same
     * `HomeMenuBean` type back, so a reordered copy of this result can be submitted without
     * conversion.
     */
    @GET("home/menu")
    suspend fun getHomeMenu(): BaseListResponse<HomeMenuBean>

    /**
     * Sends the whole menu list as a JSON array in the PUT body, in the order the list holds it.
     * The list order is the only ordering information the request carries. An empty list is sent
     * as an empty array. The payload type is `Any`, so callers can only rely on the wrapper's own
     * fields to judge success.
     */
    @PUT("home/menu/sort")
    suspend fun sortHomeMenu(@Body menus: List<HomeMenuBean>): BaseResponse<Any>

    /**
     * Parameterless fetch of banner entries. The response uses the list wrapper, so an empty
     * banner set arrives as an empty list rather than a null payload, if the wrapper is parsed
     * that way.
     */
    @GET("home/banner/v2")
    suspend fun getHomeBanners(): BaseListResponse<HomeBannerListResponseV2>

    /**
     * Parameterless dashboard fetch. Its sibling `getDashboardV3` below needs a project id and
     * returns a different bean type, so the two are not interchangeable.
     */
    @GET("dashboard/v2")
    suspend fun getDashboard(): BaseResponse<DashboardResponse>

    /**
     * `projectId` is non-null, so Retrofit always appends it. Passing "" produces
     * `dashboard/v3?projectId=` rather than omitting the parameter, which is the opposite of what
     * a null would do on the nullable queries elsewhere in this interface.
     */
    @GET("dashboard/v3")
    suspend fun getDashboardV3(@Query("projectId") projectId: String): BaseResponse<DashBoardV3Bean>

    /**
     * `platformCode` is a required query string. The same parameter name is also sent by
     * `submitVisitRecord` near the end of the interface, so both calls are keyed by the same
     * platform value.
     */
    @GET("version/android/v2")
    suspend fun getAndroidVersion(@Query("platformCode") platformCode: String): BaseResponse<VersionBean>

    /**
     * Lives under the same `zs/` prefix as the house-source, client and community endpoints
     * further down. It is fetched with no parameters and returned as a single `Dictionary`
     * payload.
     */
    @GET("zs/dictionary")
    suspend fun getDictionary(): BaseResponse<Dictionary>

    /**
     * 用户登录
     */
    @POST("v2/login")
    suspend fun login(@Body body: LoginRequestBody): BaseResponse<LoginBean>

    /**
     * 更新用户头像
     */
    @POST("v2/avatar")
    suspend fun updateAvatar(@Body body: UploadAvatarV2): BaseResponse<Any>

    /**
     * A PUT whose only input is the `ResetPwdBody` JSON. The result payload is untyped, so success
     * is read from the wrapper. `getForgetPasswordSmsCode` below is the SMS-code request on the
     * same `v2` forget-password flow and returns an `SmsId`.
     */
    @PUT("v2/reset_password")
    suspend fun resetPassword(@Body body: ResetPwdBody): BaseResponse<Any>


    /**
     * Returns `ScopeUnitResponse` directly instead of inside `BaseResponse`, so the converter
     * parses the whole JSON body into that type. `getContactUnits` returns the same type but is
     * keyed by `yxStaffId` rather than `companyCode`.
     */
    @GET("contacts/company/all/units")
    suspend fun getCompanyUnits(@Query("companyCode") companyCode: String): ScopeUnitResponse

    /**
     * 获取登录短信验证码
     */
    @GET("v2/login/sms_code")
    suspend fun getLoginSmsCode(@Query("phone") phone: String): BaseResponse<SmsId>

    /**
     * 获取忘记密码验证码
     */
    @GET("v2/forget_password/sms_code")
    suspend fun getForgetPasswordSmsCode(@Query("phone") phone: String): BaseResponse<SmsId>

    /**
     * 获取用户项目信息
     */
    @GET("v2/company_code")
    suspend fun getCompanyCodes(): BaseListResponse<UserProjectItemBean>

    /**
     * 切换项目接口
     */
    @GET("v2/switch/{oldStaffId}/company_code")
    suspend fun switchCompanyCode(@Path("oldStaffId") oldStaffId: String): BaseResponse<UserProjectItemBean>

    /**
     * 获取组织架构菜单
     */
    @GET("v2/organization")
    suspend fun getOrganizations(): BaseListResponse<UserOrgItemBean>


    /**
     * 切换公司或者部门
     */
    @PUT("v2/{organizationId}/organization/switch")
    suspend fun switchOrganization(@Path("organizationId") organizationId: String): BaseResponse<LoginBean>

    /**
     * 获取菜单权限列表
     */
    @GET("v2/menu/tree")
    suspend fun getMenuTree(): BaseListResponse<UserAuthMenuBean>



    /**
     * 上传图片
     *
     */
    @Multipart
    @POST("check/task/upload")
    suspend fun uploadTaskImages(
        @Part file: List<MultipartBody.Part>, @Query("category") category: String
    ): BaseListResponse<TaskUploadImageResponse>

    /**
     * 根据指定 url 上传图片
     */
    @Multipart
    @POST
    suspend fun uploadTaskImagesToUrl(
        @Url url: String, @Part files: List<MultipartBody.Part>
    ): BaseListResponse<TaskUploadImageResponse>

    /**
     * 获取单元列表
     */
    @GET("contacts/units")
    suspend fun getContactUnits(@Query("yxStaffId") yxStaffId: String): ScopeUnitResponse

    /**
     * 获取整改筛选类型
     */
    @GET("check/task/correct_select")
    suspend fun getCheckTaskTypes(): BaseResponse<CheckTaskTypeListBean>

    /**
     * 获取检查筛选类型
     */
    @GET("check/task/check_select")
    suspend fun getCheckSelectTypes(): BaseResponse<RectificationTaskTypeListBean>

    /**
     * 修改工作状态
     */
    @PUT("staff/work_status")
    suspend fun updateWorkStatus(@Query("workStatus") workStatus: String): BaseResponse<Any>

    /**
     * Retrofit converts the Boolean query with `toString`, so the URL carries `status=true` or
     * `status=false`. Unlike `updateWorkStatus` just above, which sends a free-form string and
     * returns an untyped payload, this call's payload is typed as `Boolean`.
     */
    @PUT("staff/auto/change/status")
    suspend fun setAutoChangeStatus(@Query("status") status: Boolean): BaseResponse<Boolean>

    /**
     * 关于我们接口
     */
    @GET("about")
    suspend fun getAboutUs(): BaseResponse<AboutUsResponse>

    /**
     * 反馈意见接口
     */
    @POST("feedback/v2")
    suspend fun submitFeedback(@Body feedbackRequest: FeedbackRequest): BaseResponse<Any>

    /**
     * 获取工单跟进列表
     */
    @POST("zs/track")
    suspend fun getMyTasks(
        @Body body: TrackListRequest, @Query("page") page: Int
    ): TrackListResponse

    /**
     * 根据工单ID获取工单详情
     */
    @GET("zs/track/{id}")
    suspend fun getTrackDetail(@Path("id" ) id:String):BaseResponse<FxBaseData<TrackDetailResponse>>

    /**
     * 工单详情
     */
    @GET("warning/record/{recordId}")
    suspend fun getWarningDetail(
        @Path("recordId") recordId: String
    ): BaseResponse<WarningDetailResponse>

    /**
     * 我的报事
     */
    @GET("report")
    suspend fun listReports(
        @Query("companyCode") companyCode: String,
        @Query("yxStaffId") yxStaffId: String,
        @Query("state") state: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): RepairListResponse

    /**
     * 我的报修
     */
    @GET("repair")
    suspend fun listRepairs(
        @Query("companyCode") companyCode: String,
        @Query("yxStaffId") yxStaffId: String,
        @Query("state") state: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): RepairListResponse

    /**
     * 我的投诉
     */
    @GET("complain")
    suspend fun listComplaints(
        @Query("companyCode") companyCode: String,
        @Query("yxStaffId") yxStaffId: String,
        @Query("state") state: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): RepairListResponse

    /**
     * 获取报事类型
     */
    @GET("report/type")
    suspend fun getReportTypes(@Query("companyCode") companyCode: String): ReportTypeResponse

    /**
     * 获取报修类型
     */
    @GET("repair/type")
    suspend fun getRepairTypes(@Query("companyCode") companyCode: String): ReportTypeResponse

    /**
     * 获取报事联系人
     */
    @GET("report/contact")
    suspend fun searchReportContacts(
        @Query("companyCode") companyCode: String,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<Staff>

    /**
     * 报事提交
     */
    @POST("report")
    suspend fun submitReport(
        @Query("companyCode") companyCode: String,
        @Query("yxStaffId") yxStaffId: String,
        @Body reportRequest: ReportRequest
    ): BaseResponse<Any>

    /**
     * 报修提交
     */
    @POST("repair")
    suspend fun submitRepair(
        @Query("companyCode") companyCode: String,
        @Query("yxStaffId") yxStaffId: String,
        @Body repairRequest: RepairRequest
    ): BaseResponse<Any>

    /**
     * 获取报事详情
     */
    @GET("report/{id}")
    suspend fun getReportDetail(
        @Path("id") id: String,
        @Query("companyCode") companyCode: String
    ): ReportDetailResponse

    /**
     * 获取报修详情
     */
    @GET("repair/{id}")
    suspend fun getRepairDetail(
        @Path("id") id: String,
        @Query("companyCode") companyCode: String
    ): BaseResponse<RepairDetailResponse>

    /**
     * 获取投诉详情
     */
    @GET("complain/{id}")
    suspend fun getComplainDetail(
        @Path("id") id: String,
        @Query("companyCode") companyCode: String
    ): BaseResponse<ComplainResponse>

    /**
     * 报修上传语音
     */
    @Multipart
    @POST("repair/voice")
    suspend fun uploadRepairVoice(
        @Query("companyCode") companyCode: String, @Part file: MultipartBody.Part
    ): BaseResponse<UploadAvatarResponse>

    /**
     * 报事上传语音
     */
    @Multipart
    @POST("report/voice")
    suspend fun uploadReportVoice(
        @Query("companyCode") companyCode: String, @Part file: MultipartBody.Part
    ): BaseResponse<UploadAvatarResponse>

    /**
     * 催单记录
     */
    @GET("pay/{id}")
    suspend fun getRemindList(@Path("id") id: String): ExpeditingResponse

    /**
     * 催单明细
     */
    @GET("pay/{id}/bill/{code}")
    suspend fun getPayBillDetail(
        @Path("id") id: String,
        @Path("code") code: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ExpeditionItemDetailResponse

    /**
     * 缴费列表
     */
    @GET("pay")
    suspend fun listPayments(
        @Query("companyCode") companyCode: String?,
        @Query("communityCode") communityCode: String?,
        @Query("yxStaffId") yxStaffId: String?,
        @Query("buildingCode") buildingCode: String?,
        @Query("unitCode") unitCode: String?,
        @Query("payTag") payTag: String?,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): PayListResponse

    /**
     * 查询免费配送订单
     */
    @GET("yx/order/v2")
    suspend fun getFreeDeliveries(
        @Query("type") type: String,
        @Query("query") query: String?,
        @Query("state") state: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<FreeDeliveryResponse>

    /**
     * 查询京东配送订单状态
     */
    @GET("yx/order/jd-scan")
    suspend fun scanJdOrder(@Query("jdDeliveryOrderId") jdDeliveryOrderId: String): BaseResponse<JDRemindPickUpResponse>

    /**
     * 提醒取件
     */
    @GET("yx/order/remind")
    suspend fun remindOrderPickup(@Query("jdDeliveryOrderId") jdDeliveryOrderId: String): BaseResponse<Any>

    /**
     * 订单详情
     */
    @GET("yx/order/{id}")
    suspend fun getOrderDetail(@Path("id") id: String): BaseResponse<OrderDetailResponse>

    /**
     * 订单配送信息列表
     */
    @GET("yx/order/delivery")
    suspend fun listOrderDeliveries(@Query("orderId") orderId: String): BaseListResponse<Delivery>

    /**
     * 配送详情
     */
    @GET("yx/order/delivery/{id}")
    suspend fun getOrderDelivery(@Path("id") id: String): BaseResponse<Delivery>

    /**
     * 核销订单列表
     */
    @GET("yx/order-verification/v2")
    suspend fun listOrderVerifications(
        @Query("state") state: Int,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<VerificationListResponse>

    /**
     * 核销订单详情
     */
    @GET("yx/order-verification/{id}")
    suspend fun getOrderVerificationDetail(@Path("id") id: String): BaseResponse<OrderDetailResponse>

    /**
     * 订单核销
     */
    @POST("yx/order-verification")
    suspend fun submitOrderVerification(@Body body: OrderVerificationParam): BaseResponse<Any>

    /**
     * 佣金汇总
     */
    @GET("yx/commission/detail")
    suspend fun getCommissionDetail(): BaseResponse<CommissionDetailResponse>

    /**
     * 佣金明细列表
     */
    @GET("yx/commission")
    suspend fun listCommissions(
        @Query("state") state: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListResponse<CommissionDetailListResponse>

    /**
     * 热销商品列表
     */
    @GET("yx/commission/market-item")
    suspend fun listCommissionHotGoods(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListResponse<CommissionDetailHotGoodsListResponse>

    /**
     * 商品分享信息
     */
    @GET("yx/commission/share")
    suspend fun getCommissionShare(@Query("itemId") itemId: String): MiniProgrammerResponse


    // --------房源相关----------
    /**
     * 租售招商列表
     */
    @POST("zs/source/list")
    suspend fun listHouseSources(
        @Body body: HouseSourceRequest,
        @Query("page") page: Int
    ): HouseSourceListResponse

    /**
     * 房源详情
     */
    @POST("zs/source/{id}")
    suspend fun getHouseSourceDetail(
        @Path("id") id: Int,
        @Query("category") category: String
    ): BaseResponse<FxBaseData<RentalHouseDetailResponse>>

    /**
     * 新增房源
     */
    @POST("zs/source")
    suspend fun addHouseSource(@Body body: AddHouseSourceParam): BaseResponse<FxBaseData<Any>>

    /**
     * 客源列表
     */
    @POST("zs/client/list")
    suspend fun listCustomerSources(
        @Body body: CustomerSourceRequest,
        @Query("page") page: Int
    ): BaseListMoreResponse<CustomerListDataReponse>

    /**
     * 新增客户
     */
    @POST("zs/client")
    suspend fun addClient(@Body body: AddClientBodyParam): BaseResponse<FxBaseData<Any>>

    /**
     * 校验客户手机号
     */
    @POST("zs/client/check-phone")
    suspend fun checkClientPhone(@Body body: CheckPhoneBody): BaseResponse<FxBaseData<Any>>

    /**
     * 校验客户首个手机号
     */
    @POST("zs/client/check-first-phone")
    suspend fun checkFirstPhone(@Body body: CheckPhoneBody): BaseResponse<FxBaseData<Any>>

    /**
     * 租售配置
     */
    @GET("zs/setting/bargain")
    suspend fun getRentalConfig(): BaseResponse<RentalConfig>

    /**
     * 根据关键词搜索小区
     */
    @GET("zs/community")
    suspend fun searchCommunities(@Query("keyword") keyword: String): BaseListMoreResponse<RentalCommunityResponse>

    /**
     * 获取小区下的楼栋
     */
    @GET("zs/community/{communityId}/ridgepole")
    suspend fun getCommunityRidgepoles(
        @Path("communityId") communityId: String
    ): BaseListResponse<RidgepoleListResponse>

    /**
     * 获取对应unityId中的单元信息
     */
    @GET("zs/unity/{unityId}/floor")
    suspend fun getUnityFloors(
        @Path("unityId") unityId: String
    ): BaseListResponse<RidgepoleListResponse>


    /**
     * 获取行政区域
     */
    @GET("zs/districts")
    suspend fun getDistricts(): BaseListResponse<DistrictBean>

    /**
     * 获取楼层下的房号
     */
    @GET("zs/floor/{floorId}/door")
    suspend fun getFloorDoors(
        @Path("floorId") floorId: String
    ): BaseListResponse<RidgepoleListResponse>


    /**
     * 根据ridgepoleId获取unity
     */
    @GET("zs/ridgepole/{ridgepoleId}/unity")
    suspend fun getRidgepoleUnities(
        @Path("ridgepoleId") ridgepoleId: String
    ): BaseListResponse<RidgepoleListResponse>
    // --------房源相关----------

    //------------通讯录接口begin----
    /**
     * 联系人
     */
    @GET("contacts/houses")
    suspend fun listContactHouses(
        @Query("yxStaffId") yxStaffId: String
    ): BaseListResponse<ContactsHouseResponse>

    /**
     * 房屋下的用户
     */
    @GET("contacts/houses/{houseCode}/users")
    suspend fun listHouseUsers(
        @Path("houseCode") houseCode: String
    ): BaseListResponse<User>

    /**
     * 用户通行记录
     */
    @GET("contacts/users/{userId}/user-access-record")
    suspend fun listUserAccessRecords(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<OwnerDetailResponse.Data.UserAccessRecord>

    /**
     * 车辆通行记录
     */
    @GET("contacts/users/{userId}/vehicle-access-record")
    suspend fun listUserVehicleAccessRecords(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<OwnerDetailResponse.Data.VehicleAccessRecord>
    //------------通讯录接口end----

    //--------------------新版通讯录接口--------------------
    /**
     * 联系人列表
     */
    @POST("contacts/v2/contact/list/new")
    suspend fun listContacts(
        @Body params: Any
    ): BaseListResponse<ContactListBean>
    /**
     * 单模块联系人列表 渲染用
     */
    @POST("contacts/v2/contact/single/list/new")
    suspend fun listSingleContacts(
        @Body params: Any
    ): BaseListResponse<ContactListBean>

    /**
     * POSTs a `GetHouseGenerateCodeParam` JSON body under the `contacts/v2/house` prefix and
     * returns a single `GetHouseGenerateCodeBean`. There are no path or query parts, so everything
     * the server needs travels in the body.
     */
    @POST("contacts/v2/house/generate/code")
    suspend fun generateHouseCode(
        @Body param: GetHouseGenerateCodeParam
    ): BaseResponse<GetHouseGenerateCodeBean>

    /**
     * 获取房屋覆盖范围
     */
    @POST("contacts/v2/by_project/scope/tree")
    suspend fun getProjectScopeTree(
        @Body body: GetProjectScopeTreeRequest
    ): BaseListResponse<HouseBeanV2>


    /**
     * 获取联系人所有房屋
     */
    @GET("contacts/v2/user/{userId}/house")
    suspend fun listUserHouses(
        @Path("userId") user: String
    ): BaseListResponse<UserOtherHouseV2Bean>

    /**
     * 获取联系人详情
     */
    @GET("contacts/v2/user/{userId}")
    suspend fun getHouseMemberDetail(
        @Path("userId") userId: String,
        @Query("houseId") houseId: String
    ): BaseResponse<HouseMemberDetailV2Bean>

    /**
     * 搜索联系人
     */
    @GET("contacts/v2/user/search")
    suspend fun searchHouseMembers(
        @Query("keyWord") keyWord: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HouseMemberDetailV2Bean>

    /**
     * 联系人的历史记录
     */
    @POST("contacts/v2/user/{userId}/history")
    suspend fun listUserHistory(
        @Path("userId") userId: String
    ): BaseListResponse<HouseHistory>

    /**
     * 联系人的订单
     */
    @GET("contacts/v2/user/{userId}/order")
    suspend fun listUserOrders(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): OrderListResponse

    /**
     * 更新联系人标签
     */
    @PUT("contacts/v2/user/{userId}/tags")
    suspend fun updateUserTags(
        @Path("userId") userId: String,
        @Body body: UserTagParam
    ): BaseResponse<Any>

    /**
     * 获取标签列表
     */
    @GET("tags/v2")
    suspend fun getUserTags(): BaseListResponse<UserTagBean>

    /**
     * 更新业主信息
     */
    @PUT("/contacts/v2/user/{userId}")
    suspend fun updateHouseMember(
        @Path("userId") userId: String,
        @Body body: EditHouseMemberV2Param
    ): BaseResponse<Any>

    /**
     * 更新
     */
    @POST("contacts/v2/user/pre_update")
    suspend fun preUpdateHouseMember(
        @Body body: EditHouseMemberV2Param
    ): BaseResponse<String>

    /**
     * 添加业主用户
     */
    @POST("contacts/v2/house/{houseId}/user")
    suspend fun addHouseUser(
        @Path("houseId") houseId: String,
        @Body body: EditHouseMemberV2Param
    ): BaseResponse<Any>

    /**
     * 房屋下的联系人
     */
    @GET("contacts/v2/house/{houseId}/user")
    suspend fun listHouseMembers(
        @Path("houseId") houseId: String
    ): BaseListResponse<User>

    /**
     * 房屋基本信息
     */
    @GET("contacts/v2/house/{houseId}")
    suspend fun getHouseInfoDetail(
        @Path("houseId") houseId: String
    ): BaseResponse<HouseInfoDetailV2Bean>


    /**
     * The house id appears in the path while the edits travel in the `HouseEditParam` body. The
     * result is untyped, so callers read only the wrapper. Unlike `updateHouseMember` above, the
     * path has no leading slash. It therefore resolves beneath the base URL's own path segments
     * instead of from the host root.
     */
    @PUT("contacts/v2/house/{houseId}")
    suspend fun updateHouse(
        @Path("houseId") houseId: String,
        @Body body: HouseEditParam
    ): BaseResponse<Any>

    /**
     * 房屋的历史记录
     */
    @GET("contacts/v2/{houseId}/history")
    suspend fun listHouseHistory(
        @Path("houseId") houseId: String
    ): BaseListResponse<HouseHistory>

    /**
     * 房屋缴费项目
     */
    @GET("contacts/v2/house/{houseId}/pay")
    suspend fun listHousePayItems(
        @Path("houseId") houseId: String,
        @Query("projectId") projectId: String
    ): BaseListResponse<PayCallBillChargeItemBean>

    /**
     * 移除房屋关联用户
     * @param houseId 房屋ID
     * @param userId 用户ID
     */
    @DELETE("contacts/v2/house/{houseId}/user/{userId}")
    suspend fun removeHouseMember(
        @Path("houseId") houseId: String,
        @Path("userId") userId: String
    ): BaseResponse<Any>


    /**
     * Sends the same `GetProjectScopeTreeRequest` body as `getProjectScopeTree` but adds `page`
     * and `limit` queries and returns the paged wrapper. The filter can therefore be shared
     * between the full tree call and the paged list, with only the paging arguments differing. For
     * example, page 2 with limit 20 requests the second slice of 20 houses for the same scope.
     */
    @POST("contacts/v2/by_project/scope/page")
    suspend fun listProjectScopeHousesPage(
        @Body body: GetProjectScopeTreeRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HouseBeanV2>

    //--------------------新版通讯录接口--------------------


    //------------------------新版---房源相关begin------------------------
    /**
     * 根据keyword搜索房屋
     */
    @GET("houses/v2")
    suspend fun searchHouses(
        @Query("search") keyword: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HouseBeanV2>

    /**
     * 按入住状态搜索房屋
     */
    @GET("occupancy/v2")
    suspend fun searchOccupancyHouses(
        @Query("search") keyword: String?,
        @Query("occupancy") occupancy: Boolean,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HouseBeanV2>

    /**
     * 根据keyword搜索客户
     */
    @GET("customers/v2")
    suspend fun searchCustomers(
        @Query("search") keyword: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<User>

    /**
     * 获取当前用户所有房屋信息
     */
    @GET("contacts/v2/scope")
    suspend fun getScopeHouses(): BaseListResponse<HouseBeanV2>

    /**
     * 带搜索关键词的搜索，当前用户所属的所有房屋
     */
    @GET("contacts/v2/scope/search")
    suspend fun searchScopeContacts(@Query("keyword") keyword: String): BaseResponse<ContactSearchResultV2Bean>

    /**
     * 带搜索关键词的搜索，当前用户所属的所有房屋
     */
    @GET("contacts/v2/scope/search/houses")
    suspend fun searchScopeHouses(
        @Query("search") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<ContactSearchResultV2Bean.House>

    /**
     * 带搜索关键词的搜索，当前用户所属的所有客户（客户联系人）
     */
    @GET("contacts/v2/scope/search/customers")
    suspend fun searchScopeCustomers(
        @Query("search") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<User>
    //------------------------新版---房源相关end------------------------

    // ------------------ 主数据 begin ------------------
    /**
     * 房屋分页列表
     */
    @POST("md/house/page")
    suspend fun listHousesPage(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HouseBeanV2>

    /**
     * 用户分页列表
     */
    @POST("md/user/page")
    suspend fun listUsersPage(
        @Body body: Map<String, String>,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<User>

    /**
     * 房屋概览
     */
    @POST("md/house/overview")
    suspend fun getHouseOverview(@Body body: GetUserOverviewInfoBody): BaseResponse<HouseOverviewBean>

    /**
     * 用户概览
     */
    @POST("md/user/overview")
    suspend fun getUserOverview(@Body body: GetUserOverviewInfoBody): BaseResponse<UserOverviewBean>

    /**
     * Looks a member up by phone number rather than by id. It returns the same
     * `HouseMemberDetailV2Bean` type as `getHouseMemberDetail`, so both lookups can feed one
     * detail screen model. The phone goes in the query string, where Retrofit URL-encodes it.
     */
    @GET("md/user/detail/by_phone")
    suspend fun getUserByPhone(
        @Query("phone") phone: String
    ): BaseResponse<HouseMemberDetailV2Bean>

    /**
     * 业主认证申请列表
     */
    @POST("md/house/verify_house_apply/page")
    suspend fun listOwnerCertificationApplies(
        @Body body: GetOwnerCertificationApplyParams,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<OwnerCertificationApplyBean>

    /**
     * 业主认证申请详情
     */
    @GET("md/house/verify_house_apply/{id}")
    suspend fun getOwnerCertificationApply(@Path("id") id: String): BaseResponse<OwnerCertificationApplyBean>

    /**
     * 批量审核业主认证申请
     */
    @PUT("md/house/verify_house_apply/audit/batch")
    suspend fun auditOwnerVerifyApplies(@Body body: AuditOwnerVerifyApplyBody): BaseResponse<Any>
    // ------------------ 主数据 end ------------------

    // ------------------ 通知相关 begin ------------------
    /**
     * 新版首页消息接口
     */
    @POST("message/site/v2/messages")
    suspend fun listMessagesV2(
        @Body body: MessageListRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HomeMessageResponse>

    /**
     * 新版消息中心列表
     */
    @POST("message/site/unread/message_statistic")
    suspend fun getUnreadMessageStatistics(): BaseListResponse<MessageCenterBean>

    /**
     * 新版公告列表
     */
    @POST("notice/v3")
    suspend fun listNoticesV3(
        @Body body: NoticeListParam,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<NoticeResponse>

    /**
     * 公告列表
     */
    @GET("notice/v2")
    suspend fun listNotices(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<NoticeResponse>

    /**
     * 最新公告
     */
    @GET("notice/latest/v2")
    suspend fun getLatestNotice(): BaseResponse<NoticeResponse>

    /**
     * 消息中心
     */
    @POST("message/site/list")
    suspend fun listSiteMessages(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<HomeMessageResponse>

    /**
     * 获取消息详情
     */
    @GET("message/detail/{toUserId}/{dataId}")
    suspend fun getMessageDetail(
        @Path("toUserId") toUserId: String,
        @Path("dataId") dataId: String
    ): BaseResponse<MessageDetailBean>

    /**
     * 阅读单条消息
     */
    @POST("message/site/read/{messageId}")
    suspend fun markSiteMessageRead(
        @Path("messageId") messageId: String
    )

    /**
     * 全部站内消息已读
     */
    @POST("message/site/messages_mark_read")
    suspend fun markSiteMessagesRead(
        @Query("siteMessageType") siteMessageType: String
    ): BaseResponse<Any>

    /**
     * 绑定推送设备
     */
    @POST("message/user/bind/device")
    suspend fun bindUserDevice(@Body body: BindUserDeviceBody): BaseResponse<Any>

    /**
     * 解绑推送设备
     */
    @PUT("message/message/user/unbind/device")
    suspend fun unbindUserDevice(): BaseResponse<Any>
    // ------------------ 通知相关 end ------------------

    // ------------------ 待办相关 begin ------------------
    /**
     * 待办任务分页列表
     */
    @POST("todo/v2/page")
    suspend fun listTodoTasks(
        @Body body: TodoTaskRequestParam,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<MyTodoTaskResponse1>

    /**
     * 待办任务一级模块数量
     */
    @POST("todo/v3/first_module/count")
    suspend fun countTodoTaskModules(@Body body: TodoTaskRequestParam): BaseListResponse<HomeTodoTaskTypeBean2>

    /**
     * 批量删除待办任务
     */
    @HTTP(method = "DELETE", path = "todo/v2/batch", hasBody = true)
    suspend fun deleteTodoBatch(@Body idList: List<String>): BaseResponse<Any>
    // ------------------ 待办相关 end ------------------

    // ------------------ 检查任务 begin ------------------
    /**
     * 检查计划列表
     */
    @POST("check/task/plan/list")
    suspend fun listCheckPlans(
        @Body body: CheckPlanRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<CheckPlanResponse>

    /**
     * 检查计划详情
     */
    @GET("check/task/plan/{planId}")
    suspend fun getCheckPlanDetail(@Path("planId") planId: String): BaseResponse<CheckPlanResponse>

    /**
     * 检查计划下的任务
     */
    @POST("check/task/plan_task/list")
    suspend fun listCheckPlanTasks(
        @Query("planId") planId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<CheckPlanTaskItemsResponse>

    /**
     * 检查项列表
     */
    @POST("check/task/item/list")
    suspend fun listCheckTaskItems(
        @Body body: CheckTaskContentRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<CheckTaskCheckItemsResponse>

    /**
     * 检查项详情
     */
    @GET("check/task/item")
    suspend fun getCheckTaskItem(@Query("taskItemId") taskItemId: String): BaseResponse<CheckTaskCheckItemsResponse>

    /**
     * 检查项操作记录
     */
    @GET("check/task/item/operation")
    suspend fun listCheckTaskItemOperations(@Query("taskItemId") taskItemId: String): BaseListResponse<TaskTrackResponse>

    /**
     * 提交检查项
     */
    @POST("check/task/item/submit")
    suspend fun submitCheckItems(@Body body: CheckItemsSubmitBody): BaseResponse<Any>

    /**
     * 整改任务列表
     */
    @POST("check/task/correct/list")
    suspend fun listRectificationTasks(
        @Body body: RectificationTaskContentRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<RectificationTaskResponse>

    /**
     * 整改审核列表
     */
    @POST("check/task/correct_audit/list")
    suspend fun listRectificationChecks(
        @Body body: RectificationTaskCheckRequest,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<RectificationCheckResponse>

    /**
     * 整改任务详情
     */
    @GET("check/task/correct/{taskItemId}")
    suspend fun getRectificationTaskDetail(
        @Path("taskItemId") taskItemId: String
    ): BaseResponse<RectificationTaskDetailResponse>

    /**
     * 提交整改
     */
    @POST("check/task/correct/submit")
    suspend fun submitRectificationTask(@Body body: RectificationTaskSubmitBody): BaseResponse<Any>

    /**
     * 整改通过
     */
    @POST("check/task/correct/pass")
    suspend fun passRectificationTask(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>

    /**
     * 整改退回
     */
    @POST("check/task/correct/return")
    suspend fun returnRectificationTask(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>

    /**
     * 整改驳回
     */
    @POST("check/task/correct/reject")
    suspend fun rejectRectificationTask(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>

    /**
     * 整改转交
     */
    @POST("check/task/correct/turn")
    suspend fun turnRectificationTask(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>

    /**
     * 整改转工单
     */
    @POST("check/task/correct/turn_order")
    suspend fun turnRectificationTaskToOrder(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>

    /**
     * 终止整改
     */
    @POST("check/task/correct/terminate")
    suspend fun terminateRectificationTask(@Body body: ReturnTaskSubmitBody): BaseResponse<Any>
    // ------------------ 检查任务 end ------------------

    // ------------------ 设备 begin ------------------
    /**
     * 设备详情
     */
    @GET("patrol/task/equipment/{equipmentId}")
    suspend fun getEquipmentInfo(@Path("equipmentId") equipmentId: String): BaseResponse<EquipmentInfoBean>

    /**
     * 设备列表
     */
    @POST("patrol/equipment/simple/list")
    suspend fun listEquipments(@Body body: EquipmentListParam): BaseListResponse<EquipmentInfoBean>
    // ------------------ 设备 end ------------------

    /**
     * 获取客户详情
     */
    @GET("zs/client/{id}")
    suspend fun getCustomerDetail(@Path("id") id: String): BaseResponse<FxBaseData<CustomerDetailResponse>>


    /**
     * Fetches one `OwnerPraiseBean` by path id. It is the single-record counterpart of
     * `listCustomerVoices` just below, which returns pages of the same type.
     */
    @GET("customer/voice/{id}")
    suspend fun getCustomerVoice(
        @Path("id") id: String
    ): BaseResponse<OwnerPraiseBean>

    /**
     * The filter travels as a `GetOwnerVoiceBody` JSON body while paging stays in the query. Items
     * share the bean type with `getCustomerVoice`, so an item's id from this list can be passed
     * there for its detail.
     */
    @POST("customer/voice/page")
    suspend fun listCustomerVoices(
        @Body body: GetOwnerVoiceBody,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<OwnerPraiseBean>

    /**
     * 发送缴费
     */
    @POST("pay/send/{id}")
    suspend fun sendPayment(
        @Path("id") id: String
    ): BaseResponse<String>

    /**
     * 获取缴费码
     */
    @POST("pay/code/{id}")
    suspend fun createPayCode(
        @Path("id") id: String
    ): BaseResponse<String>

    /**
     * 获取订单发票信息
     */
    @GET("pay/v2/order/{orderNo}/invoice")
    suspend fun getPayOrderInvoice(@Path("orderNo") orderNo: String): BaseResponse<PropertyFeeLastInvoiceInfoBean>

    /**
     * 获取缴费订单详情
     */
    @GET("pay/v2/order/{orderNo}")
    suspend fun getPayOrderDetail(
        @Path("orderNo") orderNo: String,
        @Query("houseId") houseId: String
    ): BaseResponse<FeePayOrderDetailBean>

    /**
     * Paged payment history, filtered by a `FeeGetPayOrderListBody` and sent under the
     * `contacts/v2` prefix rather than `pay/v2`. Each item is a `FeePayOrderItemBean`. The order
     * detail and invoice lookups above take an order number, and the detail lookup also takes a
     * house id, as their inputs.
     */
    @POST("contacts/v2/house/pay/history")
    suspend fun listHousePayHistory(
        @Body body: FeeGetPayOrderListBody,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<FeePayOrderItemBean>

    /**
     * 业务指南
     */
    @GET("business-guide")
    suspend fun getBusinessGuide(
        @Query("type") type: String?,
        @Query("order") order: String?,
        @Query("field") field: String?,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseResponse<BusinessGuideResponse>

    /**
     * 获取ERP地址
     */
    @POST("erp/url")
    suspend fun getErpUrl(@Body body: Map<String, String>): BaseResponse<String>

    /**
     * 记录首页访问
     */
    @POST("home_visit_log")
    suspend fun submitVisitRecord(
        @Body body: AppVisitRecordRequestBody,
        @Query("platformCode") platformCode: String
    ): BaseResponse<Any>

    /**
     * 根据指定 url 上传文件
     */
    @Multipart
    @POST
    suspend fun uploadFilesToUrl(
        @Url url: String,
        @Query("companyCode") companyCode: String,
        @Part files: List<MultipartBody.Part>
    ): BaseListResponse<String>

    // ----------------- 车位 begin ----------------
    /**
     * 查询车位续费记录条目
     */
    @GET("park/slot/{slotId}/renew/record/page")
    suspend fun listParkSlotRenewRecords(
        @Path("slotId") slotId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseListMoreResponse<CarPortPayRecordBean>

    /**
     * 查询车位列表条目
     */
    @POST("park/slot/page")
    suspend fun listParkSlots(
        @Body requestBean: CarPortListRequest, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseListMoreResponse<CarPortListBean>
    // ----------------- 车位 end ----------------



    // ----------------- 空置房整改 (part assets) ----------------
    @GET("idle/correct/task/page")
    suspend fun listIdleCorrectTasks(
        @Query("status") status: String, @Query("taskId") taskId: String?, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseListMoreResponse<com.belmemex.wnyg.entity.response.IdleCorrectTaskBean>

    /**
     * Fetches one idle-correction task by path id. The response uses the same fully qualified
     * `IdleCorrectTaskBean` as the paged `listIdleCorrectTasks` above, so list items and detail
     * share a model.
     */
    @GET("idle/correct/task/{id}")
    suspend fun getIdleCorrectTask(@Path("id") id: String): BaseResponse<com.belmemex.wnyg.entity.response.IdleCorrectTaskBean>

    /**
     * The task id goes in the path and the audit details in the body. `rejectIdleCorrectTask`
     * takes the identical parameter type and differs only in the final path segment, so the same
     * param object can drive either decision.
     */
    @POST("idle/correct/task/{id}/pass")
    suspend fun passIdleCorrectTask(
        @Path("id") id: String, @Body param: com.belmemex.wnyg.entity.request.IdleCorrectTaskAuditParam
    ): BaseResponse<Any>

    /**
     * Mirror of `passIdleCorrectTask`: same path id, same `IdleCorrectTaskAuditParam` body, with
     * `reject` as the last path segment. The result payload is untyped, so outcome is read from
     * the wrapper.
     */
    @POST("idle/correct/task/{id}/reject")
    suspend fun rejectIdleCorrectTask(
        @Path("id") id: String, @Body param: com.belmemex.wnyg.entity.request.IdleCorrectTaskAuditParam
    ): BaseResponse<Any>

    // ----------------- 空置房巡检 (part assets) ----------------
    @GET("idle/task/{taskId}/house/{houseId}")
    suspend fun getIdleTaskDetail(@Path("taskId") taskId: String, @Path("houseId") houseId: String): BaseResponse<com.belmemex.wnyg.entity.response.IdleTaskDetailBean>

    /**
     * Wraps a plain `List` of `IdleTaskHouseBean` inside `BaseResponse`, unlike the earlier
     * sections that use `BaseListResponse`. The list is read from the `BaseResponse` payload. Only
     * the task id is sent.
     */
    @GET("idle/task/{taskId}/houses")
    suspend fun listIdleTaskHouses(@Path("taskId") taskId: String): BaseResponse<List<com.belmemex.wnyg.entity.response.IdleTaskHouseBean>>

    /**
     * The task id is in the path and the submission in the body. The same `{taskId}` segment
     * addresses the house list above and the per-house detail, so one id carries through detail,
     * house list and submit.
     */
    @POST("idle/task/{taskId}/submit")
    suspend fun submitIdleTask(@Path("taskId") taskId: String, @Body body: com.belmemex.wnyg.entity.request.IdleTaskSubmitBody): BaseResponse<Any>

    /**
     * Has no path or query parameters, so whatever identifies the task or house being skipped must
     * travel in the `IdleTaskSkipRequest` body. The same body type is reused by
     * `recordIdleTaskShare`.
     */
    @POST("idle/task/skip")
    suspend fun skipIdleTask(@Body body: com.belmemex.wnyg.entity.request.IdleTaskSkipRequest): BaseResponse<Any>

    /**
     * Reuses `IdleTaskSkipRequest` as its body, the same type the skip call sends. The same object
     * can record a share for the target a skip would name. The result is untyped.
     */
    @POST("idle/task/share")
    suspend fun recordIdleTaskShare(@Body body: com.belmemex.wnyg.entity.request.IdleTaskSkipRequest): BaseResponse<Any>

    /**
     * The response payload is typed with the request's own class, `IdleAddAreaAndPointsBody`.
     * Whatever the server sends back is read through the same fields that were posted, which lets
     * the caller replace its local copy with the returned one.
     */
    @POST("idle/task/area")
    suspend fun addIdleAreaAndPoints(@Body body: com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody): BaseResponse<com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody>

    /**
     * Deletion is done with a POST carrying an `IdleDelAreaParam` body, not an HTTP DELETE. The
     * identifying data is in the body rather than the path.
     */
    @POST("idle/task/area/delete")
    suspend fun deleteIdleArea(@Body body: com.belmemex.wnyg.entity.request.IdleDelAreaParam): BaseResponse<Any>

    /**
     * Like the area deletion above, this uses POST with an `IdleDelPointParam` body rather than
     * HTTP DELETE. Points and areas are removed through separate endpoints and parameter types.
     */
    @POST("idle/task/point/delete")
    suspend fun deleteIdlePoint(@Body body: com.belmemex.wnyg.entity.request.IdleDelPointParam): BaseResponse<Any>

    // ----------------- 盘点任务 (part assets) ----------------
    @POST("inventory/task/page")
    suspend fun listInventoryTasks(
        @Body request: com.belmemex.wnyg.entity.request.InventoryTaskRequest, @Query("page") page: Int, @Query("limit") limit: Int
    ): BaseListMoreResponse<com.belmemex.wnyg.entity.response.InventoryTaskBean>

    /**
     * Takes the same `InventoryTaskRequest` body as `listInventoryTasks` but no page or limit. One
     * filter object can drive both the paged list and its summary counts, and the statistic always
     * covers the whole filtered set rather than one page.
     */
    @POST("inventory/task/statistic")
    suspend fun getInventoryTaskStatistic(
        @Body request: com.belmemex.wnyg.entity.request.InventoryTaskRequest
    ): BaseResponse<com.belmemex.wnyg.entity.response.InventoryTaskStatisticBean>

    /**
     * `status` is nullable. Passing null makes Retrofit send the request with no `status`
     * parameter at all, while a non-null value is appended. The stock list comes back as a plain
     * `List` inside `BaseResponse`.
     */
    @GET("inventory/task/{taskId}/stocks")
    suspend fun listInventoryTaskStocks(
        @Path("taskId") taskId: String, @Query("status") status: String?
    ): BaseResponse<List<com.belmemex.wnyg.entity.response.InventoryTaskStockBean>>

    /**
     * The body is a JSON array built from the list, one `InventoryTaskSaveBody` per element, in
     * list order. An empty list is sent as `[]`. The task id in the path ties the submission to
     * the task whose stocks `listInventoryTaskStocks` returned.
     */
    @POST("inventory/task/{taskId}/submit")
    suspend fun submitInventoryTask(
        @Path("taskId") taskId: String, @Body list: List<com.belmemex.wnyg.entity.request.InventoryTaskSaveBody>
    ): BaseResponse<Any>

    /**
     * Fetches base info for one stock by path id. `listStockInventoryRecords` below uses the same
     * `{stockId}` path segment, so one id serves both the header data and its record history.
     */
    @GET("inventory/stock/{stockId}")
    suspend fun getInventoryStock(@Path("stockId") stockId: String): BaseResponse<com.belmemex.wnyg.entity.response.InventoryStockBaseInfoBean>

    /**
     * Returns the stock's records as a plain `List` inside `BaseResponse`. It is the history
     * counterpart of `getInventoryStock`, addressed by the same stock id.
     */
    @GET("inventory/stock/{stockId}/records")
    suspend fun listStockInventoryRecords(
        @Path("stockId") stockId: String
    ): BaseResponse<List<com.belmemex.wnyg.entity.response.StockInventoryRecordBean>>

    /**
     * Parameterless fetch of the warehouse hierarchy as a list of tree beans. Nesting, if any, is
     * carried inside each `WarehouseTreeBean` rather than by separate calls.
     */
    @GET("stock/warehouse/tree")
    suspend fun getWarehouseTree(): BaseResponse<List<com.belmemex.wnyg.entity.response.WarehouseTreeBean>>

    /**
     * Parameterless fetch of the stock category hierarchy, returned the same way as the warehouse
     * tree: a `List` of tree beans inside `BaseResponse`.
     */
    @GET("stock/category/tree")
    suspend fun getStockCategoryTree(): BaseResponse<List<com.belmemex.wnyg.entity.response.StockCategoryTreeBean>>

    /**
     * Parameterless fetch of the stock subject hierarchy. Like the two tree calls above, the whole
     * structure comes back in one response with no paging.
     */
    @GET("stock/subject/tree")
    suspend fun getStockSubjectTree(): BaseResponse<List<com.belmemex.wnyg.entity.response.StockSubjectTreeBean>>

    /**
     * `keyword` is nullable, so passing null leaves it off the URL and an empty string sends
     * `keyword=`. The supplier id from a result feeds `listSupplierOrders` below as its path
     * segment.
     */
    @GET("stock/supplier/list")
    suspend fun listInStockSuppliers(@Query("keyword") keyword: String?): BaseResponse<List<com.belmemex.wnyg.entity.response.InStockSupplierBean>>

    /**
     * The supplier id is a path segment and `type` is a required query, so `type` is always sent
     * even when empty. The results are delivery orders for that supplier, returned as a plain
     * list.
     */
    @GET("stock/supplier/{supplierId}/orders")
    suspend fun listSupplierOrders(
        @Path("supplierId") supplierId: String, @Query("type") type: String
    ): BaseResponse<List<com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean>>

    /**
     * Same nullable-keyword pattern as the supplier search. Null omits the parameter, and the
     * materials come back unpaged as a plain `List` inside `BaseResponse`.
     */
    @GET("stock/material/list")
    suspend fun listStockMaterials(@Query("keyword") keyword: String?): BaseResponse<List<com.belmemex.wnyg.entity.response.InStockAssertBean>>

    /**
     * Unlike most paged endpoints here, there are no `page` or `limit` queries. Any paging or
     * filtering must be carried in the `InStockPageRequest` body, and the result is a plain list
     * rather than the paged wrapper.
     */
    @POST("stock/instock/page")
    suspend fun listInStocks(@Body request: com.belmemex.wnyg.entity.request.InStockPageRequest): BaseResponse<List<com.belmemex.wnyg.entity.response.InStockListBean>>

    /**
     * Fetches one in-stock record by path id, using the same `InStockListBean` as the list call
     * above. Its id is what `saveInStock` takes as `instockId` when an existing record is edited.
     */
    @GET("stock/instock/{id}")
    suspend fun getInStock(@Path("id") id: String): BaseResponse<com.belmemex.wnyg.entity.response.InStockListBean>

    /** [action] "save" keeps it temp-saved, "submit" sends it for approval; [id] names the record edited. */
    @POST("stock/instock/{action}")
    suspend fun saveInStock(
        @Path("action") action: String, @Query("instockId") id: String?, @Body param: com.belmemex.wnyg.entity.request.AddInStockParam
    ): BaseResponse<Any>
}
