package com.taltatix.ticket.feature.detail

import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.core.helper.showToastMessage
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.response.OrderVo
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog2
import com.taltatix.ticket.workorder.dialog.ReportDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.xiaojinzi.component.anno.RouterAnno
import top.zibin.luban.Luban
import java.io.File

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {
    private var flag = false
    private var arriveDialog: WorkOrderCompleteDialog2? = null
    private var completeDialog: CompleteWorkOrderDialog2? = null
    private var assignDialog: WorkTimeApplyDialog? = null
    private var confirmDialog: WorkOrderCompleteDialog? = null
    private var bindDialog: ReportDialog? = null

    companion object

    private fun showCompleteDialog() {
        // Both flows need a valid form. If validation fails, no dialog is created and the dialog
        // fields keep their previous values.
        if (!validateSubmitForm()) {
            return
        }
        // The checkbox picks the flow. When checked, the body goes to completeWorkOrderFlag with
        // true and no media handling. Otherwise the arrive dialog is used, and its body is
        // enriched and its local files are processed before arriveWorkOrder.
        if (mDataBind.layoutBottom.checkBox.isChecked) {
            // This dialog's result only reaches completeWorkOrderFlag. Local media, planArriveAt
            // and arriveAt are not touched on this path.
            completeDialog = CompleteWorkOrderDialog2(1,
                object : CompleteWorkOrderDialog2.OnSubmitListener {
                    override fun onSubmit(body: CompleteWorkOrderBody) {
                        // When resolveOrderId() returns null the submit does nothing: no request
                        // is made and no message is shown.
                        resolveOrderId()?.let {
                            getViewModelOf(this@WorkOrderDetailActivity)
                                .completeWorkOrderFlag(it, body, true)
                        }
                    }
                })
            completeDialog!!.show(supportFragmentManager)
        } else {
            var workOrderCompleteDialog2 =
                WorkOrderCompleteDialog2(object : WorkOrderCompleteDialog2.OnCompleteListener {
                    override fun onComplete(body: CompleteWorkOrderBody) {
                        resolveOrderId()?.let { it ->
                            var vo =
                                getViewModelOf(this@WorkOrderDetailActivity).getOrderDetail().value?.orderVo
                            if (vo != null) {
                                // planArriveAt is never null in the request. It falls back to ""
                                // when the detail has not loaded, when orderVo is missing, or when
                                // the order has no planned time.
                                body.planArriveAt = vo.planArriveAt ?: ""
                            } else {
                                body.planArriveAt = ""
                            }
                            // arriveAt is the device's current time at submit, not the time the
                            // dialog opened, formatted with PATTERN_DATE_TIME.
                            body.arriveAt = DateUtils2.getCurrentTime(DateUtils2.PATTERN_DATE_TIME)
                            // A null or empty file list skips all media work and submits at once.
                            if (body.localFile.isNullOrEmpty()) {
                                getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                    it, body
                                )
                            } else {
                                //本地媒体文件
                                body.localFile?.let { it1 ->
                                    if (it1.isEmpty()) {
                                        body.localFile = listOf<File>().map { it1 -> it1.absolutePath }
                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                            it, body
                                        )
                                    } else {
                                        // Videos are handled by background tasks, the other files are compressed as images
                                        var listVideoFiles = ArrayList<String>()
                                        // Each selected path lands in exactly one of the two
                                        // lists, and the selection order is kept. For example,
                                        // [a.jpg, b.mp4, c.png] gives videos [b.mp4] and images
                                        // [a.jpg, c.png].
                                        for (s in it1) {
                                            if (FileExtensions.isVideo(s)) {
                                                listVideoFiles.add(s)
                                            }
                                        }
                                        var listImages = ArrayList<String>()
                                        for (s in it1) {
                                            if (!FileExtensions.isVideo(s)) {
                                                listImages.add(s)
                                            }
                                        }
                                        // From here on, a non-empty selection has at least one
                                        // video. The else-branches below handle selections without
                                        // any video.
                                        if (listVideoFiles.isNotEmpty()) {
                                            if (listImages.isEmpty()) {
                                                if (listVideoFiles.isEmpty()) {
                                                    body.localFile =
                                                        listOf<File>().map<File, String> { it.absolutePath }
                                                    getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                        it, body
                                                    )
                                                } else if (FileExtensions.isVideo(listVideoFiles[0])) {
                                                    // Videos only, with no images. Every video gets its
                                                    // own thread, and each thread receives the same
                                                    // files list, loading dialog, full video list, body
                                                    // and order id. This method does not call
                                                    // arriveWorkOrder on this path.
                                                    val files = ArrayList<File>()
                                                    val loadingDialog =
                                                        LoadingDialog(this@WorkOrderDetailActivity)
                                                    // One loading dialog is shown before any thread
                                                    // starts and is shared by all tasks. Nothing here
                                                    // dismisses it.
                                                    loadingDialog.show()
                                                    // 多线程处理，每个文件一个线程
                                                    for (s in listVideoFiles) {
                                                        // Threads are started in the order of
                                                        // listVideoFiles, but nothing here waits for them or
                                                        // sets the order in which they finish.
                                                        val task = VideoCompressCopyTask(
                                                            s,
                                                            this@WorkOrderDetailActivity,
                                                            loadingDialog,
                                                            files,
                                                            listVideoFiles,
                                                            body,
                                                            this@WorkOrderDetailActivity,
                                                            it
                                                        )
                                                        val thread = Thread(task)
                                                        thread.start()
                                                    }
                                                } else {
                                                    val files = ArrayList<File>()
                                                    for (s in listVideoFiles) {
                                                        files.add(File(s))
                                                    }
                                                    body.localFile =
                                                        files.map<File, String> { it.absolutePath }
                                                    getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                        it, body
                                                    )
                                                }
                                            } else {
                                                if (listImages.isEmpty()) {
                                                    val files = ArrayList<File>()
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map { it.absolutePath }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideo(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(
                                                            this@WorkOrderDetailActivity
                                                        )
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            // Each thread gets the shared fileList plus the
                                                            // separate files list, so results are gathered apart
                                                            // from the images list.
                                                            val task = VideoCompressMergeTask(s,
                                                                this@WorkOrderDetailActivity,
                                                                loadingDialog,
                                                                fileList,
                                                                listVideoFiles,
                                                                files,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val filesOfVideo = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            filesOfVideo.add(File(s))
                                                        }
                                                        // On this branch video paths are only wrapped in
                                                        // File and sent as they are, with no compression
                                                        // task and no loading dialog.
                                                        body.localFile = (files + filesOfVideo).map {
                                                            it.absolutePath
                                                        }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                } else if (!FileExtensions.isVideo(listImages[0])) {
                                                    // Both images and videos are selected.
                                                    // ImageCompressCallback also receives listVideoFiles
                                                    // and the body, unlike ImageCompressListenerImpl on
                                                    // the images-only path, so the videos travel with
                                                    // the image step.
                                                    val listSrcPo = ArrayList<String>()
                                                    val inList = ArrayList<String>()
                                                    for (s in listImages) {
                                                        // Only non-empty paths that name an existing regular
                                                        // file are passed on. Missing files and directories
                                                        // are dropped without notice, and listSrcPo starts
                                                        // empty.
                                                        if (!TextUtils.isEmpty(s) && File(s).isFile && File(
                                                                s
                                                            ).exists()
                                                        ) {
                                                            inList.add(s)
                                                        }
                                                    }
                                                    // If every image path was dropped, only a toast is
                                                    // shown. The request is not sent, the videos are not
                                                    // processed and no loading dialog is shown.
                                                    if (inList.isEmpty()) {
                                                        showToastMessage("压缩图片失败，请检查图片是否有效")
                                                    } else {
                                                        // 压缩图片后再处理视频并提交
                                                        Luban.with(this@WorkOrderDetailActivity).ignoreBy(
                                                            300
                                                        ).load(inList).setTargetDir(
                                                            CacheDirUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath
                                                        ).setCompressListener(
                                                            ImageCompressCallback(
                                                                listSrcPo,
                                                                inList,
                                                                this@WorkOrderDetailActivity,
                                                                listVideoFiles,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it
                                                            )
                                                        ).launch()
                                                    }
                                                } else if (listImages.isEmpty()) {
                                                    val files = ArrayList<File>()
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map { it.absolutePath }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideo(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(
                                                            this@WorkOrderDetailActivity
                                                        )
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            val task = VideoCompressAppendTask(s,
                                                                this@WorkOrderDetailActivity,
                                                                loadingDialog,
                                                                fileList,
                                                                listVideoFiles,
                                                                files,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val filesOfVideo = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            filesOfVideo.add(File(s))
                                                        }
                                                        body.localFile = (files + filesOfVideo).map {
                                                            it.absolutePath
                                                        }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                } else if (FileExtensions.isVideo(listImages[0])) {
                                                    val files = ArrayList<String>()
                                                    val loadingDialog = LoadingDialog(
                                                        this@WorkOrderDetailActivity
                                                    )
                                                    loadingDialog.show()
                                                    for (s in listImages) {
                                                        // Each task gets the images list, the shared result
                                                        // list, the video list and the body. As on the other
                                                        // thread paths, this method does not submit.
                                                        val task = VideoCompressTask(
                                                            s,
                                                            this@WorkOrderDetailActivity,
                                                            loadingDialog,
                                                            files,
                                                            listImages,
                                                            this@WorkOrderDetailActivity,
                                                            listVideoFiles,
                                                            body,
                                                            this@WorkOrderDetailActivity,
                                                            it
                                                        )
                                                        val thread = Thread(task)
                                                        thread.start()
                                                    }
                                                } else {
                                                    val files = ArrayList<File>()
                                                    for (s in listImages) {
                                                        files.add(File(s))
                                                    }
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map<File, String> { it.absolutePath }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideo(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog =
                                                            LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            val task =
                                                                VideoCompressCombineTask(s,
                                                                    this@WorkOrderDetailActivity,
                                                                    loadingDialog,
                                                                    fileList,
                                                                    listVideoFiles,
                                                                    files,
                                                                    body,
                                                                    this@WorkOrderDetailActivity,
                                                                    it)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val videoFiles = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            videoFiles.add(File(s))
                                                        }
                                                        body.localFile =
                                                            (files + videoFiles).map<File, String> { it.absolutePath }
                                                        getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                }
                                            }
                                        } else if (listImages.isEmpty()) {
                                            body.localFile =
                                                listOf<File>().map<File, String> { it.absolutePath }
                                            getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                it, body
                                            )
                                        } else if (!FileExtensions.isVideo(listImages[0])) {
                                            // Images only. The same path filter applies, and this
                                            // callback gets no video list.
                                            val listSrcPo = ArrayList<String>()
                                            val inList = ArrayList<String>()
                                            for (s in listImages) {
                                                if (!TextUtils.isEmpty(s) && File(s).isFile && File(
                                                        s
                                                    ).exists()
                                                ) {
                                                    inList.add(s)
                                                }
                                            }
                                            // With no usable image path the user sees the toast
                                            // and nothing is submitted.
                                            if (inList.isEmpty()) {
                                                showToastMessage("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                Luban.with(this@WorkOrderDetailActivity).ignoreBy(
                                                    300
                                                ).load(inList).setTargetDir(
                                                    CacheDirUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath
                                                ).setCompressListener(
                                                    ImageCompressListenerImpl(
                                                        listSrcPo, inList, body, this@WorkOrderDetailActivity, it
                                                    )
                                                ).launch()
                                            }
                                        } else if (listImages.isEmpty()) {
                                            body.localFile =
                                                listOf<File>().map<File, String> { it.absolutePath }
                                            getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                it, body
                                            )
                                        } else if (FileExtensions.isVideo(listImages[0])) {
                                            val files = ArrayList<String>()
                                            val loadingDialog = LoadingDialog(
                                                this@WorkOrderDetailActivity
                                            )
                                            loadingDialog.show()
                                            for (s in listImages) {
                                                val task = VideoCompressSubmitTask(
                                                    s,
                                                    this@WorkOrderDetailActivity,
                                                    loadingDialog,
                                                    files,
                                                    listImages,
                                                    body,
                                                    this@WorkOrderDetailActivity,
                                                    it
                                                )
                                                val thread = Thread(task)
                                                thread.start()
                                            }
                                        } else {
                                            val files = ArrayList<File>()
                                            for (s in listImages) {
                                                files.add(File(s))
                                            }
                                            body.localFile =
                                                files.map<File, String> { it.absolutePath }
                                            getViewModelOf(this@WorkOrderDetailActivity).arriveWorkOrder(
                                                it, body
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            // Only the dialog of the chosen flow is stored. The other field keeps whatever an
            // earlier call assigned.
            arriveDialog = workOrderCompleteDialog2
            workOrderCompleteDialog2.show(supportFragmentManager)
        }
    }

    private fun showContactDialog() {
        // No dialog opens while the detail has not loaded or has no orderVo.
        val value = getViewModel3().getOrderDetail().value
        if (value != null) {
            val orderVo: OrderVo? = value.orderVo
            if (orderVo != null) {
                var informant = orderVo.informant
                var phone = orderVo.phone
                var address = orderVo.address
                // Missing informant, phone or address become "", so ReportDialog always receives
                // non-null strings.
                if (informant == null) {
                    informant = ""
                }

                if (phone == null) {
                    phone = ""
                }

                if (address == null) {
                    address = ""
                }

                // The callback captures orderVo from the time the dialog opened. A detail refresh
                // while the dialog is open does not change the houseId that gets used.
                bindDialog = ReportDialog(informant,
                    phone,
                    address,
                    object : ReportDialog.ReportCallback {
                        // The phone parameter here is the one the dialog returns and shadows the
                        // order's phone above. The order's phone is only used to fill the dialog.
                        override fun onSubmit(name: String, phone: String, relationType: String) {
                            // A missing houseId is sent as "" rather than skipping the call.
                            getViewModelOf(this@WorkOrderDetailActivity).addHouseMember(
                                orderVo.houseId ?: "", phone, name, relationType
                            )
                        }
                    })
                bindDialog!!.show(supportFragmentManager)
            }
        }
    }
}
