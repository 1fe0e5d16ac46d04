/*
 * Declares the Retrofit endpoints for quality work: inspection tasks, inspection points, and
 * correction tasks with their audit, history and statistics calls. Every method is a suspend
 * function, so it must be called from a coroutine. Retrofit fills each {placeholder} from the
 * matching @Path argument, appends @Query arguments to the URL and serializes the @Body argument.
 * Paged lists take a filter body plus page and limit and return BaseListMoreResponse. Whole lists
 * return BaseListResponse, and single items and actions return BaseResponse. QualityApiHolder
 * builds the instance through RetrofitClient.createService.
 */
package com.taltatix.quality.api

import com.taltatix.quality.entity.request.AddQualityPointWrapperParam
import com.taltatix.quality.entity.request.GetQualityPointListParam
import com.taltatix.quality.entity.request.QualityCorrectTaskOperateParam
import com.taltatix.quality.entity.request.QualityCorrectTaskParam
import com.taltatix.quality.entity.request.QualityCreateCorrectTaskBody
import com.taltatix.quality.entity.request.QualityTaskArriveParam
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticParam
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticResponse
import com.taltatix.quality.entity.request.QualityTaskParam
import com.taltatix.quality.entity.request.QualityTaskUpdateHandlerBody
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.taltatix.quality.entity.response.QualityPointBean
import com.taltatix.quality.entity.response.QualityTaskCorrectTrackListBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.entity.response.QualityTaskPointGroupBean
import com.taltatix.quality.entity.response.QualityTaskSingleSubmitResultBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QualityApi {
    /**
     * The task id goes into the path and the arrival details go in the body. The payload type is
     * Any, so no typed result is read back.
     */
    @POST("quality/task/{taskId}/arrive")
    suspend fun arriveTask(
        @Body param: QualityTaskArriveParam,
        @Path("taskId") taskId: String
    ): BaseResponse<Any>

    /**
     * Filters travel in the body and paging in the query. When callers omit page and limit, they
     * default to page 1 with 10 items.
     */
    @POST("quality/point/page")
    suspend fun getQualityPointPage(
        @Body param: GetQualityPointListParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityPointBean>

    /**
     * Pages the same way as getQualityPointPage, with 1 and 10 as defaults.
     */
    @POST("quality/correct_task/page")
    suspend fun qualityCorrectTaskList(
        @Body param: QualityCorrectTaskParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityCorrectAuditListBean>

    @POST("quality/task/page")
    suspend fun qualityTaskList(
        @Body param: QualityTaskParam,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): BaseListMoreResponse<QualityTaskListBean>

    /**
     * Returns the whole history for one task item as an unpaged list.
     */
    @GET("quality/correct_task/{taskItemId}/history")
    suspend fun getCorrectTaskHistory(
        @Path("taskItemId") taskItemId: String
    ): BaseListResponse<QualityTaskCorrectTrackListBean>

    @GET("quality/correct_task/{taskItemId}")
    suspend fun getCorrectTask(
        @Path("taskItemId") taskItemId: String
    ): BaseResponse<QualityCorrectAuditListBean>

    /**
     * Sends the same body type as rejectCorrectTask and differs only in the last path segment.
     */
    @POST("quality/correct_task/{taskItemId}/pass")
    suspend fun passCorrectTask(
        @Path("taskItemId") taskItemId: String,
        @Body param: QualityCorrectTaskOperateParam
    ): BaseResponse<Any>

    @POST("quality/correct_task/{taskItemId}/reject")
    suspend fun rejectCorrectTask(
        @Path("taskItemId") taskItemId: String,
        @Body param: QualityCorrectTaskOperateParam
    ): BaseResponse<Any>

    /**
     * The community id is sent as a query parameter.
     */
    @GET("quality/point/list/floor/tree")
    suspend fun getCommunityFloorTree(
        @Query("communityId") communityId: String,
    ): BaseListResponse<CommunityFloorTreeBean>

    /**
     * The body is a plain string map, so its keys are not checked at compile time.
     */
    @POST("quality/point/group/list")
    suspend fun listPointGroups(
        @Body params: Map<String, String>
    ): BaseListResponse<QualityTaskPointGroupBean>

    @PUT("quality/task/{taskId}/update/handler")
    suspend fun updateTaskHandler(
        @Path("taskId") taskId: String,
        @Body body: QualityTaskUpdateHandlerBody
    ): BaseResponse<Any>

    /**
     * The statistic type goes in the query, and the filters go in the body.
     */
    @POST("quality/task/finished/statistic")
    suspend fun statisticTaskFinished(
        @Query("type") type: String,
        @Body param: QualityTaskFinishedStatisticParam
    ): BaseResponse<QualityTaskFinishedStatisticResponse>

    /**
     * Creates several correction tasks in one request by sending a JSON array.
     * createCorrectTaskImmediately sends a single body instead and returns a submit result.
     */
    @POST("quality/correct_task")
    suspend fun createCorrectTasks(
        @Body body: List<QualityCreateCorrectTaskBody>
    ): BaseResponse<Any>

    /**
     * The body is a bare list of task ids. The result is an unpaged list of the same bean that
     * qualityTaskList returns.
     */
    @POST("quality/task/finished/statistic/list")
    suspend fun listStatisticTasks(
        @Body taskIds: List<String>
    ): BaseResponse<List<QualityTaskListBean>>

    @POST("quality/point")
    suspend fun addPoint(
        @Body param: AddQualityPointWrapperParam
    ): BaseResponse<Any>

    @GET("quality/point/{pointId}")
    suspend fun getPoint(
        @Path("pointId") pointId: String
    ): BaseResponse<QualityPointBean>

    /**
     * Reuses the wrapper type that addPoint takes, with the target point id in the path.
     */
    @PUT("quality/point/{pointId}")
    suspend fun updatePoint(
        @Path("pointId") pointId: String,
        @Body param: AddQualityPointWrapperParam
    ): BaseResponse<Any>

    /**
     * The remark is sent as a query parameter, not in a body.
     */
    @POST("quality/point/disable/{pointId}")
    suspend fun disablePoint(
        @Path("pointId") pointId: String,
        @Query("applyRemark") applyRemark: String
    ): BaseResponse<Any>

    /**
     * Takes an audit id, not a point id.
     */
    @PUT("quality/point/disable/cancel/{auditId}")
    suspend fun cancelPointDisable(
        @Path("auditId") auditId: String
    ): BaseResponse<Any>

    @DELETE("quality/point/{pointId}")
    suspend fun deletePoint(
        @Path("pointId") pointId: String
    ): BaseResponse<Any>

    /**
     * Uses a v2 path and returns the same bean type as the task page list.
     */
    @GET("quality/v2/{taskId}")
    suspend fun getTask(
        @Path("taskId") taskId: String
    ): BaseResponse<QualityTaskListBean>

    @POST("quality/correct_task/immediately")
    suspend fun createCorrectTaskImmediately(
        @Body body: QualityCreateCorrectTaskBody
    ): BaseResponse<QualityTaskSingleSubmitResultBean>

}
