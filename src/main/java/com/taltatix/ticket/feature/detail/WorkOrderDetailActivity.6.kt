package com.taltatix.ticket.feature.detail

import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.common.helper.showToastMessage
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog
import com.taltatix.ticket.workorder.dialog.RedeployDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.isVideoFile
import com.pelmeza.basecore.widget.LoadingDialog
import com.xiaojinzi.component.anno.RouterAnno
import java.io.File
import top.zibin.luban.Luban

/**
 * Registered with the component router under this path; routing to this screen depends on the
 * string staying the same.
 */
@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {
    /**
     * Each dialog field holds the most recent instance. Opening the same dialog again builds a new
     * one and replaces the reference.
     */
    private var confirmDialog: WorkOrderCompleteDialog? = null
    private var elevatorCompleteDialog: CompleteWorkOrderDialog? = null
    private var assignDialog: WorkTimeApplyDialog? = null
    private var closeDialog: RedeployDialog? = null

    companion object

    // Attached videos and images are split and compressed before the order is completed.
    private fun showCompleteWorkOrderDialog() {
        // Nothing opens until the order detail has loaded; a null value returns without any
        // message.
        val detail = viewModel.orderDetail.value
        if (detail == null) {
            return
        }
        val orderVo = detail.orderVo
        // Without orderVo there is no source or order type to hand to either dialog, so no dialog
        // opens.
        if (orderVo != null) {
            // A complaint order needs a complaint type in workOrderUpdate before completion is
            // offered. The toast asks for it and no dialog is shown. The check reads
            // workOrderUpdate, not the loaded detail.
            if (orderVo.isComplaintOrder() && TextUtils.isEmpty(viewModel.workOrderUpdate.value?.ownerOrderTypeValue)) {
                showToastMessage("请选择投诉类型")
                return
            }
            // Only an explicit true picks CompleteWorkOrderDialog. Both null and false fall
            // through to WorkOrderCompleteDialog.
            if (orderVo.elevator == true) {
                elevatorCompleteDialog =
                    CompleteWorkOrderDialog(orderVo.sourceValue, orderVo.orderTypeValue, object : WorkOrderCompleteDialog.CompleteSubmitListener {
                        // Runs on submit from the elevator dialog. Each path ends in one of three
                        // ways: a direct completeWorkOrder call, a hand-off of the body and order
                        // id to compression work, or a toast with nothing submitted.
                        override fun onSubmit(completeWorkOrderBody: CompleteWorkOrderBody) {
                            // If no order id can be resolved, the submission is dropped without
                            // feedback.
                            val workOrderId = resolveOrderId() ?: return
                            // na is this activity. It is passed into every task and callback
                            // below, sometimes more than once per call.
                            val na = this@WorkOrderDetailActivity
                            // No attachments means the body goes out exactly as the dialog built
                            // it, and all file handling is skipped.
                            if (completeWorkOrderBody.localFile.isNullOrEmpty()) {
                                na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                return
                            }

                            val originalFiles = completeWorkOrderBody.localFile
                            if (originalFiles != null) {
                                if (originalFiles.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                } else {
                                    // Attachments are split by isVideoFile into two lists, each
                                    // keeping its original relative order. For example, ["a.jpg",
                                    // "b.mp4", "c.png"] gives videos ["b.mp4"] and images
                                    // ["a.jpg", "c.png"] when only b.mp4 counts as a video.
                                    val videoFiles = arrayListOf<String>()
                                    for (file in originalFiles) {
                                        if (file.isVideoFile()) {
                                            videoFiles.add(file)
                                        }
                                    }
                                    val imageFiles = arrayListOf<String>()
                                    for (path in originalFiles) {
                                        if (!path.isVideoFile()) {
                                            imageFiles.add(path)
                                        }
                                    }
                                    // At least one video is attached. The next check separates
                                    // video-only submissions from mixed ones.
                                    if (videoFiles.isEmpty().not()) {
                                        if (imageFiles.isEmpty()) {
                                            if (videoFiles.isEmpty()) {
                                                val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedEmptyPaths
                                                na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                            } else {
                                                // Video-only case. The loading dialog is shown
                                                // before any thread starts, and one thread is
                                                // started per video. Every task gets the same
                                                // videoSources list, the full videoFiles list, the
                                                // dialog, the body and the order id.
                                                // completeWorkOrder is not called here, so this
                                                // handler returns while the tasks are still running.
                                                if (videoFiles[0].isVideoFile()) {
                                                    val videoSources = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(na)
                                                    loadingDialog.show()
                                                    for (videoPath in videoFiles) {
                                                        val thread = CompressVideoRetryTask(videoPath, na, loadingDialog, videoSources, videoFiles, completeWorkOrderBody, na, workOrderId)
                                                        Thread(thread).start()
                                                    }
                                                } else {
                                                    val videoSources = videoFiles.map(::File)
                                                    val mergedPaths = videoSources.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                }
                                            }
                                        } else {
                                            if (imageFiles.isEmpty()) {
                                                val imageSources = ArrayList<File>()
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideoFile()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = CompressAndCollectVideoTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            } else if (!imageFiles[0].isVideoFile()) {
                                                val imageSources = arrayListOf<File>()
                                                val validPaths = imageFiles.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                                if (validPaths.isEmpty()) {
                                                    showToastMessage("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // The callback receives the kept paths rather than
                                                    // the full image list, so missing files are dropped
                                                    // silently when at least one valid image remains.
                                                    // The video list and the body go to the callback
                                                    // too, and no video is touched at this point.
                                                    Luban.with(na)
                                                        .ignoreBy(300)
                                                        .load(validPaths)
                                                        .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                        .setCompressListener(ImageCompressionCallback(imageSources, validPaths, na, videoFiles, completeWorkOrderBody, na, workOrderId))
                                                        .launch()
                                                }
                                            } else if (imageFiles.isEmpty()) {
                                                val imageSources = ArrayList<File>()
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideoFile()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = ElevatorVideoCompressCollectTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            } else if (imageFiles[0].isVideoFile()) {
                                                val imageSources = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(na)
                                                loadingDialog.show()
                                                for (imagePath in imageFiles) {
                                                    val task = CompressAndMergeVideoTask(imagePath, na, loadingDialog, imageSources, imageFiles, na, videoFiles, completeWorkOrderBody, na, workOrderId)
                                                    Thread(task).start()
                                                }
                                            } else {
                                                val imageSources = imageFiles.map(::File)
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideoFile()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = CompressAndMergeVideoRetryTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            }
                                        }
                                    } else if (imageFiles.isEmpty()) {
                                        val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedEmptyPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    } else if (!imageFiles[0].isVideoFile()) {
                                        val imageSources = ArrayList<File>()
                                        val validPaths = imageFiles.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                        if (validPaths.isEmpty()) {
                                            showToastMessage("压缩图片失败，请检查图片是否有效")
                                        } else {
                                            // ElevatorImageCompressListener gets no video list,
                                            // only the kept image paths, the body and the order
                                            // id.
                                            Luban.with(na)
                                                .ignoreBy(300)
                                                .load(validPaths)
                                                .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                .setCompressListener(ElevatorImageCompressListener(imageSources, validPaths, completeWorkOrderBody, na, workOrderId))
                                                .launch()
                                        }
                                    } else if (imageFiles.isEmpty()) {
                                        val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedEmptyPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    } else if (imageFiles[0].isVideoFile()) {
                                        val imageSources = ArrayList<File>()
                                        val loadingDialog = LoadingDialog(na)
                                        loadingDialog.show()
                                        for (imagePath in imageFiles) {
                                            val task = ElevatorAttachmentCompressTask(imagePath, na, loadingDialog, imageSources, imageFiles, completeWorkOrderBody, na, workOrderId)
                                            Thread(task).start()
                                        }
                                    } else {
                                        val imageSources = imageFiles.map(::File)
                                        val mergedPaths = imageSources.map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    }
                                }
                            }

                        }
                    })

                elevatorCompleteDialog?.show(supportFragmentManager)
            } else {
                // Non-elevator orders. The attachment handling mirrors the elevator branch step
                // for step, but uses WorkOrderCompleteDialog and its own task and listener
                // classes. A change to one branch usually has to be repeated in the other.
                confirmDialog = WorkOrderCompleteDialog(orderVo.sourceValue, orderVo.orderTypeValue, object : WorkOrderCompleteDialog.CompleteSubmitListener {
                    override fun onSubmit(completeWorkOrderBody: CompleteWorkOrderBody) {
                        // If no order id can be resolved, the submission is dropped without
                        // feedback.
                        val orderId = resolveOrderId() ?: return
                        val na = this@WorkOrderDetailActivity
                        // No attachments means the body goes out unchanged, with no file handling.
                        if (completeWorkOrderBody.localFile.isNullOrEmpty()) {
                            na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                            return
                        }

                        val attachments = completeWorkOrderBody.localFile
                        if (attachments != null) {
                            if (attachments.isEmpty()) {
                                val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                completeWorkOrderBody.localFile = mergedEmptyPaths
                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                            } else {
                                // Same split as the elevator branch: videos and non-videos, each
                                // in their original order.
                                val videos = arrayListOf<String>()
                                for (file in attachments) {
                                    if (file.isVideoFile()) {
                                        videos.add(file)
                                    }
                                }
                                val images = arrayListOf<String>()
                                for (path in attachments) {
                                    if (!path.isVideoFile()) {
                                        images.add(path)
                                    }
                                }
                                // At least one video is attached. The next check separates
                                // video-only submissions from mixed ones.
                                if (videos.isEmpty().not()) {

                                    if (images.isEmpty()) {

                                        if (videos.isEmpty()) {
                                            val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                            completeWorkOrderBody.localFile = mergedEmptyPaths
                                            na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                        } else {
                                            // Video-only case. The loading dialog is shown first,
                                            // then one VideoCompressTask thread per video. All
                                            // tasks share the videoFiles result list and see the
                                            // full videos list. completeWorkOrder is left to the
                                            // tasks, so this handler returns while they are still
                                            // running.
                                            if (videos[0].isVideoFile()) {
                                                val videoFiles = ArrayList<File>()
                                                val dialog = LoadingDialog(na)
                                                dialog.show()
                                                for (s in videos) {
                                                    val thread = VideoCompressTask(s, na, dialog, videoFiles, videos, completeWorkOrderBody, na, orderId)
                                                    Thread(thread).start()
                                                }
                                            } else {
                                                val videoFiles = videos.map(::File)
                                                val mergedPaths = videoFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            }
                                        }

                                    } else {

                                        if (images.isEmpty()) {
                                            val completeList = ArrayList<File>()
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(completeList)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideoFile()) {
                                                    val completeList2 = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task = VideoCompressAppendTask(s, na, dialog, completeList2, videos, completeList, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(completeList)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }

                                        } else if (!images[0].isVideoFile()) {
                                            val imageFiles = ArrayList<File>()
                                            val validPaths = images.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                            if (validPaths.isEmpty()) {
                                                showToastMessage("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                // ImageCompressMergeListener receives the video list
                                                // alongside the kept image paths. Videos are not
                                                // processed at this point.
                                                Luban.with(na)
                                                    .ignoreBy(300)
                                                    .load(validPaths)
                                                    .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                    .setCompressListener(ImageCompressMergeListener(imageFiles, validPaths, na, videos, completeWorkOrderBody, na, orderId))
                                                    .launch()
                                            }

                                        } else if (images.isEmpty()) {
                                            val imageFiles = ArrayList<File>()
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(imageFiles)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideoFile()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task = VideoCompressCollectTask(s, na, dialog, videoFiles, videos, imageFiles, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageFiles)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }
                                        } else if (images[0].isVideoFile()) {
                                            val imageFiles = ArrayList<File>()
                                            val dialog = LoadingDialog(na)
                                            dialog.show()
                                            for (s in images) {
                                                val task = ImageVideoCompressTask(s, na, dialog, imageFiles, images, na, videos, completeWorkOrderBody, na, orderId)
                                                Thread(task).start()
                                            }
                                        } else {
                                            val imageFiles = images.map(::File)
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(imageFiles)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideoFile()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task =
                                                            VideoCompressMergeTask(s, na, dialog, videoFiles, videos, imageFiles, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageFiles)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }
                                        }

                                    }
                                } else if (images.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                } else if (!images[0].isVideoFile()) {
                                    val imageFiles = ArrayList<File>()
                                    val validPaths = images.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                    if (validPaths.isEmpty()) {
                                        showToastMessage("压缩图片失败，请检查图片是否有效")
                                    } else {
                                        // ImageCompressListener gets no video list, only the kept
                                        // image paths, the body and the order id.
                                        Luban.with(na)
                                            .ignoreBy(300)
                                            .load(validPaths)
                                            .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                            .setCompressListener(ImageCompressListener(imageFiles, validPaths, completeWorkOrderBody, na, orderId))
                                            .launch()
                                    }
                                } else if (images.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                } else if (images[0].isVideoFile()) {
                                    val imageFiles = ArrayList<File>()
                                    val dialog = LoadingDialog(na)
                                    dialog.show()
                                    for (s in images) {
                                        val task = AttachmentCompressTask(s, na, dialog, imageFiles, images, completeWorkOrderBody, na, orderId)
                                        Thread(task).start()
                                    }
                                } else {
                                    val imageFiles = images.map(::File)
                                    val mergedPaths = imageFiles.map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                }
                            }
                        }

                    }
                })

                confirmDialog?.show(supportFragmentManager)
            }
        }
    }

    /**
     * Opens the reassignment dialog. mTicketFileIds is passed to submitFunctionalRedeploy
     * unchanged.
     */
    private fun showRedeployDialog(mTicketFileIds: Boolean) {
        closeDialog = RedeployDialog(object : RedeployDialog.RedeployCallback {
            override fun onRedeployRequested(request: TicketOrderFunctionalRedeployRequest) {
                // The self-assignment check runs before the order id is resolved. TextUtils.equals
                // treats two nulls as equal, so a null target is also rejected when staffId is
                // null.
                if (TextUtils.equals(request.redeployUserId, Settings.Account.staffId)) {
                    showToastMessage("不能转派给自己")
                    return
                }
                // If no order id can be resolved, the request is dropped without feedback.
                val orderId = resolveOrderId() ?: return
                viewModel.submitFunctionalRedeploy(orderId, request, mTicketFileIds)
            }
        })
        closeDialog?.show(supportFragmentManager)
    }
}
