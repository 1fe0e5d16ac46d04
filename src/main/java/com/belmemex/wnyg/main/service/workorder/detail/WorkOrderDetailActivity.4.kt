/*
 * Turns each order-action label picked on the work-order detail screen into the matching dialog,
 * screen launch or view-model request. onActionSelected is the single entry point: it compares the
 * label against string resources in a fixed order and acts on the first match. Most branches read
 * the loaded order from viewModel.detailLiveData and the id from getOrderId(), and quietly do
 * nothing when either is missing. Six attachment-bearing actions share one media pipeline:
 * selected paths are split into videos and images, images are compressed with Luban, videos are
 * gathered on worker threads, and the final absolute paths are written back into the request body
 * before the view-model call.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderStatusEnum
import com.belmemex.wnyg.entity.request.CompleteWorkOrderBody
import com.belmemex.wnyg.entity.request.NotifyMaintenanceUnitBody
import com.belmemex.wnyg.entity.request.WorkOrderApplyAddPerson
import com.belmemex.wnyg.entity.request.WorkOrderComplainDoneFeedBackBody
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.showConfirmDialog
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.belmemex.wnyg.main.service.order.action.ApplyAddPersonCallback
import com.belmemex.wnyg.main.service.order.action.AttachFileDialog
import com.belmemex.wnyg.main.service.order.action.AttachPhotoDialog
import com.belmemex.wnyg.main.service.order.action.ChangeHourDialog
import com.belmemex.wnyg.main.service.order.action.ComplainFeedbackDialog
import com.belmemex.wnyg.main.service.order.action.CompleteDialog
import com.belmemex.wnyg.main.service.rental.housesource.ContactDialog
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.belmemex.wnyg.main.service.order.action.OrderActionHandler
import com.belmemex.wnyg.main.service.order.action.OrderInfoView
import com.belmemex.wnyg.main.service.order.action.OrderStatusPresenter
import com.belmemex.wnyg.main.service.order.action.TimelineAdapter
import com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog
import com.belmemex.wnyg.main.service.order.model.OrderActionViewModel
import com.belmemex.wnyg.main.service.workorder.assign.AssignWorkOrderActivity
import com.belmemex.wnyg.main.service.workorder.reserve.TicketReserveArriveActivity
import com.belmemex.wnyg.widget.dialog.MessageDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Detail screen for one work order; it also implements View.OnClickListener. Each dialog field is
 * overwritten every time its action runs, so it only ever points at the most recently opened
 * instance. The two view models are resolved through Koin and hold the loaded order detail plus
 * every network request this class triggers.
 */
