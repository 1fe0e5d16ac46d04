/*
 * Drives a work-order detail screen: most actions start a coroutine that calls ApiClient.api. On
 * success an action sets one of the MutableLiveData fields, and on failure it shows the response
 * message as a toast. Most write actions first call updateOrderInfo, which sends the pending edits
 * in updateParams to the server once and then clears their needUpdateOrderInfo flag, so later
 * actions skip that step. Actions that carry picked images share one path: upload the paths in
 * localFile, stop with a retry toast if no keys come back, wrap the keys with
 * WorkOrderExtraBody.getPicData into the body, then submit. Callers must observe the LiveData
 * fields, because every action method returns before its request finishes.
 */
package com.taltatix.ticket.feature.detail

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.ticket.api.ApiClient
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.NotifyMaintenanceUnitBody
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.taltatix.ticket.entity.request.UpdateWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderComplainApplyTurnOtherBody
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody
import com.taltatix.ticket.entity.request.WorkOrderExtraBody
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import com.taltatix.ticket.entity.response.OrderRecordVo
import com.taltatix.ticket.entity.response.WorkOrderAuditItemBean
import com.taltatix.ticket.entity.response.WorkOrderCanOperatorBean
import com.taltatix.ticket.entity.response.WorkOrderCheckHouseFeeResponseV1
import com.taltatix.ticket.entity.response.WorkOrderDetailBean
import com.pelmeza.basecore.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.upload.FileBusinessType
import app.ui.upload.FileUploader
import java.io.File

class WorkOrderDetailViewModel : BaseViewModel() {
    /**
     * Shared edit buffer: updateOrderInfo reads it and updateWorkOrder sends it unchanged. It
     * starts as a fresh UpdateWorkOrderBody, so its value is non-null unless someone assigns null,
     * and updateOrderInfo treats a null value as nothing to update.
     */
    val updateParams = MutableLiveData<UpdateWorkOrderBody>().apply { value = UpdateWorkOrderBody() }

    val orderDetail = MutableLiveData<WorkOrderDetailBean>()
    val canOperate = MutableLiveData<WorkOrderCanOperatorBean>()

    val orderRecords = MutableLiveData<List<OrderRecordVo>>()

    val auditItem = MutableLiveData<WorkOrderAuditItemBean>()
    /**
     * Set to true when the addPeople request succeeds in submitWorkOrderApplyAddPeople.
     */
    val operateEnabled = MutableLiveData<Boolean>()
    /**
     * Set to true by submitWorkOrderApplyClose when closeWorkOrder succeeds.
     */
    val completeSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by submitWorkOrderApplyDelay when delayWorkOrder succeeds.
     */
    val applyDelaySuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by submitWorkOrderApplyComplain when complainWorkOrder succeeds.
     */
    val applyPendingSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by submitWorkOrderApplyPending when pendingWorkOrder succeeds.
     */
    val reportSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by ticketOrderFunctionRedeploy, but only when both result and data are true.
     */
    val applyCloseSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by submitWorkOrderComplainDoneFeedback when feedbackWorkOrder succeeds.
     */
    val complainDoneSuccess = MutableLiveData<Boolean>()

    val notifySuccess = MutableLiveData<Boolean>()

    /**
     * Receives the order id from acceptWorkOrder, receiveWorkOrder and loadOrderRecords, because
     * all three make the same receiveWorkOrder request.
     */
    val acceptedOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when submitArriveWorkOrder's arriveWorkOrder request succeeds.
     */
    val arrivedOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when submitCompleteWorkOrder's request succeeds.
     */
    val completedOrderId = MutableLiveData<String>()

    /**
     * Receives the order id when submitWorkOrderReport's reportWorkOrder request succeeds.
     */
    val reportedOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when submitElevatorWorkOrderArrive's elevatorArrive request succeeds.
     */
    val elevatorArrivedOrderId = MutableLiveData<String>()
    /**
     * Receives the id from both loadCanOperate and loadWorkOrderAudit, because both issue
     * cancelApplyWorkOrder.
     */
    val transferredOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when workOrderUnDelay's unDelayWorkOrder request succeeds.
     */
    val pendingOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when workOrderUnPending's unPendingWorkOrder request succeeds.
     */
    val deletedOrderId = MutableLiveData<String>()
    /**
     * Receives the order id when notifyMaintenanceUnit succeeds.
     */
    val notifiedOrderId = MutableLiveData<String>()

