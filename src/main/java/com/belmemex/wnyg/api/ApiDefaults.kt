/*
 * Extension functions on ApiService that each forward their arguments unchanged, and in the same
 * order, to one ApiService method. They supply default values, mostly page 1 and page size 10, so
 * callers can ask for the first page or a fixed client code without spelling them out. No wrapper
 * keeps state or changes a value, so the result type and any thrown error come straight from the
 * forwarded method. All of them are suspend functions, so each must be called from a coroutine or
 * from another suspend function.
 */
package com.belmemex.wnyg.api

import com.belmemex.wnyg.entity.car.request.CarPortListRequest
import com.belmemex.wnyg.entity.request.AppVisitRecordRequestBody
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.entity.request.GetOwnerCertificationApplyParams
import com.belmemex.wnyg.entity.request.GetOwnerVoiceBody
import com.belmemex.wnyg.entity.request.MessageListRequest
import com.belmemex.wnyg.entity.request.NoticeListParam
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.entity.request.TodoTaskRequestParam
import okhttp3.MultipartBody

// Default arguments for ApiService requests.

suspend fun ApiService.homeNoticeListV2(page: Int = 1, pageSize: Int = 10) =
    listNotices(page, pageSize)

/**
 * The filter object has no default and comes first, so the paging values can be left off while a
 * filter is always passed.
 */
suspend fun ApiService.homeNoticeListV3(param: NoticeListParam, page: Int = 1, pageSize: Int = 10) =
    listNoticesV3(param, page, pageSize)

suspend fun ApiService.mdHouseVerifyHouseApplyList(
    params: GetOwnerCertificationApplyParams,
    page: Int = 1,
    pageSize: Int = 10
) = listOwnerCertificationApplies(params, page, pageSize)

suspend fun ApiService.mdUserPage(map: Map<String, String>, page: Int = 1, pageSize: Int = 10) =
    listUsersPage(map, page, pageSize)

/**
 * query and state are nullable but have no default, so callers must pass them explicitly, even as
 * null. Only page and pageSize may be left out.
 */
suspend fun ApiService.orderListV2(type: String, query: String?, state: String?, page: Int = 1, pageSize: Int = 10) =
    getFreeDeliveries(type, query, state, page, pageSize)

/**
 * appCode defaults to the same literal that getVersionInfo2 uses. Changing one default without the
 * other makes the two wrappers forward different codes.
 */
suspend fun ApiService.postHomeVisitLog(body: AppVisitRecordRequestBody, appCode: String = "wnyg-app-android") =
    submitVisitRecord(body, appCode)

suspend fun ApiService.searchUser(keyword: String, page: Int = 1, pageSize: Int = 10) =
    searchHouseMembers(keyword, page, pageSize)

/**
 * businessType defaults to "SERVICE_QUALITY". An upload for any other purpose must pass its own
 * value, or that default is what gets forwarded.
 */
suspend fun ApiService.uploadTaskPic(parts: List<MultipartBody.Part>, businessType: String = "SERVICE_QUALITY") =
    uploadTaskImages(parts, businessType)

suspend fun ApiService.userAccessRecord(userId: String, page: Int = 1, pageSize: Int = 10) =
    listUserAccessRecords(userId, page, pageSize)

suspend fun ApiService.userShoppingOrderV2(userId: String, page: Int = 1, pageSize: Int = 10) =
    listUserOrders(userId, page, pageSize)

suspend fun ApiService.vehicleAccessRecord(userId: String, page: Int = 1, pageSize: Int = 10) =
    listUserVehicleAccessRecords(userId, page, pageSize)

suspend fun ApiService.billItemDetail(
    billId: String,
    itemId: String,
    page: Int = 1,
    pageSize: Int = 10
) = getPayBillDetail(billId, itemId, page, pageSize)

/**
 * Only type is required. For example, businessGuide("x") forwards sortOrder "asc", sortField
 * "UPDATE_TIME", keyword null, page 1 and pageSize 10. Passing null for sortOrder or sortField
 * forwards null rather than the default.
 */
suspend fun ApiService.businessGuide(
    type: String?,
    sortOrder: String? = "asc",
    sortField: String? = "UPDATE_TIME",
    keyword: String? = null,
    page: Int = 1,
    pageSize: Int = 10
) = getBusinessGuide(type, sortOrder, sortField, keyword, page, pageSize)

suspend fun ApiService.commissionDetailGoodsList(page: Int = 1, pageSize: Int = 10) =
    listCommissionHotGoods(page, pageSize)

suspend fun ApiService.commissionList(status: String, page: Int = 1, pageSize: Int = 10) =
    listCommissions(status, page, pageSize)

suspend fun ApiService.contactSearchHouse(keyword: String, page: Int = 1, pageSize: Int = 10) =
    searchScopeHouses(keyword, page, pageSize)