class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {
    companion object {
        /**
         * The order id is stored under the "key_id" extra and the flag under "type". isNeedSign
         * defaults to false, so callers that omit it still send an explicit false extra rather
         * than leaving it absent.
         */
        fun start(context: Context, orderId: String, isNeedSign: Boolean = false) {
            val intent = Intent(context, WorkOrderDetailActivity::class.java)
            intent.putExtra("key_id", orderId)
            intent.putExtra("type", isNeedSign)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the reserve prompt built in the reserve branch. The transfer branch calls dismiss on
     * whatever is held here, so if this field is reassigned elsewhere, that dismissal reaches a
     * different dialog.
     */
    private var dialog: MessageDialog?=null
    /**
     * Set by the complete-alert branch; a second tap builds a new CompleteDialog and this
     * reference moves to it.
     */
    private var completeDialog: CompleteDialog? = null
    /**
     * Replaced on every maintenance-unit action. The dialog is built with the currently stored
     * unit id and name, so reopening it shows the last choice written back into
     * updateBodyLiveData.
     */
    private var maintenanceUnitDialog: MaintenanceUnitDialog? = null
    private var itemAdapter: TimelineAdapter? = null
    /**
     * Assigned through also{} in the transfer-alert branch just before show, so the show call
     * always acts on the instance created in that same tap.
     */
    private var addPersonDialog: AddPersonDialog? = null
    /**
     * Set in the status-alert branch and shown at once; it receives a new WorkOrderDetailCallback
     * each time.
     */
    private var optionDialog: OrderStatusPresenter? = null
    /**
     * Attach-photo dialog; its confirm runs the media pipeline and ends in viewModel.addAssistant.
     */
    private var attachPhotoDialog: AttachPhotoDialog? = null
    /**
     * Attach-file dialog; its confirm runs the media pipeline and ends in viewModel.addPerson.
     */
    private var attachFileDialog: AttachFileDialog? = null
    /**
     * Only assigned when the order detail is loaded, because its constructor needs values read
     * from orderVo.
     */
    private var changeHourDialog: ChangeHourDialog? = null
    /**
     * Holds an OrderInfoView, whose confirm ends in viewModel.updateOrderInfo, despite the field's
     * name.
     */
    private var cancelDialog: OrderInfoView? = null
    /**
     * Holds the WorkOrderReportDialog opened by the evaluation action; the confirm sends
     * reportOrder.
     */
    private var rateAdapter: WorkOrderReportDialog? = null
    /**
     * Shared by the cancel-delay and unhang branches; whichever ran last owns this reference.
     */
    private var actionHandler: OrderActionHandler? = null
    /**
     * Complaint-feedback dialog; its confirm runs the media pipeline and ends in
     * viewModel.feedback.
     */
    private var complainFeedbackDialog: ComplainFeedbackDialog? = null
    private var contactDialog: ContactDialog? = null
    /**
     * Koin's viewModel() delegate resolves lazily on first access and is scoped to this activity.
     * Every request sent here and the loaded detail read here go through this one instance.
     */
    private val viewModel: WorkOrderDetailViewModel by viewModel()
    private val orderActionViewModel: OrderActionViewModel by viewModel()

    /**
     * Compares the label against localized string resources in a fixed order, and only the first
     * match acts. Actions needing the order id or the loaded orderVo silently skip when those are
     * absent. Some branches call validateSubmit first and return from the whole method when it
     * fails, so no dialog opens and no request is sent.
     */
    private fun onActionSelected(action: String?) {
        // TextUtils.isEmpty is true for both null and "", so either returns before any getString
        // lookup or comparison is made.
        if (TextUtils.isEmpty(action)) {
            return
        }
        // Each test calls getString again, so labels are matched against the strings of the
        // current locale. For example, a label equal to the assign string opens the assign screen,
        // and no later branch is evaluated.
        if (action == getString(R.string.wo_detail_order_action_option_assign)) {
            // Without an order id the assign screen is not opened and nothing else happens.
            getOrderId()?.let { orderId ->
                AssignWorkOrderActivity.start(this, orderId)
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_reserve)) {
            // The message tells the user that without an appointment they can skip straight to the
            // order's arrival step; the button texts read "continue booking" and "skip". The last
            // two arguments route clicks to cancelTicketReserve and openReserveArrive, and
            // R.drawable.bg_round_blue_6dp is passed as a background resource.
            val m: MessageDialog? = MessageDialog(
                "", "若无预约，可直接跳过，进入工单到场环节！", "继续预约",
                 null, null, R.drawable.bg_round_blue_6dp, null, null, "跳过",
                View.OnClickListener { v: View -> cancelTicketReserve(v) },
                View.OnClickListener { v: View -> openReserveArrive(v) })
            // Stored in the field before show so the transfer branch can later dismiss this same
            // prompt.
            dialog = m
            dialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_transfer)) {
           // Runs only when orderVo is loaded. The id comes from getOrderIdArg(), and informant
           // and phone are each replaced by an empty string when null, so the arrive screen never
           // receives null for these three values.
           viewModel.detailLiveData.value?.orderVo?.let { orderVo->
               TicketReserveArriveActivity.start(this@WorkOrderDetailActivity, getOrderIdArg() ?: "", orderVo.informant ?: "", orderVo.phone ?: "", true)
               // Closes the held reserve prompt, if any, after the arrive screen is launched; when
               // the field is null this call does nothing.
               dialog?.dismiss()
           }
        } else if (action == getString(R.string.wo_detail_order_action_option_complete)) {
            // Completion is fully delegated; this branch adds no checks of its own.
            completeWorkOrder()
        } else if (action == getString(R.string.wo_detail_order_action_option_evaluation)) {
            // On confirm the order id is written into the body and also passed as a separate
            // argument, so reportOrder gets it both ways. Without an id, nothing is sent.
            rateAdapter = WorkOrderReportDialog(object : WorkOrderReportDialog.Listener {
                override fun onConfirm(body: WorkOrderReportBody) {
                    getOrderId()?.let { orderId ->
                        body.orderId = orderId
                        viewModel.reportOrder(orderId, body)
                    }
                }
            })
            rateAdapter?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_confirm)) {
            // The status decides between two requests. A status value equal to the string form of
            // WorkOrderStatusEnum.ACCEPT's code goes to acceptOrder, and only after validateSubmit
            // passes. Any other status, including a null value, goes straight to confirmOrder
            // without validation.
            getOrderId()?.let { orderId->
                val order = viewModel.detailLiveData.value
                order?.orderVo?.let { orderVo->
                    if (TextUtils.equals(orderVo.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                        // A failed validation leaves onActionSelected entirely, so acceptOrder is
                        // never reached for this tap.
                        if(!validateSubmit()){
                            return
                        }
                        viewModel.acceptOrder(orderId)
                    }else {
                        // This path has no validateSubmit call; confirmation is sent as soon as
                        // the id and orderVo exist.
                        viewModel.confirmOrder(orderId)
                    }
                }
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_maintain_unit)) {
            // Validation comes before the dialog is built, so a failing check means the picker
            // never appears.
            if(!validateSubmit()){
                return
            }
            // Project and community ids default to empty strings when the detail is not loaded.
            // The stored unit id and name let the dialog preselect the last choice, and also
            // default to empty strings.
            maintenanceUnitDialog = MaintenanceUnitDialog(
                viewModel.detailLiveData.value?.orderVo?.projectId ?: "",
                viewModel.detailLiveData.value?.orderVo?.communityId ?: "",
                viewModel.updateBodyLiveData.value?.maintenanceUnitId ?: "",
                viewModel.updateBodyLiveData.value?.maintenanceUnitName ?: "",
                object : MaintenanceUnitDialog.Listener {
                    override fun onConfirm(body: NotifyMaintenanceUnitBody) {
                        getOrderId()?.let { orderId->
                            //更新本地的单位信息
                            viewModel.updateBodyLiveData.value?.maintenanceUnitId = body.maintenanceUnitId
                            viewModel.updateBodyLiveData.value?.maintenanceUnitName = body.maintenanceUnitName
                            // These fields are set on the object the LiveData already holds; no
                            // new value is posted, so this alone notifies no observer. The flag
                            // marks that order info needs updating.
                            viewModel.updateBodyLiveData.value?.needUpdateOrderInfo = true
                            // The request is sent after the local copy is updated, so the stored
                            // unit reflects the user's choice whatever the request returns.
                            viewModel.notifyMaintenanceUnit(orderId, body)
                        }
                    }
                })
            maintenanceUnitDialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_complete_alert)) {
            // The first constructor argument is passed as the literal 2. The confirm sends
            // completeOrder with a trailing true, unlike the plain complete branch, which goes
            // through completeWorkOrder.
            completeDialog = CompleteDialog(2,object : CompleteDialog.Listener {
                override fun onConfirm(body: CompleteWorkOrderBody) {
                    getOrderId()?.let { orderId->
                        viewModel.completeOrder(orderId, body, true)
                    }

                }
            })
            completeDialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_edit)) {
            // Example: if showEditOrderTypeInfo() is true for a functional ticket, the code
            // validates and then calls showRedeployDialog(true). If it is false for a
            // non-functional ticket, it calls showTransferDialog(false, projectId) without
            // validation. The boolean passed on always equals the result of
            // showEditOrderTypeInfo().
            viewModel.detailLiveData.value?.orderVo?.let { orderVo->
                if(orderVo.showEditOrderTypeInfo()){
                    // Only the editable-type path validates; a failure returns from
                    // onActionSelected before either dialog opens.
                    if(!validateSubmit()){
                        return
                    }
                    if (orderVo.isFunctionalTicket()) {
                        showRedeployDialog(true)
                    }else{
                        // A null projectId becomes an empty string, so showTransferDialog never
                        // receives null.
                        val projectId = orderVo.projectId ?: ""
                        showTransferDialog(true, projectId)
                    }
                }else{
                    if (orderVo.isFunctionalTicket()) {
                        showRedeployDialog(false)
                    }else{
                        val projectId = orderVo.projectId ?: ""
                        showTransferDialog(false, projectId)
                    }
                }
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_transfer_alert)) {
            // Without a loaded orderVo there is no project id, so the transfer dialog is not
            // offered at all.
            viewModel.detailLiveData.value?.orderVo?.let { orderVo->
                val projectId = orderVo.projectId ?: ""

                // AddPersonDialog is scoped by project id. Its confirm runs the shared media
                // pipeline and finishes in viewModel.transferOrder with the final list of absolute
                // paths written into body.localFile.
                AddPersonDialog(projectId,
                    object : ApplyAddPersonCallback.Listener {
                        // The body is mutated in place: localFile is replaced by the processed
                        // paths before sending. If no order id is available, the whole confirm is
                        // dropped and no files are processed.
                        override fun onConfirm(body: WorkOrderApplyAddPerson) {
                            getOrderId()?.let { orderId ->
                                if (body.localFile.isNullOrEmpty()) {
                                    // A null or empty attachment list skips all media handling,
                                    // and the body is sent exactly as the dialog produced it.
                                    viewModel.transferOrder(orderId, body)
                                } else {
                                    body.localFile?.let { localFiles ->
                                        if (localFiles.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.transferOrder(orderId, body)
                                        } else {
                                            // videos are handled on worker threads, images are compressed with Luban
                                            val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                            // Every path that isVideo rejects counts as an image,
                                            // so any other file type also goes through the image
                                            // compression path. Example: for [a.jpg, b.mp4,
                                            // c.png], with isVideo true only for b.mp4, videoList
                                            // is [b.mp4] and imageList is [a.jpg, c.png].
                                            val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                            // With at least one video, the next test picks between
                                            // video-only and mixed selections. A selection with no
                                            // videos goes to the images-only path further down.
                                            if (videoList.isNotEmpty()) {
                                                // Video-only selection: nothing is compressed, and
                                                // each path is collected on its own worker thread
                                                // before one request is sent.
                                                if (imageList.isEmpty()) {
                                                    if (videoList.isEmpty()) {
                                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        // Shared across all worker threads; every access
                                                        // inside the threads goes through synchronized on
                                                        // this list.
                                                        val compressedVideos = ArrayList<File>()
                                                        // The loading dialog stays up until the last worker
                                                        // posts back to the UI thread, where it is
                                                        // dismissed.
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        // Starts one plain Thread per video. With three
                                                        // videos, three threads run and all append to the
                                                        // same list.
                                                        for (path in videoList) {
                                                            Thread {
                                                                // The add and the size check happen under one lock,
                                                                // so exactly one thread sees the count reach
                                                                // videoList.size. Example: three threads make the
                                                                // sizes 1, 2 and 3, and only the thread that
                                                                // produced 3 gets done = true.
                                                                val done = synchronized(compressedVideos) {
                                                                    // File(path) wraps the selected path unchanged; no
                                                                    // new file is written, so the path sent is the
                                                                    // original path made absolute.
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                // Only the thread that completed the set posts to
                                                                // the UI thread, so transferOrder runs once per
                                                                // confirm.
                                                                if (done) {
                                                                    // runOnUiThread posts from the worker thread, so
                                                                    // dismissing the dialog and calling the view model
                                                                    // both happen on the main thread.
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        // The list order follows the order in which the
                                                                        // threads took the lock, which can differ from the
                                                                        // order of selection.
                                                                        body.localFile = compressedVideos.map { it.absolutePath }
                                                                        viewModel.transferOrder(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.transferOrder(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    }
                                                } else if (!MediaUtils.isVideo(imageList[0])) {
                                                    // Collects Luban's output files; the request waits
                                                    // until this count equals the number of valid
                                                    // images.
                                                    val compressedImages = ArrayList<File>()
                                                    // Keeps only non-empty paths that name an existing
                                                    // regular file. Example: for [x.jpg present, "",
                                                    // y.png missing], only x.jpg remains, so one
                                                    // compressed image plus the videos are sent.
                                                    val validImages = imageList.filterTo(ArrayList()) {
                                                        !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                    }
                                                    // If no image survives the filter, only a toast is
                                                    // shown and nothing is sent, not even the videos.
                                                    if (validImages.isEmpty()) {
                                                        ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                    } else {
                                                        // Luban writes its output into
                                                        // MediaUtils.getCompressDir. ignoreBy(300) sets the
                                                        // size threshold, in kilobytes, below which Luban
                                                        // keeps a file as it is instead of re-encoding it.
                                                        Luban.with(this@WorkOrderDetailActivity)
                                                            .ignoreBy(300)
                                                            .load(validImages)
                                                            .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                            .setCompressListener(object : OnCompressListener {
                                                                override fun onStart() {
                                                                }

                                                                // Luban calls this once for each file it finishes;
                                                                // the compressed files arrive in completion order.
                                                                override fun onSuccess(file: File) {
                                                                    compressedImages.add(file)
                                                                    // The request goes out only on the callback that
                                                                    // brings the count to validImages.size. With two
                                                                    // valid images, the second success sends it.
                                                                    if (compressedImages.size == validImages.size) {
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(compressedImages)
                                                                        // Videos follow all compressed images in the merged
                                                                        // list, in their selection order, as raw paths.
                                                                        mergedFiles.addAll(videoList.map { File(it) })
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.transferOrder(orderId, body)
                                                                    }
                                                                }

                                                                // A failed image keeps the count below
                                                                // validImages.size, so the request for this
                                                                // selection is never sent and a toast is shown.
                                                                override fun onError(e: Throwable) {
                                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                                }
                                                            })
                                                            .launch()
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.transferOrder(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    }
                                                } else if (MediaUtils.isVideo(imageList[0])) {
                                                    val compressedImages = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in imageList) {
                                                        Thread {
                                                            val done = synchronized(compressedImages) {
                                                                compressedImages.add(File(path))
                                                                compressedImages.size == imageList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.transferOrder(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val imageFiles = imageList.map { File(it) }
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.transferOrder(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.transferOrder(orderId, body)
                                                    }
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.transferOrder(orderId, body)
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Images-only selection: the same
                                                // filter-then-compress flow as the mixed case, but
                                                // the result holds only compressed images.
                                                val compressedImages = ArrayList<File>()
                                                // The same validity filter as the mixed case; empty,
                                                // missing or non-file paths are dropped before
                                                // compression and never reach the request.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // When every selected path fails the filter, the
                                                // user sees the compression-failure toast and no
                                                // request is made.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Output goes to the app's compress directory, and
                                                    // files under the 300 KB threshold are left
                                                    // uncompressed by Luban.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Appends each finished file; transferOrder is sent
                                                            // only after the last expected success.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // Example: three valid images send the request on
                                                                // the third onSuccess. Earlier callbacks only add to
                                                                // the list.
                                                                if (compressedImages.size == validImages.size) {
                                                                    // The paths sent are Luban's output files, not the
                                                                    // originally selected paths.
                                                                    body.localFile = compressedImages.map { it.absolutePath }
                                                                    viewModel.transferOrder(orderId, body)
                                                                }
                                                            }

                                                            // A single failure keeps the success count below
                                                            // validImages.size, so the request never goes out
                                                            // for this selection; the toast tells the user why.
                                                            override fun onError(e: Throwable) {
                                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.transferOrder(orderId, body)
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.transferOrder(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                body.localFile = imageFiles.map { it.absolutePath }
                                                viewModel.transferOrder(orderId, body)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }).also{
                        // also{} stores the new dialog in the field before show, so the show call
                        // below acts on it.
                        addPersonDialog = it
                    }
                // Shown only when orderVo was present, since the whole dialog is built inside that
                // let block.
                addPersonDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_status_alert)) {
            // A new presenter with a new WorkOrderDetailCallback is created on every tap of the
            // status action.
            optionDialog = OrderStatusPresenter(
                WorkOrderDetailCallback()
            )
            optionDialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_welcome_alert)) {
            // AttachPhotoDialog runs the same media pipeline as the transfer dialog, but every
            // path ends in viewModel.addAssistant.
            attachPhotoDialog = AttachPhotoDialog(
                object : ApplyAddPersonCallback.Listener {
                    // The body is rewritten in place with processed paths before sending; without
                    // an order id the confirm does nothing at all.
                    override fun onConfirm(body: WorkOrderApplyAddPerson) {
                        getOrderId()?.let { orderId ->
                            if (body.localFile.isNullOrEmpty()) {
                                // Null or empty attachments are sent unchanged, with no loading
                                // dialog and no compression.
                                viewModel.addAssistant(orderId, body)
                            } else {
                                body.localFile?.let { localFiles ->
                                    if (localFiles.isEmpty()) {
                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                        viewModel.addAssistant(orderId, body)
                                    } else {
                                        // videos are handled on worker threads, images are compressed with Luban
                                        val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                        // Non-video paths of any kind are treated as images, so
                                        // they face the image validity filter and compression.
                                        val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                        // At least one video: the code below separates video-only
                                        // from mixed selections.
                                        if (videoList.isNotEmpty()) {
                                            // Video-only case for addAssistant: the paths are
                                            // gathered on worker threads without compression.
                                            if (imageList.isEmpty()) {
                                                if (videoList.isEmpty()) {
                                                    body.localFile = ArrayList<File>().map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    // Filled by the worker threads under its own lock;
                                                    // it is read on the UI thread only after the last
                                                    // add.
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    // One thread per video path; every thread appends to
                                                    // compressedVideos and checks the count.
                                                    for (path in videoList) {
                                                        Thread {
                                                            // The lock makes the append and the count comparison
                                                            // atomic, so exactly one thread finds the list full.
                                                            // With two videos, only the second append returns
                                                            // true.
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            // Threads that did not complete the set end without
                                                            // touching the UI.
                                                            if (done) {
                                                                // Back on the main thread, the loading dialog closes
                                                                // and the single addAssistant call is made.
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    // Absolute forms of the selected video paths, in
                                                                    // thread completion order.
                                                                    body.localFile = compressedVideos.map { it.absolutePath }
                                                                    viewModel.addAssistant(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addAssistant(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                }
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Luban's outputs; the request waits until every
                                                // valid image has one.
                                                val compressedImages = ArrayList<File>()
                                                // Only non-empty paths to existing regular files are
                                                // compressed; the rest are silently left out of the
                                                // request.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // With no valid image the toast is shown and the
                                                // selected videos are not sent either.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // The same Luban setup as the other branches: target
                                                    // directory from MediaUtils and a 300 KB ignore
                                                    // threshold.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Each completed compression is recorded; the merge
                                                            // happens only on the last expected one.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // Example: [p.jpg, q.jpg, v.mp4] with both images
                                                                // valid sends on the second success, with the list
                                                                // [compressed p or q, the other, v.mp4].
                                                                if (compressedImages.size == validImages.size) {
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    // Videos are appended after the images as
                                                                    // uncompressed paths, in their selection order.
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addAssistant(orderId, body)
                                                                }
                                                            }

                                                            override fun onError(e: Throwable) {
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addAssistant(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                }
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                val mergedFiles = ArrayList<File>()
                                                                mergedFiles.addAll(compressedImages)
                                                                mergedFiles.addAll(videoList.map { File(it) })
                                                                body.localFile = mergedFiles.map { it.absolutePath }
                                                                viewModel.addAssistant(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addAssistant(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addAssistant(orderId, body)
                                                }
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.addAssistant(orderId, body)
                                        } else if (!MediaUtils.isVideo(imageList[0])) {
                                            // Collects the compressed outputs in the order that
                                            // Luban finishes them.
                                            val compressedImages = ArrayList<File>()
                                            // The filter drops empty, non-file and missing paths,
                                            // so the request can carry fewer paths than were
                                            // selected.
                                            val validImages = imageList.filterTo(ArrayList()) {
                                                !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                            }
                                            // If every path was dropped, only the failure toast
                                            // appears and addAssistant is not called.
                                            if (validImages.isEmpty()) {
                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                // Luban compresses into the app's compress
                                                // directory, skipping files under the threshold.
                                                Luban.with(this@WorkOrderDetailActivity)
                                                    .ignoreBy(300)
                                                    .load(validImages)
                                                    .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                    .setCompressListener(object : OnCompressListener {
                                                        override fun onStart() {
                                                        }

                                                        // Luban reports each finished file here; the list
                                                        // grows by one per success.
                                                        override fun onSuccess(file: File) {
                                                            compressedImages.add(file)
                                                            // The send is gated on the count reaching
                                                            // validImages.size, so it fires only once, on the
                                                            // last success.
                                                            if (compressedImages.size == validImages.size) {
                                                                // The body carries only the compressed files'
                                                                // absolute paths.
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.addAssistant(orderId, body)
                                                            }
                                                        }

                                                        // A failure leaves the count short, so the request
                                                        // is held back for this selection; the toast reports
                                                        // it.
                                                        override fun onError(e: Throwable) {
                                                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                        }
                                                    })
                                                    .launch()
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.addAssistant(orderId, body)
                                        } else if (MediaUtils.isVideo(imageList[0])) {
                                            val compressedImages = ArrayList<File>()
                                            val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                            loadingDialog.show()
                                            for (path in imageList) {
                                                Thread {
                                                    val done = synchronized(compressedImages) {
                                                        compressedImages.add(File(path))
                                                        compressedImages.size == imageList.size
                                                    }
                                                    if (done) {
                                                        runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            body.localFile = compressedImages.map { it.absolutePath }
                                                            viewModel.addAssistant(orderId, body)
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            val imageFiles = imageList.map { File(it) }
                                            body.localFile = imageFiles.map { it.absolutePath }
                                            viewModel.addAssistant(orderId, body)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            attachPhotoDialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_welcome_file)) {
            // AttachFileDialog uses the same media pipeline; here every path ends in
            // viewModel.addPerson.
            attachFileDialog = AttachFileDialog(
                object : ApplyAddPersonCallback.Listener {
                    // The body's localFile is replaced by the processed paths; a missing order id
                    // drops the confirm before any work is done.
                    override fun onConfirm(body: WorkOrderApplyAddPerson) {
                        getOrderId()?.let { orderId ->
                            if (body.localFile.isNullOrEmpty()) {
                                // Without attachments the body is forwarded untouched and no
                                // loading dialog appears.
                                viewModel.addPerson(orderId, body)
                            } else {
                                body.localFile?.let { localFiles ->
                                    if (localFiles.isEmpty()) {
                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                        viewModel.addPerson(orderId, body)
                                    } else {
                                        // videos are handled on worker threads, images are compressed with Luban
                                        val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                        // Anything isVideo rejects is handled as an image,
                                        // including non-image files.
                                        val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                        // Splits selections that contain video from those that do
                                        // not.
                                        if (videoList.isNotEmpty()) {
                                            // Video-only selection for addPerson: no compression,
                                            // just collection on worker threads.
                                            if (imageList.isEmpty()) {
                                                if (videoList.isEmpty()) {
                                                    body.localFile = ArrayList<File>().map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    // Appended to by the worker threads; guarded by
                                                    // synchronized on the list itself.
                                                    val compressedVideos = ArrayList<File>()
                                                    // Shown before the threads start and dismissed by
                                                    // the one thread that completes the set.
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    // One Thread per path. With four videos there are
                                                    // four threads and a single eventual request.
                                                    for (path in videoList) {
                                                        Thread {
                                                            // Append and compare under the same lock; only the
                                                            // thread that brings the size to videoList.size
                                                            // proceeds.
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            // Every other thread exits here without posting to
                                                            // the UI.
                                                            if (done) {
                                                                // Runs on the main thread: the dialog closes, then
                                                                // addPerson is sent once.
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    // Absolute paths of the same video files, ordered by
                                                                    // which thread got the lock first.
                                                                    body.localFile = compressedVideos.map { it.absolutePath }
                                                                    viewModel.addPerson(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addPerson(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                }
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Holds Luban's output files until all valid images
                                                // are done.
                                                val compressedImages = ArrayList<File>()
                                                // Keeps only non-empty paths to existing regular
                                                // files; invalid entries are dropped without notice.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // No valid image means only the toast is shown, and
                                                // the videos are not uploaded either.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Compression writes into MediaUtils.getCompressDir;
                                                    // files under the 300 KB threshold stay as they are.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Called per finished image; the list grows until it
                                                            // matches validImages.size.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // Example: one valid image and two videos means the
                                                                // first success sends three paths, the image first.
                                                                if (compressedImages.size == validImages.size) {
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    // Raw video paths go after the compressed images in
                                                                    // the merged list.
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addPerson(orderId, body)
                                                                }
                                                            }

                                                            override fun onError(e: Throwable) {
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addPerson(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                }
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                val mergedFiles = ArrayList<File>()
                                                                mergedFiles.addAll(compressedImages)
                                                                mergedFiles.addAll(videoList.map { File(it) })
                                                                body.localFile = mergedFiles.map { it.absolutePath }
                                                                viewModel.addPerson(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.addPerson(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.addPerson(orderId, body)
                                                }
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.addPerson(orderId, body)
                                        } else if (!MediaUtils.isVideo(imageList[0])) {
                                            // Compressed outputs, in the order Luban completes
                                            // them.
                                            val compressedImages = ArrayList<File>()
                                            // Filters out empty, missing and non-file paths before
                                            // compression; those never reach the request.
                                            val validImages = imageList.filterTo(ArrayList()) {
                                                !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                            }
                                            // All paths invalid: toast only, no addPerson call.
                                            if (validImages.isEmpty()) {
                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                // The same Luban settings as the other branches:
                                                // compress directory and a 300 KB ignore threshold.
                                                Luban.with(this@WorkOrderDetailActivity)
                                                    .ignoreBy(300)
                                                    .load(validImages)
                                                    .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                    .setCompressListener(object : OnCompressListener {
                                                        override fun onStart() {
                                                        }

                                                        // Records each compressed file; the request is sent
                                                        // only after the last one.
                                                        override fun onSuccess(file: File) {
                                                            compressedImages.add(file)
                                                            // Example: with two valid out of three selected, the
                                                            // second success triggers addPerson with two paths.
                                                            if (compressedImages.size == validImages.size) {
                                                                // Only Luban's output paths are sent, not the
                                                                // originals.
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.addPerson(orderId, body)
                                                            }
                                                        }

                                                        // One failed image keeps the count short, so no
                                                        // request goes out; the user sees the toast.
                                                        override fun onError(e: Throwable) {
                                                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                        }
                                                    })
                                                    .launch()
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.addPerson(orderId, body)
                                        } else if (MediaUtils.isVideo(imageList[0])) {
                                            val compressedImages = ArrayList<File>()
                                            val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                            loadingDialog.show()
                                            for (path in imageList) {
                                                Thread {
                                                    val done = synchronized(compressedImages) {
                                                        compressedImages.add(File(path))
                                                        compressedImages.size == imageList.size
                                                    }
                                                    if (done) {
                                                        runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            body.localFile = compressedImages.map { it.absolutePath }
                                                            viewModel.addPerson(orderId, body)
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            val imageFiles = imageList.map { File(it) }
                                            body.localFile = imageFiles.map { it.absolutePath }
                                            viewModel.addPerson(orderId, body)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })

            attachFileDialog?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_hour_alert)) {
            // Needs the loaded orderVo: the dialog is fed changeHourShow() and weight, with a null
            // weight replaced by an empty string.
            viewModel.detailLiveData.value?.orderVo?.let { orderVo->
                changeHourDialog = ChangeHourDialog(
                    orderVo.changeHourShow(),
                    orderVo.weight?:"",
                    object : ApplyAddPersonCallback.Listener {
                        // The shared media pipeline again, ending in viewModel.changeHour; without
                        // an order id the confirm is ignored.
                        override fun onConfirm(body: WorkOrderApplyAddPerson) {
                            getOrderId()?.let { orderId ->
                                if (body.localFile.isNullOrEmpty()) {
                                    // No attachments: the body is sent as the dialog built it.
                                    viewModel.changeHour(orderId, body)
                                } else {
                                    body.localFile?.let { localFiles ->
                                        if (localFiles.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.changeHour(orderId, body)
                                        } else {
                                            // videos are handled on worker threads, images are compressed with Luban
                                            val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                            // Non-video paths are all treated as images.
                                            val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                            // At least one video present.
                                            if (videoList.isNotEmpty()) {
                                                // Video-only selection for changeHour, collected on
                                                // worker threads.
                                                if (imageList.isEmpty()) {
                                                    if (videoList.isEmpty()) {
                                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        // The thread-shared result list, guarded by its own
                                                        // monitor.
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        // One worker per video path; each appends and checks
                                                        // completion.
                                                        for (path in videoList) {
                                                            Thread {
                                                                // Exactly one thread sees size == videoList.size,
                                                                // because each append raises the size by one under
                                                                // the lock.
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                // Only the completing thread continues to the UI
                                                                // post.
                                                                if (done) {
                                                                    // Main-thread step: close the loading dialog, then
                                                                    // send changeHour once.
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        // Video paths made absolute, in thread completion
                                                                        // order.
                                                                        body.localFile = compressedVideos.map { it.absolutePath }
                                                                        viewModel.changeHour(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.changeHour(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    }
                                                } else if (!MediaUtils.isVideo(imageList[0])) {
                                                    // Luban outputs awaited until every valid image has
                                                    // one.
                                                    val compressedImages = ArrayList<File>()
                                                    // Drops empty, missing and non-file paths before
                                                    // compression.
                                                    val validImages = imageList.filterTo(ArrayList()) {
                                                        !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                    }
                                                    // With no valid image, only the toast is shown;
                                                    // videos are not sent.
                                                    if (validImages.isEmpty()) {
                                                        ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                    } else {
                                                        // Luban compresses into the app's compress directory
                                                        // with a 300 KB ignore threshold.
                                                        Luban.with(this@WorkOrderDetailActivity)
                                                            .ignoreBy(300)
                                                            .load(validImages)
                                                            .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                            .setCompressListener(object : OnCompressListener {
                                                                override fun onStart() {
                                                                }

                                                                // Each successful compression is added; the merge
                                                                // waits for the last.
                                                                override fun onSuccess(file: File) {
                                                                    compressedImages.add(file)
                                                                    // Example: with three valid images, the request is
                                                                    // built on the third success, followed by every
                                                                    // selected video.
                                                                    if (compressedImages.size == validImages.size) {
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(compressedImages)
                                                                        // Videos keep their selection order and are appended
                                                                        // uncompressed.
                                                                        mergedFiles.addAll(videoList.map { File(it) })
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.changeHour(orderId, body)
                                                                    }
                                                                }

                                                                override fun onError(e: Throwable) {
                                                                }
                                                            })
                                                            .launch()
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.changeHour(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    }
                                                } else if (MediaUtils.isVideo(imageList[0])) {
                                                    val compressedImages = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in imageList) {
                                                        Thread {
                                                            val done = synchronized(compressedImages) {
                                                                compressedImages.add(File(path))
                                                                compressedImages.size == imageList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.changeHour(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val imageFiles = imageList.map { File(it) }
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.changeHour(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.changeHour(orderId, body)
                                                    }
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.changeHour(orderId, body)
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Compressed files in Luban completion order.
                                                val compressedImages = ArrayList<File>()
                                                // Only non-empty paths to existing regular files are
                                                // compressed and sent.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // Nothing valid: toast, and changeHour is not
                                                // called.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Same Luban configuration as in the other branches.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Adds each finished file; the send waits for the
                                                            // full count.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // The single request fires when the count first
                                                                // equals validImages.size.
                                                                if (compressedImages.size == validImages.size) {
                                                                    // Sends the compressed outputs' absolute paths only.
                                                                    body.localFile = compressedImages.map { it.absolutePath }
                                                                    viewModel.changeHour(orderId, body)
                                                                }
                                                            }

                                                            // A failure keeps the count from reaching the
                                                            // target, so the request is not sent; the toast
                                                            // informs the user.
                                                            override fun onError(e: Throwable) {
                                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.changeHour(orderId, body)
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.changeHour(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                body.localFile = imageFiles.map { it.absolutePath }
                                                viewModel.changeHour(orderId, body)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                // Shown inside the orderVo block, so nothing opens when the detail has not loaded.
                changeHourDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_edit_info)) {
            // The info editor gets the order id and the custom-ticket flag from the loaded
            // orderVo; without it, no dialog opens.
            viewModel.detailLiveData.value?.orderVo?.let {orderVo->
                cancelDialog = OrderInfoView(
                    orderVo.orderId, orderVo.isCustomTicket(),
                    object : OrderInfoView.Listener {
                        // Media pipeline ending in viewModel.updateOrderInfo; the body is
                        // rewritten with processed paths first.
                        override fun onConfirm(body: WorkOrderApplyAddPerson) {
                            getOrderId()?.let { orderId ->
                                if (body.localFile.isNullOrEmpty()) {
                                    // Without attachments the update is sent directly.
                                    viewModel.updateOrderInfo(orderId, body)
                                } else {
                                    body.localFile?.let { localFiles ->
                                        if (localFiles.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.updateOrderInfo(orderId, body)
                                        } else {
                                            // videos are handled on worker threads, images are compressed with Luban
                                            val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                            // Everything isVideo rejects goes into imageList.
                                            val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                            // Selection contains video.
                                            if (videoList.isNotEmpty()) {
                                                // Video-only selection for updateOrderInfo.
                                                if (imageList.isEmpty()) {
                                                    if (videoList.isEmpty()) {
                                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        // Shared by the worker threads below; every write
                                                        // happens under its lock.
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        // One thread per selected video.
                                                        for (path in videoList) {
                                                            Thread {
                                                                // Append and completion test in one critical
                                                                // section, so exactly one thread wins.
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                // Non-completing threads finish silently.
                                                                if (done) {
                                                                    // The completing thread posts the dismiss and the
                                                                    // single updateOrderInfo call to the main thread.
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        // Absolute paths of the chosen videos; their order
                                                                        // depends on thread scheduling.
                                                                        body.localFile = compressedVideos.map { it.absolutePath }
                                                                        viewModel.updateOrderInfo(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.updateOrderInfo(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    }
                                                } else if (!MediaUtils.isVideo(imageList[0])) {
                                                    // Output files collected until all valid images are
                                                    // compressed.
                                                    val compressedImages = ArrayList<File>()
                                                    // Invalid paths (empty, missing, not a file) are
                                                    // dropped before compression.
                                                    val validImages = imageList.filterTo(ArrayList()) {
                                                        !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                    }
                                                    // No valid image: toast only; the videos are not
                                                    // sent.
                                                    if (validImages.isEmpty()) {
                                                        ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                    } else {
                                                        // Luban writes into the compress directory and
                                                        // ignores files below 300 KB.
                                                        Luban.with(this@WorkOrderDetailActivity)
                                                            .ignoreBy(300)
                                                            .load(validImages)
                                                            .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                            .setCompressListener(object : OnCompressListener {
                                                                override fun onStart() {
                                                                }

                                                                // One call per compressed image; the list grows
                                                                // toward validImages.size.
                                                                override fun onSuccess(file: File) {
                                                                    compressedImages.add(file)
                                                                    // Example: [a.png valid, b.png missing, v.mp4] gives
                                                                    // one valid image; its success sends [compressed a,
                                                                    // v.mp4].
                                                                    if (compressedImages.size == validImages.size) {
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(compressedImages)
                                                                        // Videos are appended after the images, uncompressed
                                                                        // and in selection order.
                                                                        mergedFiles.addAll(videoList.map { File(it) })
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.updateOrderInfo(orderId, body)
                                                                    }
                                                                }

                                                                override fun onError(e: Throwable) {
                                                                }
                                                            })
                                                            .launch()
                                                    }
                                                } else if (imageList.isEmpty()) {
                                                    val imageFiles = ArrayList<File>()
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.updateOrderInfo(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    }
                                                } else if (MediaUtils.isVideo(imageList[0])) {
                                                    val compressedImages = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in imageList) {
                                                        Thread {
                                                            val done = synchronized(compressedImages) {
                                                                compressedImages.add(File(path))
                                                                compressedImages.size == imageList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.updateOrderInfo(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val imageFiles = imageList.map { File(it) }
                                                    if (videoList.isEmpty()) {
                                                        val videoFiles = ArrayList<File>()
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    } else if (MediaUtils.isVideo(videoList[0])) {
                                                        val compressedVideos = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (path in videoList) {
                                                            Thread {
                                                                val done = synchronized(compressedVideos) {
                                                                    compressedVideos.add(File(path))
                                                                    compressedVideos.size == videoList.size
                                                                }
                                                                if (done) {
                                                                    runOnUiThread {
                                                                        loadingDialog.dismiss()
                                                                        val mergedFiles = ArrayList<File>()
                                                                        mergedFiles.addAll(imageFiles)
                                                                        mergedFiles.addAll(compressedVideos)
                                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                                        viewModel.updateOrderInfo(orderId, body)
                                                                    }
                                                                }
                                                            }.start()
                                                        }
                                                    } else {
                                                        val videoFiles = videoList.map { File(it) }
                                                        val mergedFiles = ArrayList<File>()
                                                        mergedFiles.addAll(imageFiles)
                                                        mergedFiles.addAll(videoFiles)
                                                        body.localFile = mergedFiles.map { it.absolutePath }
                                                        viewModel.updateOrderInfo(orderId, body)
                                                    }
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.updateOrderInfo(orderId, body)
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Holds Luban results in completion order.
                                                val compressedImages = ArrayList<File>()
                                                // Keeps only non-empty paths to existing regular
                                                // files.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // If the filter removes everything, only the toast
                                                // appears and no update is sent.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Identical Luban settings: compress directory and a
                                                    // 300 KB threshold.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Each compressed file is stored; the request waits
                                                            // for the full set.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // The count comparison makes the update fire exactly
                                                                // once, on the last success.
                                                                if (compressedImages.size == validImages.size) {
                                                                    // Only compressed output paths are sent.
                                                                    body.localFile = compressedImages.map { it.absolutePath }
                                                                    viewModel.updateOrderInfo(orderId, body)
                                                                }
                                                            }

                                                            // Any failure stops the count short, so no update
                                                            // goes out; the user is told through the toast.
                                                            override fun onError(e: Throwable) {
                                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                body.localFile = ArrayList<File>().map { it.absolutePath }
                                                viewModel.updateOrderInfo(orderId, body)
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.updateOrderInfo(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                body.localFile = imageFiles.map { it.absolutePath }
                                                viewModel.updateOrderInfo(orderId, body)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                // Shown only when orderVo was present, since the dialog is created inside that
                // block.
                cancelDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(2131887204)) {
            handleOrderAction()
        } else if (action == getString(R.string.wo_detail_order_action_option_complete_detail_cancel)
            || action == getString(2131887203)
        ) {
            // One branch serves both cancel labels. After the user confirms, the status picks the
            // request: the string form of DELAY_AUDIT's code leads to cancelDelayApply, and
            // anything else to cancelApply. A missing id is sent as an empty string rather than
            // skipping the request.
            showConfirmDialog(this, "确定取消申请?") {
                viewModel.detailLiveData.value?.orderVo?.let { orderVo->
                    if (TextUtils.equals(orderVo.orderStatus.value, WorkOrderStatusEnum.DELAY_AUDIT.code.toString())){
                        viewModel.cancelDelayApply(getOrderId() ?: "")
                    }else{
                        viewModel.cancelApply(getOrderId() ?: "")
                    }
                }
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_cancel_change_hour)) {
            // After confirmation, cancelApply is sent only if the order detail is loaded; a
            // missing id again becomes an empty string.
            showConfirmDialog(this, "确定取消工时申诉?") {
                if (viewModel.detailLiveData.value?.orderVo != null) {
                    viewModel.cancelApply(getOrderId() ?: "")
                }
            }
        } else if (action == getString(R.string.wo_detail_order_action_option_cancel_delay)) {
            // The text input's title and hint both ask for an explanation for cancelling the
            // delay; the entered text goes to cancelDelay with the order id, or with an empty
            // string when there is no id.
            actionHandler = OrderActionHandler(
                "取消延期说明",
                "请填写取消延期说明",
                object : OrderActionHandler.Listener {
                    override fun onConfirm(inputString: String) {
                        viewModel.cancelDelay(getOrderId() ?: "", inputString)
                    }
                })
            actionHandler?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_unhang_ticket)) {
            // The title and hint ask for an explanation for releasing the hold; the text entered
            // is sent through unhang, again with an empty id when none is available.
            actionHandler = OrderActionHandler(
                "解挂说明",
                "请填写解挂说明",
                object : OrderActionHandler.Listener {
                    override fun onConfirm(inputString: String) {
                        viewModel.unhang(getOrderId() ?: "", inputString)
                    }
                })
            actionHandler?.show(supportFragmentManager)
        } else if (action == getString(R.string.wo_detail_order_action_option_complete_detail_complain)) {
            // The complaint feedback dialog produces a WorkOrderComplainDoneFeedBackBody and uses
            // the same media pipeline, ending in viewModel.feedback.
            complainFeedbackDialog = ComplainFeedbackDialog(
                object : ComplainFeedbackDialog.Listener {
                    // The feedback body's localFile is replaced with processed paths before
                    // sending; no order id means nothing is processed.
                    override fun onConfirm(body: WorkOrderComplainDoneFeedBackBody) {
                        getOrderId()?.let { orderId ->
                            if (body.localFile.isNullOrEmpty()) {
                                // Feedback without attachments is sent unchanged.
                                viewModel.feedback(orderId, body)
                            } else {
                                body.localFile?.let { localFiles ->
                                    if (localFiles.isEmpty()) {
                                        body.localFile = ArrayList<File>().map { it.absolutePath }
                                        viewModel.feedback(orderId, body)
                                    } else {
                                        // videos are handled on worker threads, images are compressed with Luban
                                        val videoList = localFiles.filterTo(ArrayList()) { MediaUtils.isVideo(it) }
                                        // Paths isVideo rejects are all handled as images.
                                        val imageList = localFiles.filterTo(ArrayList()) { !MediaUtils.isVideo(it) }
                                        // At least one video selected.
                                        if (videoList.isNotEmpty()) {
                                            // Video-only feedback: paths are collected on worker
                                            // threads, with no compression.
                                            if (imageList.isEmpty()) {
                                                if (videoList.isEmpty()) {
                                                    body.localFile = ArrayList<File>().map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    // The thread-shared list; writes happen under
                                                    // synchronized.
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    // Starts a worker per video path.
                                                    for (path in videoList) {
                                                        Thread {
                                                            // Atomic append-and-compare lets exactly one worker
                                                            // detect completion.
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            // Only the completing worker posts back to the UI.
                                                            if (done) {
                                                                // On the main thread: dismiss the loading dialog,
                                                                // then send feedback once.
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    // The videos' absolute paths, in completion order.
                                                                    body.localFile = compressedVideos.map { it.absolutePath }
                                                                    viewModel.feedback(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    body.localFile = videoList.map { File(it) }.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.feedback(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                }
                                            } else if (!MediaUtils.isVideo(imageList[0])) {
                                                // Luban outputs collected until the valid count is
                                                // reached.
                                                val compressedImages = ArrayList<File>()
                                                // Filters out empty, missing and non-file paths
                                                // before compression.
                                                val validImages = imageList.filterTo(ArrayList()) {
                                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                                }
                                                // With no valid image, the toast is shown and the
                                                // videos are not sent.
                                                if (validImages.isEmpty()) {
                                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Luban configured with the compress directory and
                                                    // the 300 KB threshold.
                                                    Luban.with(this@WorkOrderDetailActivity)
                                                        .ignoreBy(300)
                                                        .load(validImages)
                                                        .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                        .setCompressListener(object : OnCompressListener {
                                                            override fun onStart() {
                                                            }

                                                            // Called per finished image; the merge waits for the
                                                            // last one.
                                                            override fun onSuccess(file: File) {
                                                                compressedImages.add(file)
                                                                // Example: two valid images and one video produce a
                                                                // three-path request on the second success.
                                                                if (compressedImages.size == validImages.size) {
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(compressedImages)
                                                                    // Videos are placed after the compressed images,
                                                                    // uncompressed.
                                                                    mergedFiles.addAll(videoList.map { File(it) })
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.feedback(orderId, body)
                                                                }
                                                            }

                                                            override fun onError(e: Throwable) {
                                                            }
                                                        })
                                                        .launch()
                                                }
                                            } else if (imageList.isEmpty()) {
                                                val imageFiles = ArrayList<File>()
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.feedback(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                }
                                            } else if (MediaUtils.isVideo(imageList[0])) {
                                                val compressedImages = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                loadingDialog.show()
                                                for (path in imageList) {
                                                    Thread {
                                                        val done = synchronized(compressedImages) {
                                                            compressedImages.add(File(path))
                                                            compressedImages.size == imageList.size
                                                        }
                                                        if (done) {
                                                            runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                val mergedFiles = ArrayList<File>()
                                                                mergedFiles.addAll(compressedImages)
                                                                mergedFiles.addAll(videoList.map { File(it) })
                                                                body.localFile = mergedFiles.map { it.absolutePath }
                                                                viewModel.feedback(orderId, body)
                                                            }
                                                        }
                                                    }.start()
                                                }
                                            } else {
                                                val imageFiles = imageList.map { File(it) }
                                                if (videoList.isEmpty()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                } else if (MediaUtils.isVideo(videoList[0])) {
                                                    val compressedVideos = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    for (path in videoList) {
                                                        Thread {
                                                            val done = synchronized(compressedVideos) {
                                                                compressedVideos.add(File(path))
                                                                compressedVideos.size == videoList.size
                                                            }
                                                            if (done) {
                                                                runOnUiThread {
                                                                    loadingDialog.dismiss()
                                                                    val mergedFiles = ArrayList<File>()
                                                                    mergedFiles.addAll(imageFiles)
                                                                    mergedFiles.addAll(compressedVideos)
                                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                                    viewModel.feedback(orderId, body)
                                                                }
                                                            }
                                                        }.start()
                                                    }
                                                } else {
                                                    val videoFiles = videoList.map { File(it) }
                                                    val mergedFiles = ArrayList<File>()
                                                    mergedFiles.addAll(imageFiles)
                                                    mergedFiles.addAll(videoFiles)
                                                    body.localFile = mergedFiles.map { it.absolutePath }
                                                    viewModel.feedback(orderId, body)
                                                }
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.feedback(orderId, body)
                                        } else if (!MediaUtils.isVideo(imageList[0])) {
                                            // Compressed outputs in Luban completion order.
                                            val compressedImages = ArrayList<File>()
                                            // Only non-empty paths to existing regular files go to
                                            // Luban.
                                            val validImages = imageList.filterTo(ArrayList()) {
                                                !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                            }
                                            // Nothing valid left: toast, and no feedback request.
                                            if (validImages.isEmpty()) {
                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                // The same compression setup as the other branches.
                                                Luban.with(this@WorkOrderDetailActivity)
                                                    .ignoreBy(300)
                                                    .load(validImages)
                                                    .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                    .setCompressListener(object : OnCompressListener {
                                                        override fun onStart() {
                                                        }

                                                        // Stores each output; sending waits until every
                                                        // valid image is done.
                                                        override fun onSuccess(file: File) {
                                                            compressedImages.add(file)
                                                            // Fires once, when the count first matches
                                                            // validImages.size.
                                                            if (compressedImages.size == validImages.size) {
                                                                // The feedback carries only the compressed files'
                                                                // absolute paths.
                                                                body.localFile = compressedImages.map { it.absolutePath }
                                                                viewModel.feedback(orderId, body)
                                                            }
                                                        }

                                                        // A failed compression leaves the count short, so
                                                        // feedback is not sent; the toast explains the
                                                        // failure.
                                                        override fun onError(e: Throwable) {
                                                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                        }
                                                    })
                                                    .launch()
                                            }
                                        } else if (imageList.isEmpty()) {
                                            body.localFile = ArrayList<File>().map { it.absolutePath }
                                            viewModel.feedback(orderId, body)
                                        } else if (MediaUtils.isVideo(imageList[0])) {
                                            val compressedImages = ArrayList<File>()
                                            val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                            loadingDialog.show()
                                            for (path in imageList) {
                                                Thread {
                                                    val done = synchronized(compressedImages) {
                                                        compressedImages.add(File(path))
                                                        compressedImages.size == imageList.size
                                                    }
                                                    if (done) {
                                                        runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            body.localFile = compressedImages.map { it.absolutePath }
                                                            viewModel.feedback(orderId, body)
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            val imageFiles = imageList.map { File(it) }
                                            body.localFile = imageFiles.map { it.absolutePath }
                                            viewModel.feedback(orderId, body)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            // Shows the dialog just created. Its confirm callback is where all of the media
            // handling above runs.
            complainFeedbackDialog?.show(supportFragmentManager)
        }
    }

}
