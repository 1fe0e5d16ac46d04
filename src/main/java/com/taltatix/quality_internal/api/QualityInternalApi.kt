package com.taltatix.quality_internal.api

import com.taltatix.quality_internal.entity.request.QualityInternalCorrectAuditParam
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyAuditListParam
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyBody
import com.taltatix.quality_internal.entity.request.QualityInternalFormCategoryListParam
import com.taltatix.quality_internal.entity.request.QualityInternalFormListParam
import com.taltatix.quality_internal.entity.request.QualityInternalGenerateCorrectParam
import com.taltatix.quality_internal.entity.request.QualityInternalTaskAssignParam
import com.taltatix.quality_internal.entity.request.QualityInternalTaskParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.taltatix.quality_internal.entity.response.QualityInternalFormApplyAuditListBean
import com.taltatix.quality_internal.entity.response.QualityInternalFormCategoryListBean
import com.taltatix.quality_internal.entity.response.QualityInternalFormListBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskCorrectTrackListBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean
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
 * Describe: 质量内部api
 *
 */

interface QualityInternalApi {

    /**
     * 表单库-分页
     */
    @POST("quality/control/form/query/page")
    suspend fun getFormPage(
        @Body param: QualityInternalFormListParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityInternalFormListBean>

    /**
     * 表单分类-列表（全部）
     */
    @POST("quality/control/form/category/query/list")
    suspend fun getFormCategoryList(@Body param: QualityInternalFormCategoryListParam): BaseListResponse<QualityInternalFormCategoryListBean>

    /**
     * 表单-详情
     */
    @GET("quality/control/form/find/full/detail/{formId}")
    suspend fun getFormDetail(@Path("formId") formId: String): BaseResponse<QualityInternalFormListBean>

    /**
     * 表单申请-详情
     */
    @GET("quality/control/form/apply/find/full/detail/{applyId}")
    suspend fun getFormApplyDetail(@Path("applyId") applyId: String): BaseResponse<QualityInternalFormApplyAuditListBean>

    /**
     * 表单库-申请表单
     */
    @POST("quality/control/form/apply/add")
    suspend fun addFormApply(@Body body: QualityInternalFormApplyBody): BaseResponse<String>

    /**
     * 表单库-申请列表-分页
     */
    @POST("quality/control/form/apply/query/page")
    suspend fun getFromApplyQueryPage(
        @Body param: QualityInternalFormApplyAuditListParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityInternalFormApplyAuditListBean>

    /**
     * 模块 ：质检核查
     ************************************************/


    /**
     * 检查单管理
     */
    @POST("quality/control/task/page")
    suspend fun getTaskList(
        @Body param: QualityInternalTaskParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityInternalTaskListBean>

    /**
     * 检查单详情
     */
    @GET("quality/control/task/{taskId}")
    suspend fun getTask(@Path("taskId") taskId: String): BaseResponse<QualityInternalTaskListBean>

    /**
     * 分派质检单
     */
    @PUT("quality/control/task/{taskId}/update/handler")
    suspend fun updateTaskHandler(
        @Path("taskId") taskId: String,
        @Body param: QualityInternalTaskAssignParam
    ): BaseResponse<Boolean>

    /**
     * 整改生成接口
     */
    @POST("quality/control/correct_task/generate")
    suspend fun generateCorrectTask(@Body param: QualityInternalGenerateCorrectParam): BaseResponse<QualityInternalCorrectAuditListBean>

    /**
     * 整改列表
     */
    @POST("quality/control/correct_task/list")
    suspend fun getCorrectTaskList(@Body param: QualityInternalCorrectTaskParam): BaseListResponse<QualityInternalCorrectAuditListBean>


    /**
     * 整改分页
     */
    @POST("quality/control/correct_task/page")
    suspend fun getCorrectTaskPage(
        @Body param: QualityInternalCorrectTaskParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityInternalCorrectAuditListBean>

    /**
     * 整改单详情
     */
    @GET("quality/control/correct_task/{taskFormId}")
    suspend fun getCorrectTask(@Path("taskFormId") taskFormId: String): BaseResponse<QualityInternalCorrectAuditListBean>

    /**
     * 整改单历史
     */
    @GET("quality/control/correct_task/{taskFormId}/history")
    suspend fun getCorrectTaskHistory(@Path("taskFormId") taskFormId: String): BaseListResponse<QualityInternalTaskCorrectTrackListBean>

    /**
     * 整改单拒绝
     */
    @POST("quality/control/correct_task/{taskFormId}/reject")
    suspend fun rejectCorrectTask(
        @Path("taskFormId") taskFormId: String,
        @Body param: QualityInternalCorrectAuditParam
    ): BaseResponse<Boolean>


    /**
     * 整改单通过
     */
    @POST("quality/control/correct_task/{taskFormId}/pass")
    suspend fun passCorrectTask(
        @Path("taskFormId") taskFormId: String,
        @Body param: QualityInternalCorrectAuditParam
    ): BaseResponse<Boolean>

}
