package com.taltatix.ticket.feature.detail

import android.text.TextUtils
import android.view.View
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import base.frame.core.utils.showConfirmDialog
import base.frame.core.utils.showToast
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.NotifyMaintenanceUnitBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import com.taltatix.ticket.feature.assign.AssignWorkOrderActivity
import com.taltatix.ticket.feature.reserve.TicketReserveArriveActivity
import com.taltatix.ticket.orderrecord.OrderRecordAdapter
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.taltatix.ticket.widget.dialog.BaseApplyDialog
import com.taltatix.ticket.workorder.dialog.ChargeWorkOrderDialog
import com.taltatix.ticket.workorder.dialog.ComplainDoneFeedbackDialog
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog2
import com.taltatix.ticket.workorder.dialog.DelayApplyDialog
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.basecore.util.getCompressDir
import com.pelmeza.basecore.util.isVideo
import com.pelmeza.basecore.widget.LoadingDialog
import com.xiaojinzi.component.anno.RouterAnno
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity :
        BindingActivity<WorkOrderDetailBinding>(),
        View.OnClickListener {

    private var timeLineAdapter: OrderRecordAdapter? = null
    private var adapter: WorkOrderPicAdapter? = null

    private var selectedDefect: DefectVo? = null

    private var dirty: Boolean = false

    /** 完成工单 */
    private var completeDialog: CompleteWorkOrderDialog2? = null

    /** 通知维保 */
    private var notifyMaintenanceDialog: MaintenanceUnitDialog? = null

    /**
     * Holds the dialog opened by the addPerson action.
     */
    private var acceptDialog: AddPersonDialog? = null

    /**
     * Holds the dialog opened by the chargeOrder action.
     */
    private var feedbackDialog: ChargeWorkOrderDialog? = null

    /**
     * Holds the dialog opened by the workOrderApply action.
     */
    private var reassignDialog: WorkOrderApplyDialog? = null

    /** 工单加派*/
    private var complainDialog: WorkOrderAddPersonDialog? = null

    /** 工时申请 */
    private var assignDialog: WorkTimeApplyDialog? = null

    /** 延期申请 */
    private var completeDialog2: DelayApplyDialog? = null

    private var confirmDialog: WorkOrderCompleteDialog? = null

    /**
     * Holds the dialog opened by the reportOrder action.
     */
    private var postponeDialog: WorkOrderReportDialog? = null

    /** 取消延期说明、解挂说明的输入弹窗 */
    private var contentAdapter: TextInputDialog? = null

    /** 投诉申请完成反馈 */
    private var complainDoneDialog: ComplainDoneFeedbackDialog? = null

    /** 前往预约的提示弹窗 */
    private var alertDialog: ConfirmDialog3? = null

    companion object
    /**
     * Dispatches on the visible action label, compared against string resources, so a label must
     * equal its resource text exactly. Unmatched labels are ignored.
     */
    private fun handleAction(action: String) {
        if (TextUtils.isEmpty(action)) return
        if (action == getString(TicketStrings.assignOrder)) {
            getOrderId()?.let {
                AssignWorkOrderActivity.start(this, it)
            }
        } else if (action == getString(TicketStrings.arrive)) {
            // The confirm button re-enters handleAction with the reserveArrive label. Skip only
            // closes the prompt.
            alertDialog = ConfirmDialog3(
                    "",
                    "若无预约，可直接跳过，进入工单到场环节！",
                    "继续预约",
                    confirmTextColor = ColorIds.confirmText,
                    cancelText = "跳过",
                    confirmListener = View.OnClickListener { handleAction(getString(TicketStrings.reserveArrive)) },
                    cancelListener = View.OnClickListener { alertDialog?.dismiss() },
            )
            alertDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.reserveArrive)) {
            //前往预约
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                // Missing project, informant or phone values are passed as empty strings rather
                // than blocking navigation.
                val projectId = getProjectId() ?: ""
                val contract = it.informant ?: ""
                val phone = it.phone ?: ""
                TicketReserveArriveActivity.start(this, projectId, contract, phone, true)
                // Closes the arrive prompt, if one is open, after the reserve screen is started.
                alertDialog?.dismiss()
            }
        } else if (action == getString(TicketStrings.editDetail)) {
            editOrderDetail()
        } else if (action == getString(TicketStrings.reportOrder)) {
            postponeDialog = WorkOrderReportDialog(object : WorkOrderReportDialog.ReportCallback {
                override fun onSubmit(body: WorkOrderReportBody) {
                    // Without an order id the submit is silently dropped.
                    val orderId = getOrderId() ?: return
                    body.orderId = orderId
                    viewModel.submitReport(orderId, body)
                }
            })
            postponeDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.acceptOrder)) {
            val orderId = getOrderId() ?: return
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                // Status is compared as a string against the enum code. An order already in ACCEPT
                // is taken only when canOperate() allows it. Any other status calls acceptOrder
                // without that check.
                if (TextUtils.equals(it.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                    if (canOperate()) {
                        viewModel.takeOrder(orderId)
                    }
                } else {
                    viewModel.acceptOrder(orderId)
                }
            }

        } else if (action == getString(TicketStrings.notifyMaintenanceUnit)) {
            // 通知维保人员

            if (!canOperate()) {
                return
            }
            val projectId = viewModel.getOrderDetail().value?.orderVo?.projectId ?: ""
            val communityId = viewModel.getOrderDetail().value?.orderVo?.communityId ?: ""
            // The dialog is prefilled from the pending update body, so a unit picked earlier is
            // shown again.
            val maintenanceUnitId = viewModel.getUpdateBody().value?.maintenanceUnitId ?: ""
            val maintenanceUnitName = viewModel.getUpdateBody().value?.maintenanceUnitName ?: ""
            notifyMaintenanceDialog = MaintenanceUnitDialog(projectId, communityId, maintenanceUnitId, maintenanceUnitName, object : MaintenanceUnitDialog.MaintenanceUnitSubmitListener {
                override fun onSubmit(body: NotifyMaintenanceUnitBody) {
                    val orderId = getOrderId() ?: return
                    // Writes the chosen unit into the update body and flags needUpdateOrderInfo
                    // before notifying, so the order info can be updated with the new unit. If the
                    // update body has no value, these writes are skipped but the notify call still
                    // runs.
                    viewModel.getUpdateBody().value?.maintenanceUnitId = body.maintenanceUnitId
                    viewModel.getUpdateBody().value?.maintenanceUnitName = body.maintenanceUnitName
                    viewModel.getUpdateBody().value?.needUpdateOrderInfo = true
                    viewModel.notifyMaintenanceUnit(orderId, body)
                }

            })
            notifyMaintenanceDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.completeOrder)) {
            // 工单完成
            completeDialog = CompleteWorkOrderDialog2(2,object : CompleteWorkOrderDialog2.OnSubmitListener {
                override fun onSubmit(body: CompleteWorkOrderBody) {
                    val orderId = getOrderId() ?: return
                    viewModel.completeOrder(orderId, body, true)
                }
            })
            completeDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.editOrderType)) {
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                // Only when showEditOrderTypeInfo() is true is canOperate() required, and true is
                // passed to the editor. Otherwise the editor opens with false and no permission
                // check.
                if (it.showEditOrderTypeInfo()) {
                    if (!canOperate()) {
                        return
                    }
                    if (it.isFunctionalTicket) {
                        editFunctionalType(true)
                    } else {
                        editOrderType(true, it?.projectId ?: "")
                    }
                } else {
                    if (it.isFunctionalTicket) {
                        editFunctionalType(false)
                    } else {
                        editOrderType(false, it?.projectId ?: "")
                    }
                }
            }

        } else if (action == getString(TicketStrings.addPerson)) {
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                val projectId = it.projectId ?: ""
                acceptDialog = AddPersonDialog(projectId, object : BaseApplyDialog.WorkOrderApplyAddPersonCallback {
                    override fun onSubmit(body: WorkOrderApplyAddPerson) {
                        val orderId = getOrderId() ?: return
                        val localFile = body.localFile
                        // With no attachments the request is sent directly. Otherwise localFile is
                        // replaced by the prepared absolute paths before sending. The apply,
                        // dispatch, work-time, delay and feedback dialogs below follow the same
                        // pattern.
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.submitAddPerson(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.submitAddPerson(orderId, body)
                                }
                            }
                        }
                    }
                })
                acceptDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.chargeOrder)) {
            feedbackDialog = ChargeWorkOrderDialog(WorkOrderDetailCallback())
            feedbackDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workOrderApply)) {

            reassignDialog = WorkOrderApplyDialog(object : BaseApplyDialog.WorkOrderApplyAddPersonCallback {
                override fun onSubmit(body: WorkOrderApplyAddPerson) {
                    val orderId = getOrderId() ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.submitWorkOrderApply(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.submitWorkOrderApply(orderId, body)
                            }
                        }
                    }
                }
            })
            reassignDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workOrderAddPerson)) {
            //工单加派
            complainDialog = WorkOrderAddPersonDialog(object : BaseApplyDialog.WorkOrderApplyAddPersonCallback {
                override fun onSubmit(body: WorkOrderApplyAddPerson) {
                    val orderId = getOrderId() ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.submitWorkOrderAddPerson(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.submitWorkOrderAddPerson(orderId, body)
                            }
                        }
                    }
                }
            })
            complainDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workTimeApply)) {
            // 工时申请
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                val isCalculateWorkHour = it.changeHourShow()
                // A missing weight is passed to the dialog as an empty string.
                val weight = it.weight ?: ""
                assignDialog = WorkTimeApplyDialog(isCalculateWorkHour, weight, object : BaseApplyDialog.WorkOrderApplyAddPersonCallback {
                    override fun onSubmit(body: WorkOrderApplyAddPerson) {
                        val orderId = getOrderId() ?: return
                        val localFile = body.localFile
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.submitWorkTimeApply(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.submitWorkTimeApply(orderId, body)
                                }
                            }
                        }
                    }
                })
                assignDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.delayApply)) {
            // 延期申请
            val workOrderDetail = viewModel.getOrderDetail().value
            workOrderDetail?.orderVo?.let {
                completeDialog2 = DelayApplyDialog(it.orderId, it.isCustomTicket, object : DelayApplyDialog.DelayApplyListener {
                    override fun onSubmit(body: WorkOrderApplyAddPerson) {
                        val orderId = getOrderId() ?: return
                        val localFile = body.localFile
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.submitDelayApply(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.submitDelayApply(orderId, body)
                                }
                            }
                        }
                    }
                })
                completeDialog2?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.complainDone)) {
            confirmComplainDone()
        } else if (action == getString(TicketStrings.cancelApply) || action == getString(TicketStrings.revokeApply)) {
            showConfirmDialog(this, "确定取消申请?") {
                val workOrderDetail = viewModel.getOrderDetail().value
                workOrderDetail?.orderVo?.let {
                    // An order in DELAY_AUDIT cancels the delay request. Any other status cancels
                    // the generic application. A missing order id is sent as an empty string.
                    if (TextUtils.equals(it.orderStatus.value, WorkOrderStatusEnum.DELAY_AUDIT.code.toString())) {
                        viewModel.cancelDelayApply(getOrderId() ?: "")
                    } else {
                        viewModel.cancelApply(getOrderId() ?: "")
                    }
                }
            }
        } else if (action == getString(TicketStrings.cancelWorkTimeAppeal)) {
            //取消工时申诉
            showConfirmDialog(this, "确定取消工时申诉?") {
                val workOrderDetail = viewModel.getOrderDetail().value
                workOrderDetail?.orderVo?.let {
                    // Work-time appeals are cancelled through the generic cancelApply, and only
                    // once the order detail has loaded.
                    viewModel.cancelApply(getOrderId() ?: "")
                }
            }


        } else if (action == getString(TicketStrings.cancelDelay)) {
            //延期取消申请

            contentAdapter = TextInputDialog("取消延期说明", "请填写取消延期说明", object : TextInputDialog.InputCallback {
                override fun onInput(inputString: String) {
                    // The typed explanation is passed as entered, with an empty string for a
                    // missing order id.
                    viewModel.cancelDelay(getOrderId() ?: "", inputString)
                }
            })
            contentAdapter?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.releaseSuspend)) {
            //解挂说明
            contentAdapter = TextInputDialog("解挂说明", "请填写解挂说明", object : TextInputDialog.InputCallback {
                override fun onInput(inputString: String) {
                    viewModel.releaseSuspend(getOrderId() ?: "", inputString)
                }
            })
            contentAdapter?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.complainDoneFeedback)) {
            //提交投诉完成反馈
            complainDoneDialog = ComplainDoneFeedbackDialog(object : ComplainDoneFeedbackDialog.ComplainDoneListener {
                override fun onSubmit(body: WorkOrderComplainDoneFeedBackBody) {
                    val orderId = getOrderId() ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.submitComplainDoneFeedback(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.submitComplainDoneFeedback(orderId, body)
                            }
                        }
                    }
                }
            })
            complainDoneDialog?.show(supportFragmentManager)
        }
    }

    /**
     * Splits the local paths into videos and images, compresses the images, prepares the videos
     * and returns the absolute paths of the resulting files (images first, then videos).
     */
    private fun prepareLocalFiles(paths: List<String>, onResult: (ArrayList<String>) -> Unit) {
        // Converts the prepared Files to absolute paths in an ArrayList, the form assigned back to
        // body.localFile.
        val onFiles: (List<File>) -> Unit = { files ->
            onResult(files.mapTo(ArrayList(files.size)) { it.absolutePath })
        }
        // An empty list is answered synchronously with an empty result, so the caller still
        // submits.
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        val videos = paths.filter { isVideo(it) }
        val images = paths.filter { !isVideo(it) }
        if (videos.isNotEmpty()) {
            if (images.isEmpty()) {
                prepareVideos(videos, onFiles)
            } else {
                // Videos are prepared after the images finish, so the combined list always has
                // images before videos.
                compressImages(images) { imageFiles ->
                    prepareVideos(videos) { videoFiles ->
                        val allFiles = ArrayList<File>()
                        allFiles.addAll(imageFiles)
                        allFiles.addAll(videoFiles)
                        onFiles(allFiles)
                    }
                }
            }
        } else {
            compressImages(images, onFiles)
        }
    }

    /** Compresses the valid image files with Luban; paths that are videos are handed to [prepareVideos]. */
    private fun compressImages(paths: List<String>, onFiles: (List<File>) -> Unit) {
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        // Only the first path is checked, so the whole list goes to one branch.
        if (!isVideo(paths[0])) {
            val compressedFiles = ArrayList<File>()
            // Drops empty strings and paths that are not existing regular files, so the expected
            // count matches what Luban is actually given.
            val validPaths = paths.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
            // No valid image means only a toast is shown. onFiles is not called, so the pending
            // submit does not happen.
            if (validPaths.isEmpty()) {
                showToast("压缩图片失败，请检查图片是否有效")
            } else {
                Luban.with(this)
                        .ignoreBy(300)
                        .load(validPaths)
                        .setTargetDir(getCompressDir(this).absolutePath)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File) {
                                compressedFiles.add(file)
                                // Fires onFiles once, when the success count equals
                                // validPaths.size rather than paths.size. For example, 3 paths
                                // with one missing file wait for 2 successes. Files are listed in
                                // the order onSuccess is called, not input order.
                                if (compressedFiles.size == validPaths.size) {
                                    onFiles(compressedFiles)
                                }
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
                        .launch()
            }
        } else {
            prepareVideos(paths, onFiles)
        }
    }

    /** Prepares the video files on background threads while a loading dialog is shown. */
    private fun prepareVideos(paths: List<String>, onFiles: (List<File>) -> Unit) {
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        if (isVideo(paths[0])) {
            val videoFiles = ArrayList<File>()
            // Shown before any thread starts and dismissed only by the last one, covering the
            // whole batch.
            val loadingDialog = LoadingDialog(this)
            loadingDialog.show()
            for (path in paths) {
                Thread {
                    val file = File(path)
                    // Worker threads append concurrently, so adding and checking the size share
                    // one lock. Only the thread whose add brings the size to paths.size posts the
                    // result. onFiles therefore runs once, on the UI thread, after the loading
                    // dialog is dismissed. The list is in thread completion order.
                    synchronized(videoFiles) {
                        videoFiles.add(file)
                        if (videoFiles.size == paths.size) {
                            runOnUiThread {
                                loadingDialog.dismiss()
                                onFiles(videoFiles)
                            }
                        }
                    }
                }.start()
            }
        } else {
            // The first path is not a video, so the paths are wrapped as Files without checking
            // that they exist.
            onFiles(paths.map { File(it) })
        }
    }

}
