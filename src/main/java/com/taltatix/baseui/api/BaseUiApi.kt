/*
 * Declares the backend requests of the shared choosers, dialogs and web screens as Retrofit
 * suspend functions; BaseUiApiClient builds one implementation through RetrofitClient on first
 * use. Each call runs in a coroutine and returns the decoded body, mostly a BaseResponse wrapper,
 * while searchHouses returns the paged BaseListMoreResponse instead. Paths are relative, and @Path
 * and @Query values are filled into the url on each call.
 */
package com.taltatix.baseui.api

import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.request.EquipmentListParam
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.entity.response.AreaBean
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.pelmeza.basecore.entity.response.CompanyCodeBean
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.entity.response.EquipmentInfoBean
import com.pelmeza.basecore.entity.response.HelpDocumentBean
import com.pelmeza.basecore.entity.response.LocationDetailBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.entity.response.ProjectWorkUserBean
import com.pelmeza.basecore.entity.response.StaffDeptBean
import com.pelmeza.basecore.entity.response.StaffEmailBean
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.entity.response.UserErpDeptInfoBean
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The requests of the shared choosers, web screens and dialogs.
 */
interface BaseUiApi {
    /**
     * Non-2xx responses make these suspend calls throw HttpException instead of returning.
     */
    @GET("zs/dictionary")
    suspend fun dictionary(): BaseResponse<AppDictionary>

    /**
     * Two company code lists on different paths, all and list, with the same item type.
     */
    @GET("v2/company_code/all")
    suspend fun allCompanyCodeList(): BaseResponse<List<CompanyCodeBean>>

    @GET("v2/company_code/list")
    suspend fun companyCodeList(): BaseResponse<List<CompanyCodeBean>>

    /**
     * The data type is left open as Any.
     */
    @GET("auth/code")
    suspend fun authCode(): BaseResponse<Any>

    @GET("erp/redirect_url")
    suspend fun erpRedirectUrl(@Query("departmentId") departmentId: String): BaseResponse<String>

    /**
     * The list type is nullable here, so callers must handle null data.
     */
    @GET("help/documents")
    suspend fun helpDocumentList(): BaseResponse<List<HelpDocumentBean>?>

    @GET("projects/{projectId}/communities")
    suspend fun projectCommunityList(@Path("projectId") projectId: String): BaseResponse<List<CommunityBean>?>

    @GET("projects")
    suspend fun projectList(): BaseResponse<List<ProjectResultBean>?>

    @GET("projects/tree/data_right")
    suspend fun projectTreeDataRightList(): BaseResponse<List<CompanyLevelChooseBean>>

    @GET("staff/erp_accounts")
    suspend fun staffListErpAccounts(): BaseResponse<List<UserErpDeptInfoBean>>

    /**
     * A null projectId leaves the query parameter out of the url.
     */
    @GET("subjects")
    suspend fun subjectList(@Query("projectId") projectId: String?): BaseResponse<List<SubjectBean>?>

    @GET("staff/email/login_url")
    suspend fun wxMailLoginUrl(): BaseResponse<StaffEmailBean?>

    /**
     * The parent code is url-encoded into the path.
     */
    @GET("areas/{parentCode}/children")
    suspend fun queryAreasByParentCode(@Path("parentCode") parentCode: String): BaseResponse<List<AreaBean>>

    @GET("contacts/functional")
    suspend fun getContacts(): BaseResponse<List<ContactListBean>>

    /**
     * The body is typed Any, so any object the converter can serialize is accepted.
     */
    @POST("contacts/business/all")
    suspend fun getAllContacts(@Body requestBean: Any): BaseResponse<List<ContactListBean>>

    @GET("staff/departments")
    suspend fun getStaffDeptList(): BaseResponse<List<StaffDeptBean>>

    @GET("departments/tree")
    suspend fun getDepartmentTree(): BaseResponse<List<ContactListBean>>

    /**
     * Sends the coordinates as query parameters, for example lat=31.2&lng=121.5.
     */
    @GET("location/detail")
    suspend fun getLocationDetail(@Query("lat") latitude: Double, @Query("lng") longitude: Double): BaseResponse<LocationDetailBean>

    @GET("projects/{projectId}/work_users")
    suspend fun getWorkUsers(@Path("projectId") projectId: String): BaseResponse<List<WorkOrderHandle>>

    @GET("projects/{projectId}/task_staffs")
    suspend fun getTaskStaffs(@Path("projectId") projectId: String): BaseResponse<List<ProjectWorkUserBean>>

    @GET("houses/{houseCode}/members")
    suspend fun getHouseMembers(@Path("houseCode") houseCode: String): BaseResponse<List<User>>

    /**
     * Paged search of a community's houses: search, page and limit all go into the query string.
     */
    @GET("communities/{communityId}/houses")
    suspend fun searchHouses(
        @Path("communityId") communityId: String,
        @Query("search") key: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): BaseListMoreResponse<CommunityHouseResponse>

    @GET("patrol/task/equipment/{equipmentId}")
    suspend fun getEquipmentInfo(@Path("equipmentId") equipmentId: String): BaseResponse<EquipmentInfoBean>

    /**
     * POSTs the filter object as the request body.
     */
    @POST("patrol/task/equipment/simple")
    suspend fun getEquipmentSimpleList(@Body param: EquipmentListParam): BaseResponse<List<EquipmentInfoBean>?>
}

/** Made on first use, one for the whole app. */
object BaseUiApiClient {
    /**
     * Kotlin lazy synchronizes by default, so first accesses from several threads at once still
     * share one service.
     */
    val service: BaseUiApi by lazy { RetrofitClient.createService(BaseUiApi::class.java) }
}