    val checkHouseFee = MutableLiveData<WorkOrderCheckHouseFeeResponseV1>()

    /**
     * Set to true when bindUserHouse succeeds in bindUserHouseFromTicketContinuation.
     */
    val redeploySuccess = MutableLiveData<Boolean>()


    fun loadCheckHouseFee(houseCode: String) = launch { houseOweFeeCoroutine(houseCode, this@WorkOrderDetailViewModel) }

    /**
     * Makes the same request as getWorkOrderDetail, but starts it through the base class launch
     * instead of viewModelScope.launch; both write response.data to orderDetail.
     */
    fun loadWorkOrderDetail(orderId: String) = launch { getWorkOrderDetailCoroutine(orderId) }

    /**
     * An empty id returns false at once, and a null auth wrapper also gives false, so the result
     * is true only when a wrapper exists and grants this id.
     */
    fun hasOperateAuthorization(id: String): Boolean {
        if (TextUtils.isEmpty(id)) return false
        return UserAuthWrapper.getUserAuthWrapper()?.hasAuthorization(id) ?: false
    }

    /**
     * The notify request waits for updateOrderInfo; if the edit update fails, notifying is skipped
     * and updateWorkOrder has already tried to show its message.
     */
    fun notifyMaintenanceUnit(orderId: String, body: NotifyMaintenanceUnitBody) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            val notifyMaintenanceUnit = ApiClient.api.notifyMaintenanceUnit(orderId, body)
            when (notifyMaintenanceUnit.result) {
                true -> notifiedOrderId.value = orderId
                else -> showToastMessage(notifyMaintenanceUnit.message)
            }
        }
    }

    /**
     * Calls receiveWorkOrder through receiveWorkOrderCoroutine and, on success, sets
     * acceptedOrderId; orderRecords is not written here.
     */
    fun loadOrderRecords(orderId: String) = launch { receiveWorkOrderCoroutine(orderId) }


    /**
     * Unlike receiveWorkOrder, it waits for updateOrderInfo first, so pending edits are saved
     * before the accept request is sent.
     */
    fun acceptWorkOrder(orderId: String) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            val acceptWorkOrder = ApiClient.api.receiveWorkOrder(orderId)
            when (acceptWorkOrder.result) {
                true -> acceptedOrderId.value = orderId
                else -> showToastMessage(acceptWorkOrder.message)
            }
        }
    }

    /**
     * With no local images the body is submitted directly. Otherwise WorkOrderUploadImagesSuspend
     * runs in an async on Dispatchers.Main with the base handler, and an empty key list counts as
     * failure. Example: if the upload returns keys [a, b], getPicData([a, b]) yields one entry,
     * which is appended to getExtraItems() before submission.
     */
    fun workOrderApplyAddPeople(orderId: String, body: WorkOrderApplyAddPerson) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            if (body.localFile.isNullOrEmpty()) {
                submitWorkOrderApplyAddPerson(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main + handler) {
                WorkOrderUploadImagesSuspend(body)
            }
            // An empty result ends the action with a retry toast; nothing is submitted, and
            // localFile still holds the picked paths, so the same body can be retried.
            if (images.await().isEmpty()) {
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            // Awaiting the already completed Deferred again returns the same list; the upload does
            // not run again.
            val storeKeys: List<String> = images.await()
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                body.getExtraItems().add(it)
            }

            submitWorkOrderApplyAddPerson(orderId, body)
        }

    }

    /**
     * Follows the same gate, upload and attach sequence as workOrderApplyAddPeople, using
     * workOrderApplyCloseUploadImages; success ends in completeSuccess through closeWorkOrder.
     */
    fun workOrderApplyClose(orderId: String,body: WorkOrderApplyAddPerson){
        launch {
            if (!updateOrderInfo(orderId)){
                return@launch
            }
            if (body.localFile.isNullOrEmpty()){
                submitWorkOrderApplyClose(orderId,body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main+ handler){
                workOrderApplyCloseUploadImages(body)
            }
            if (images.await().isEmpty()){
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys: List<String> = images.await()

            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                body.getExtraItems().add(it)
            }

            submitWorkOrderApplyClose(orderId,body)
        }
    }

    /**
     * Unlike the other apply actions it does not call updateOrderInfo;
     * workOrderApplyComplainContinuation uploads, attaches and submits through complainWorkOrder.
     */
    fun workOrderApplyCommit(orderId: String, body: WorkOrderApplyAddPerson) {
        launch { workOrderApplyComplainContinuation(body, orderId) }
    }

    /**
     * Same gate, upload and attach sequence; the request is delayWorkOrder, and because
     * submitWorkOrderApplyDelay is a suspend call, the result arrives inside this coroutine.
     */
    fun workOrderApplyDelay(orderId: String, body: WorkOrderApplyAddPerson) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            if (body.localFile.isNullOrEmpty()) {
                submitWorkOrderApplyDelay(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main + handler) {
                workOrderApplyDelayUploadImages(body)
            }
            if (images.await().isEmpty()) {
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys: List<String> = images.await()
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                body.getExtraItems().add(it)
            }

            submitWorkOrderApplyDelay(orderId, body)
        }
    }

    /**
     * Attaches the picture entry to body.operates instead of extra items. updateOrderInfo runs
     * here and again inside submitArriveWorkOrder; after a successful first run
     * needUpdateOrderInfo is false, so the second call returns true without a request.
     */
    fun arriveWorkOrder(orderId: String, body: CompleteWorkOrderBody) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            if (body.localFile.isNullOrEmpty()) {
                submitArriveWorkOrder(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main + handler) {
                arriveWorkOrderUploadImages(body)
            }
            if (images.await().isEmpty()) {
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys: List<String> = images.await()
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                // operates may be null on a fresh body, so a list is created before appending.
                // Existing entries are kept here, whereas completeWorkOrder, workOrderReport and
                // the feedback action clear them first.
                if (body.operates == null){
                    body.operates = ArrayList()
                }

                body.operates?.add(it)
            }

            submitArriveWorkOrder(orderId, body)
        }
    }

    /**
     * Same sequence; submitWorkOrderApplyPending launches pendingWorkOrder in its own
     * viewModelScope coroutine, so this coroutine may finish before that request does, and success
     * shows up as reportSuccess.
     */
    fun workOrderApplyPending(orderId: String,body: WorkOrderApplyAddPerson){
        launch {
            if (!updateOrderInfo(orderId)){
                return@launch
            }
            if (body.localFile.isNullOrEmpty()){
                submitWorkOrderApplyPending(orderId,body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main+ handler){
                workOrderApplyPendingUploadImages(body)
            }
            if (images.await().isEmpty()){
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys: List<String> = images.await()

            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                body.getExtraItems().add(it)
            }

            submitWorkOrderApplyPending(orderId,body)
        }
    }

    /**
     * Arguments go by position: phone, houseId, name and relationType fill the parameters id,
     * areaName, buildingName and cellName, and reach bindUserHouse in that order; success sets
     * redeploySuccess.
     */
    fun addHouseMember(houseId: String, phone: String, name: String, relationType: String) =
        launch { bindUserHouseFromTicketContinuation(phone, houseId, name, relationType) }


    fun submitWorkOrderApplyPendingFlag(orderId: String, body: WorkOrderApplyAddPerson, flag: Boolean) =
        launch { applyRedeployCoroutine(flag, this@WorkOrderDetailViewModel, orderId, body) }

    /**
     * Calls cancelApplyWorkOrder through cancelApplyContinuation and sets transferredOrderId on
     * success; canOperate is not written here.
     */
    fun loadCanOperate(orderId: String) =
        launch { cancelApplyContinuation(orderId) }

    /**
     * Returns at once; ticketOrderFunctionRedeploy starts its own viewModelScope coroutine and
     * runs updateOrderInfo only when flag is true.
     */
    fun submitFunctionalRedeploy(orderId: String, body: TicketOrderFunctionalRedeployRequest, flag: Boolean) =
        ticketOrderFunctionRedeploy(orderId, flag, body)

    fun workOrderComplainApplyTurnOther(
        orderId: String,
        body: WorkOrderComplainApplyTurnOtherBody,
        flag: Boolean
    ) = launch { complainApplyTurnOtherCoroutine(flag, this@WorkOrderDetailViewModel, orderId, body) }

    /**
     * Makes the same cancelApplyWorkOrder request as loadCanOperate and reports through the same
     * transferredOrderId; auditItem is not written here.
     */
    fun loadWorkOrderAudit(orderId: String) =
        launch { cancelApplyDelayContinuation(orderId) }



    /**
     * Same gate and upload steps as the other image actions. The keys are copied into a fresh
     * ArrayList before attaching, and submitWorkOrderComplainDoneFeedback sends the body with
     * localFile still set.
     */
    fun workOrderComplainDoneFeedback(orderId: String,body: WorkOrderComplainDoneFeedBackBody) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            if (body.localFile.isNullOrEmpty()) {
                submitWorkOrderComplainDoneFeedback(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main + handler) {
                complainDoneFeedbackUploadCoroutine(body)
            }
            if (images.await().isEmpty()) {
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys = ArrayList<String>()
            images.await().forEach {
                storeKeys.add(it)
            }
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                if (body.operates == null){
                    body.operates = ArrayList()
                }
                // clear() removes operates left from an earlier attempt, so after a retry the body
                // holds exactly one picture entry.
                body.operates?.clear()
                body.operates?.add(it)
            }

            submitWorkOrderComplainDoneFeedback(orderId, body)
        }
    }


    /**
     * Gates on updateOrderInfo once here; submitCompleteWorkOrder does not repeat the check. The
     * upload goes through completeWorkOrderUploadCoroutine, and operates is reset to the single
     * new picture entry.
     */
    fun completeWorkOrder(orderId: String, body: CompleteWorkOrderBody) {
        launch {
            if (!updateOrderInfo(orderId)) {
                return@launch
            }
            if (body.localFile.isNullOrEmpty()) {
                submitCompleteWorkOrder(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main + handler) {
                completeWorkOrderUploadCoroutine(body)
            }
            if (images.await().isEmpty()) {
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys = ArrayList<String>()
            images.await().forEach {
                storeKeys.add(it)
            }
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                if (body.operates == null){
                    body.operates = ArrayList()
                }
                body.operates?.clear()
                body.operates?.add(it)
            }

            submitCompleteWorkOrder(orderId, body)
        }
    }


    /**
     * Same gate, upload and reset-operates sequence; submitWorkOrderReport runs updateOrderInfo
     * again, and that second call makes no request once the first has cleared the flag.
     */
    fun workOrderReport(orderId: String, body: WorkOrderReportBody){
        launch {
            if (!updateOrderInfo(orderId)){
                return@launch
            }
            if (body.localFile.isNullOrEmpty()){
                submitWorkOrderReport(orderId, body)
                return@launch
            }
            val images = viewModelScope.async(Dispatchers.Main+ handler){
                workOrderReportUploadCoroutine(body)
            }
            if (images.await().isEmpty()){
                showToastMessage("上传图片失败，请重试")
                return@launch
            }
            val storeKeys = ArrayList<String>()
            images.await().forEach {
                storeKeys.add(it)
            }
            //添加附件
            WorkOrderExtraBody.getPicData(storeKeys).also {
                if (body.operates == null){
                    body.operates = ArrayList()
                }
                body.operates?.clear()
                body.operates?.add(it)
            }

            submitWorkOrderReport(orderId,body)
        }
    }

    fun completeWorkOrderFlag(orderId: String, body: CompleteWorkOrderBody, flag: Boolean) =
        launch { elevatorWorkOrderArriveCoroutine(flag, this@WorkOrderDetailViewModel, orderId, body) }

    /**
     * The argument order is swapped to match workOrderUnDelay(remark, orderId); the remark goes
     * out through unDelayWorkOrder, and success sets pendingOrderId.
     */
    fun rejectWorkOrderWithRemark(orderId: String, remark: String) =
        workOrderUnDelay(remark, orderId)

    /**
     * Sends the remark through unPendingWorkOrder; success sets deletedOrderId.
     */
    fun addWorkOrderRemark(orderId: String, remark: String) =
        workOrderUnPending(orderId, remark)


    /**
     * 即呼即到
     */
    private suspend fun submitArriveWorkOrder(orderId: String, body: CompleteWorkOrderBody) {
        // This repeats the update check made by arriveWorkOrder, so the method stays correct when
        // called on its own.
        if (!updateOrderInfo(orderId)) {
            return
        }
        // Nulling localFile means no local device paths remain in the body sent to
        // arriveWorkOrder; the uploaded keys travel in operates.
        body.localFile = null
        val arriveWorkOrder = ApiClient.api.arriveWorkOrder(orderId, body)
        when (arriveWorkOrder.result) {
            true -> arrivedOrderId.value = orderId
            else -> showToastMessage(arriveWorkOrder.message)
        }
    }

    /**
     * 电梯单 到达
     */
    internal suspend fun submitElevatorWorkOrderArrive(orderId: String, body: CompleteWorkOrderBody) {
        // Same gate-then-submit shape as submitArriveWorkOrder, but it calls elevatorArrive and
        // publishes to elevatorArrivedOrderId.
        if (!updateOrderInfo(orderId)) {
            return
        }
        body.localFile = null
        val elevatorArriveWorkOrder = ApiClient.api.elevatorArrive(orderId, body)
        when (elevatorArriveWorkOrder.result) {
            true -> elevatorArrivedOrderId.value = orderId
            else -> showToastMessage(elevatorArriveWorkOrder.message)
        }
    }

    /**
     * 工单完成或者申请完成
     */
    private suspend fun submitCompleteWorkOrder(orderId: String, body: CompleteWorkOrderBody) {

        // There is no update check here, because completeWorkOrder has already run updateOrderInfo
        // before uploading.
        body.localFile = null
        val completeWorkOrder = ApiClient.api.completeWorkOrder(orderId, body)
        when (completeWorkOrder.result) {
            true -> completedOrderId.value = orderId
            else -> {
                showToastMessage(completeWorkOrder.message)
            }
        }
    }

    /**
     * These three suspend wrappers only reorder arguments for public functions that launch their
     * own coroutine, so each wrapper returns before its request gets a response.
     */
    private suspend fun submitWorkOrderApplyAddPerson(orderId: String,body: WorkOrderApplyAddPerson) =
        submitWorkOrderApplyAddPeople(body, orderId)

    private suspend fun submitWorkOrderApplyClose(orderId: String,body: WorkOrderApplyAddPerson) =
        submitWorkOrderApplyClose(body, orderId)

    private suspend fun submitWorkOrderApplyOther(orderId: String,body: WorkOrderApplyAddPerson) =
        submitWorkOrderApplyComplain(body, orderId)

    /**
     * 工单延期申请
     */
    private suspend fun submitWorkOrderApplyDelay(orderId: String, body: WorkOrderApplyAddPerson) {
        // Unlike the launched submitters, this runs the request inside the caller's coroutine, so
        // applyDelaySuccess is set before the caller resumes.
        body.localFile = null
        val workOrderApplyDelay = ApiClient.api.delayWorkOrder(orderId, body)
        when (workOrderApplyDelay.result) {
            true -> applyDelaySuccess.value = true
            else -> showToastMessage(workOrderApplyDelay.message)
        }
    }

    private suspend fun submitWorkOrderApplyPending(orderId: String, body: WorkOrderApplyAddPerson) {
        submitWorkOrderApplyPending(body, orderId)
    }

    /**
     * Sends the body as given, with no update check and no clearing of localFile.
     */
    private suspend fun submitWorkOrderComplainDoneFeedback(orderId: String,body: WorkOrderComplainDoneFeedBackBody) {
        val complainDoneFeedback = ApiClient.api.feedbackWorkOrder(orderId,body)
        when(complainDoneFeedback.result){
            true -> complainDoneSuccess.value = true
            else -> showToastMessage(complainDoneFeedback.message)
        }
    }

    private suspend fun submitWorkOrderReport(orderId: String, body: WorkOrderReportBody) {

        // localFile is cleared before the update check, so the body leaves this method without
        // local paths whether or not the report is sent.
        body.localFile = null
        if (!updateOrderInfo(orderId)) {
            return
        }
        val workOrderReport = ApiClient.api.reportWorkOrder(orderId, body)
        when (workOrderReport.result) {
            true -> reportedOrderId.value = orderId
            else -> showToastMessage(workOrderReport.message)
        }
    }

    /**
     * Returns true without a request when updateParams is null or needUpdateOrderInfo is false.
     * Otherwise it awaits updateWorkOrder in an async on Dispatchers.Main with handler. On success
     * the flag is cleared on the shared body; on failure it returns false and the flag stays set,
     * so the next action tries again. Example: flag true and the server accepts gives flag false
     * and returns true, and a second call returns true at once.
     */
    internal suspend fun updateOrderInfo(orderId: String): Boolean {
        val updateWorkOrderBody = updateParams.value
        // 是否需要更新信息
        if (updateWorkOrderBody == null || !updateWorkOrderBody.needUpdateOrderInfo) {
            return true
        }
        val async = viewModelScope.async(Dispatchers.Main + handler) {
            updateWorkOrder(orderId)
        }
        when (async.await()) {
            true -> updateParams.value?.needUpdateOrderInfo = false
            else -> {
                return false
            }
        }
        return true
    }

    private suspend fun updateWorkOrder(orderId: String): Boolean {
        // The !! relies on updateOrderInfo having just checked updateParams for null; if the value
        // were null here, this line would throw NullPointerException.
        val updateWorkOrderInfo = ApiClient.api.updateWorkOrder(orderId, updateParams.value!!)
        return when (updateWorkOrderInfo.result) {
            true -> true
            else -> {
                // The failure message is shown on the UI thread only when ActivityUtils.getTopActivity() is non-null. False
                // is returned either way.
                ActivityUtils.getTopActivity()?.runOnUiThread {
                    showResponseMessage(updateWorkOrderInfo)
                }
                false
            }
        }
    }

    private fun showResponseMessage(updateWorkOrderInfo: BaseResponse<*>) {
        showToastMessage(updateWorkOrderInfo.message)

    }

    /**
     * Suspend body for loadWorkOrderDetail: response.data goes to orderDetail only when result is
     * true.
     */
    private suspend fun getWorkOrderDetailCoroutine(orderId: String) {
        val response = ApiClient.api.getWorkOrderDetail(orderId)
        if (response.result) {
            orderDetail.value = response.data
        } else {
            showToastMessage(response.message)
        }
    }

    /**
     * Suspend body for loadOrderRecords: it issues receiveWorkOrder and reports through
     * acceptedOrderId.
     */
    private suspend fun receiveWorkOrderCoroutine(orderId: String) {
        val response = ApiClient.api.receiveWorkOrder(orderId)
        if (response.result) {
            acceptedOrderId.value = orderId
        } else {
            showToastMessage(response.message)
        }
    }

    //获取工单详情
    fun getWorkOrderDetail(orderId: String) {
        // Uses viewModelScope directly with no handler in the context, unlike the async blocks
        // elsewhere, and skips updateOrderInfo.
        viewModelScope.launch {
            val response = ApiClient.api.getWorkOrderDetail(orderId)
            if (response.result) {
                orderDetail.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单接单
    fun receiveWorkOrder(orderId: String) {
        // Accepts without the updateOrderInfo gate that acceptWorkOrder applies.
        viewModelScope.launch {
            val response = ApiClient.api.receiveWorkOrder(orderId)
            if (response.result) {
                acceptedOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单取消挂起
    fun workOrderUnPending(orderId: String, remark: String) {
        viewModelScope.launch {
            // A fresh WorkOrderApplyAddPerson carries only the remark; every other field keeps its
            // default.
            val data = WorkOrderApplyAddPerson()
            data.remark = remark
            val response = ApiClient.api.unPendingWorkOrder(orderId, data)
            if (response.result) {
                deletedOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单暂缓
    fun submitWorkOrderApplyPending(person: WorkOrderApplyAddPerson, orderId: String) {
        // Public and not suspending: it launches its own coroutine and returns at once, so suspend
        // callers cannot wait for pendingWorkOrder.
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.api.pendingWorkOrder(orderId, person)
            if (response.result) {
                reportSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //申请增派人员
    fun submitWorkOrderApplyAddPeople(person: WorkOrderApplyAddPerson, orderId: String) {
        // Same launch shape; a successful addPeople request sets operateEnabled to true.
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.api.addPeople(orderId, person)
            if (response.result) {
                operateEnabled.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单完结
    fun submitWorkOrderApplyClose(person: WorkOrderApplyAddPerson, orderId: String) {
        // Same launch shape; a successful closeWorkOrder request sets completeSuccess.
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.api.closeWorkOrder(orderId, person)
            if (response.result) {
                completeSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //取消延期
    fun workOrderUnDelay(remark: String, orderId: String) {
        viewModelScope.launch {
            // Builds a remark-only body, like workOrderUnPending, for unDelayWorkOrder.
            val data = WorkOrderApplyAddPerson()
            data.remark = remark
            val response = ApiClient.api.unDelayWorkOrder(orderId, data)
            if (response.result) {
                pendingOrderId.value = orderId
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单反馈
    fun submitWorkOrderApplyComplain(person: WorkOrderApplyAddPerson, orderId: String) {
        // Same launch shape; a successful complainWorkOrder request sets applyPendingSuccess.
        viewModelScope.launch {
            person.localFile = null
            val response = ApiClient.api.complainWorkOrder(orderId, person)
            if (response.result) {
                applyPendingSuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //工单转派
    fun ticketOrderFunctionRedeploy(orderId: String, isRedeploy: Boolean, request: TicketOrderFunctionalRedeployRequest) {
        viewModelScope.launch {
            //需要时先执行前置检查，未通过则不提交转派
            if (isRedeploy && !updateOrderInfo(orderId)) {
                return@launch
            }

            // There are two failure paths: result false shows the server message, and result true
            // with data false shows a fixed redeploy-failure toast. Only result and data both true
            // set applyCloseSuccess.
            val response = ApiClient.api.functionalRedeployWorkOrder(orderId, request)
            if (response.result) {
                if (response.data) {
                    applyCloseSuccess.value = true
                } else {
                    showToastMessage("转派失败，请重试")
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    // Uploads the locally picked images and returns their remote paths
    private suspend fun workOrderApplyCloseUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    /**
     * A null localFile maps to an empty list; callers reach these helpers only after checking that
     * localFile is non-empty. Each helper tags the upload as FileBusinessType.TICKET_ORDER.
     */
    private suspend fun arriveWorkOrderUploadImages(body: CompleteWorkOrderBody): List<String> =
        FileUploader.uploadFiles(
            body.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyComplainUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyDelayUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    private suspend fun workOrderApplyPendingUploadImages(person: WorkOrderApplyAddPerson): List<String> =
        FileUploader.uploadFiles(
            person.localFile?.map { File(it) } ?: ArrayList(),
            FileBusinessType.TICKET_ORDER.toString()
        )

    /**
     * With no images it submits at once. Otherwise it uploads in an async on Dispatchers.IO, not
     * Main as the other actions do, and awaits the result right away.
     */
    private suspend fun workOrderApplyComplainContinuation(person: WorkOrderApplyAddPerson, orderId: String) {
        if (person.localFile.isNullOrEmpty()) {
            submitWorkOrderApplyOther(orderId, person)
            return
        }

        val uploadList = viewModelScope.async(Dispatchers.IO + handler) {
            workOrderApplyComplainUploadImages(person)
        }.await()

        if (uploadList.isEmpty()) {
            showToastMessage("上传图片失败，请重试")
            return
        }

        // One getPicData entry holding every uploaded key is appended to the extra items before
        // submitting.
        person.getExtraItems().add(WorkOrderExtraBody.getPicData(uploadList))

        submitWorkOrderApplyOther(orderId, person)
    }

    private suspend fun bindUserHouseFromTicketContinuation(
        id: String,
        areaName: String,
        buildingName: String,
        cellName: String
    ) {
        // The four strings reach bindUserHouse in the order of this method's parameters, not in
        // addHouseMember's order.
        val response = ApiClient.api.bindUserHouse(
            id, areaName, buildingName, cellName
        )
        if (response.result) {
            redeploySuccess.value = true
        } else {
            showToastMessage(response.message)
        }
    }

    /**
     * Shared by loadCanOperate; it reports through transferredOrderId.
     */
    private suspend fun cancelApplyContinuation(id: String) {
        val response = ApiClient.api.cancelApplyWorkOrder(id)
        if (response.result) {
            transferredOrderId.value = id
        } else {
            showToastMessage(response.message)
        }
    }

    /**
     * Same request and same LiveData as cancelApplyContinuation; it serves loadWorkOrderAudit.
     */
    private suspend fun cancelApplyDelayContinuation(id: String) {
        val response = ApiClient.api.cancelApplyWorkOrder(id)
        if (response.result) {
            transferredOrderId.value = id
        } else {
            showToastMessage(response.message)
        }
    }
}