suspend fun ApiService.contactSearchUser(keyword: String, page: Int = 1, pageSize: Int = 10) =
    searchScopeCustomers(keyword, page, pageSize)

/**
 * With no arguments, this forwards a null keyword, page 1 and pageSize 10. getAllManagerHouseV2
 * below behaves the same way.
 */
suspend fun ApiService.getAllCustomersV2(keyword: String? = null, page: Int = 1, pageSize: Int = 10) =
    searchCustomers(keyword, page, pageSize)

suspend fun ApiService.getAllManagerHouseV2(keyword: String? = null, page: Int = 1, pageSize: Int = 10) =
    searchHouses(keyword, page, pageSize)

suspend fun ApiService.getCarPortList(request: CarPortListRequest, page: Int = 1, pageSize: Int = 10) =
    listParkSlots(request, page, pageSize)

suspend fun ApiService.getCarPortPayRecordList(carPortId: String, page: Int = 1, pageSize: Int = 10) =
    listParkSlotRenewRecords(carPortId, page, pageSize)

suspend fun ApiService.getCheckPlanList(request: CheckPlanRequest, page: Int = 1, pageSize: Int = 10) =
    listCheckPlans(request, page, pageSize)

suspend fun ApiService.getCheckPlanTaskList(planId: String, page: Int = 1, pageSize: Int = 10) =
    listCheckPlanTasks(planId, page, pageSize)

suspend fun ApiService.getCheckTaskItemList(request: CheckTaskContentRequest, page: Int = 1, pageSize: Int = 10) =
    listCheckTaskItems(request, page, pageSize)

/**
 * getComplainList, getRepairList and getReportList take the same four required strings and the
 * same paging defaults, and each forwards to a different method. The strings are positional, so
 * swapping buildingId and repairId still compiles but forwards the wrong values. Named arguments
 * avoid that.
 */
suspend fun ApiService.getComplainList(
    communityId: String,
    buildingId: String,
    repairId: String,
    repairName: String,
    page: Int = 1,
    pageSize: Int = 10
) = listComplaints(communityId, buildingId, repairId, repairName, page, pageSize)

suspend fun ApiService.getCustomerVoiceList(body: GetOwnerVoiceBody, page: Int = 1, pageSize: Int = 10) =
    listCustomerVoices(body, page, pageSize)

suspend fun ApiService.getHomeTodoTaskList1(param: TodoTaskRequestParam, page: Int = 1, pageSize: Int = 10) =
    listTodoTasks(param, page, pageSize)

/**
 * occupancy defaults to false, so a call without it still sends false. This wrapper gives no way to
 * leave the flag out.
 */
suspend fun ApiService.getOccupancyListV2(
    keyword: String? = null,
    occupancy: Boolean = false,
    page: Int = 1,
    pageSize: Int = 10
) = searchOccupancyHouses(keyword, occupancy, page, pageSize)

/**
 * status defaults to 0 and keyword to an empty string rather than null, so a call that leaves them
 * out still forwards both values.
 */
suspend fun ApiService.getOrderVerification(
    status: Int = 0,
    keyword: String = "",
    page: Int = 1,
    pageSize: Int = 10
) = listOrderVerifications(status, keyword, page, pageSize)

suspend fun ApiService.getRectificationTaskCheckList(
    request: RectificationTaskCheckRequest,
    page: Int = 1,
    pageSize: Int = 10
) = listRectificationChecks(request, page, pageSize)

suspend fun ApiService.getRectificationTaskList(
    request: RectificationTaskContentRequest,
    page: Int = 1,
    pageSize: Int = 10
) = listRectificationTasks(request, page, pageSize)

suspend fun ApiService.getRepairList(
    communityId: String,
    buildingId: String,
    repairId: String,
    repairName: String,
    page: Int = 1,
    pageSize: Int = 10
) = listRepairs(communityId, buildingId, repairId, repairName, page, pageSize)

/**
 * Unlike the other paged wrappers, pageSize defaults to 20 here, so a call without a size forwards
 * 20.
 */
suspend fun ApiService.getReportContact(communityId: String, keyword: String? = null, page: Int = 1, pageSize: Int = 20) =
    searchReportContacts(communityId, keyword, page, pageSize)

suspend fun ApiService.getReportList(
    communityId: String,
    buildingId: String,
    repairId: String,
    repairName: String,
    page: Int = 1,
    pageSize: Int = 10
) = listReports(communityId, buildingId, repairId, repairName, page, pageSize)

/**
 * Takes no paging values and forwards only appCode.
 */
suspend fun ApiService.getVersionInfo2(appCode: String = "wnyg-app-android") =
    getAndroidVersion(appCode)

suspend fun ApiService.homeMessage(page: Int = 1, pageSize: Int = 10) =
    listSiteMessages(page, pageSize)

suspend fun ApiService.homeMessageListV2(request: MessageListRequest, page: Int = 1, pageSize: Int = 10) =
    listMessagesV2(request, page, pageSize)
