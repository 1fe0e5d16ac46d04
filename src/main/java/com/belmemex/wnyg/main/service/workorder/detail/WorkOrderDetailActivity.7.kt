/*
 * Collects the inputs for completing or redeploying a work order from dialogs and hands them to
 * the view model, preparing any attached media first. Completion first checks that the order
 * detail is loaded and, for complaint orders, that a complaint type has been chosen. It then opens
 * one of two completion dialogs, chosen by the order's elevator flag, and both share the same
 * callback logic. That callback splits the picked paths into videos and pictures, compresses the
 * valid pictures with Luban, wraps the videos on background threads, and writes the merged path
 * list back into body.localFile before calling viewModel.submitCompleteWorkOrder. Redeploy rejects
 * a target equal to the signed-in staff id before calling viewModel.submitRedeploy.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.request.CompleteWorkOrderBody
import com.belmemex.wnyg.entity.request.TicketOrderFunctionalRedeployRequest
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.order.dialog.CancelOrderDialog
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog
import com.belmemex.wnyg.main.service.order.dialog.OrderActionHandler
import com.belmemex.wnyg.main.service.order.dialog.OrderHeaderView
import com.taltatix.ticket.workorder.dialog.RedeployDialog
import com.belmemex.wnyg.widget.dialog.MessageDialog
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Screen for a single work order. The id it submits against comes from its orderId property and
 * the order data from viewModel.detailLiveData, so both must be loaded before a dialog callback
 * can send anything.
 */
class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {

    /**
     * Holds the most recently shown redeploy dialog; each showRedeployDialog call replaces it with
     * a new instance.
     */
    private var redeployDialog: RedeployDialog? = null
    /**
     * Completion dialog for orders whose elevator flag is not true; every showCompleteDialog call
     * that takes that branch assigns a new instance here.
     */
    private var acceptDialog: CompleteWorkOrderDialog? = null
    private var cancelDialog: CancelOrderDialog? = null
    /**
     * Completion dialog for orders whose elevator flag is exactly true; it receives the same
     * CompleteWorkOrderDialog.Callback type as acceptDialog, so both dialogs feed the same
     * submission logic.
     */
    private var elevatorCompleteDialog: OrderHeaderView? = null
    private var actionHandler: OrderActionHandler? = null
    /**
     * The MessageDialog is built only on first access and then reused for the life of the
     * activity.
     */
    private val dialogLazy by lazy {
        MessageDialog()
    }

    companion object {

        /**
         * Starts this screen for the given order id. Callers that omit isFromTaskPage send false
         * under the type key.
         */
        fun start(context: Context, orderId: String, isFromTaskPage: Boolean = false) {
            Intent(context, WorkOrderDetailActivity::class.java).apply {
                // The id travels under key_id and the flag under type, so any reader of these
                // extras must use the same key strings.
                putExtra("key_id", orderId)
                putExtra("type", isFromTaskPage)
                context.startActivity(this)
            }
        }
    }


    /**
     * Opens a completion dialog only when both the order detail and its orderVo are loaded;
     * otherwise it returns without showing any message.
     */
    private fun showCompleteDialog() {
        // The value is read once here, so the dialog is built from the detail as it stands at the
        // moment of the click.
        val workOrderDetailBean = viewModel.detailLiveData.value
            ?: return
        val orderVo = workOrderDetailBean.orderVo ?: return
        // Complaint orders need a complaint type first. If ownerOrderTypeLiveData has no value, or
        // its ownerOrderTypeValue is null or empty, TextUtils.isEmpty is true and a toast asking
        // the user to select the complaint type replaces the dialog.
        if (orderVo.isComplaintOrder) {
            val ownerOrderType = viewModel.ownerOrderTypeLiveData.value?.ownerOrderTypeValue
            if (TextUtils.isEmpty(ownerOrderType)) {
                ToastUtils.showToast("请选择投诉类型")
                return
            }
        }

        // Comparing with true sends a null elevator flag to the else branch, so only an explicit
        // true opens the OrderHeaderView dialog.
        if (orderVo.elevator == true) {
            elevatorCompleteDialog =
                OrderHeaderView(
                    orderVo.sourceValue,
                    orderVo.orderTypeValue,
                    object : CompleteWorkOrderDialog.Callback {
                        // Runs when the user confirms completion. It replaces body.localFile, the
                        // list of picked paths, with the paths to be uploaded. Each branch that
                        // does not stop on a toast or a compression error ends in exactly one
                        // submitCompleteWorkOrder call.
                        override fun onComplete(body: CompleteWorkOrderBody) {
                            // Without an order id nothing is submitted and no message is shown.
                            val orderId = this@WorkOrderDetailActivity.orderId ?: return
                            val activity = this@WorkOrderDetailActivity
                            // With no attachments there is no media work, and the body is
                            // submitted as the dialog built it.
                            if (body.localFile.isNullOrEmpty()) {
                                viewModel.submitCompleteWorkOrder(orderId, body)
                                return
                            }
                            val localFiles = body.localFile ?: return
                            if (localFiles.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                                return
                            }
                            // Videos and pictures are compressed separately before the order is completed
                            val localVideos = localFiles.filter { MediaUtils.isVideo(it) }
                            // MediaUtils.isVideo decides the split, so each path lands in exactly
                            // one list; for example, five paths of which isVideo accepts two give
                            // two videos and three pictures.
                            val localPictures = localFiles.filter { !MediaUtils.isVideo(it) }
                            if (localVideos.isNotEmpty()) {
                                // When only videos were picked, the videos alone become the upload
                                // list.
                                if (localPictures.isEmpty()) {
                                    if (localVideos.isEmpty()) {
                                        body.localFile = emptyList<File>().map { it.absolutePath }
                                        viewModel.submitCompleteWorkOrder(orderId, body)
                                    } else if (MediaUtils.isVideo(localVideos[0])) {
                                        // Each video gets its own thread, which appends File(path)
                                        // for the unchanged path. All threads share this list, so
                                        // every access goes through its monitor.
                                        val compressedVideos = arrayListOf<File>()
                                        // The loading dialog is shown before any thread starts and
                                        // is dismissed only inside the final thread's main-thread
                                        // post.
                                        val loadingDialog = LoadingDialog(activity).apply { show() }
                                        for (path in localVideos) {
                                            Thread {
                                                // The add and the size check happen under one lock,
                                                // so only one thread can see the count reach
                                                // localVideos.size. With three videos, the third
                                                // thread to take the lock triggers the submit and
                                                // the other two finish without doing more.
                                                synchronized(compressedVideos) {
                                                    compressedVideos.add(File(path))
                                                    if (compressedVideos.size == localVideos.size) {
                                                        // Dismissing the dialog and submitting are posted to
                                                        // the main thread because this block runs on a
                                                        // worker thread.
                                                        activity.runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            // Paths follow the order in which the threads took
                                                            // the lock, which can differ from the order the user
                                                            // picked them.
                                                            body.localFile = compressedVideos.map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }
                                                }
                                            }.start()
                                        }
                                    } else {
                                        body.localFile = localVideos.map { File(it) }.map { it.absolutePath }
                                        viewModel.submitCompleteWorkOrder(orderId, body)
                                    }
                                } else {
                                    if (localPictures.isEmpty()) {
                                        val compressedPictures = arrayListOf<File>()
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (compressedPictures + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (compressedPictures + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    } else if (!MediaUtils.isVideo(localPictures[0])) {
                                        // Reached whenever both videos and pictures were picked:
                                        // the pictures are compressed and the videos pass through
                                        // unchanged.
                                        val compressedPictures = arrayListOf<File>()
                                        // Only non-empty paths that point to an existing regular
                                        // file are compressed. Invalid entries are dropped without
                                        // a message, so three picked pictures with one missing
                                        // file leave two to compress.
                                        val validPictures = localPictures.filter {
                                            !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                        }
                                        // If no picture passes the check, the compression-failed
                                        // toast is shown and nothing is submitted, even though
                                        // videos were picked.
                                        if (validPictures.isEmpty()) {
                                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                        } else {
                                            // ignoreBy(300) sets Luban's size threshold, in
                                            // kilobytes, below which a picture is not compressed.
                                            // setTargetDir writes the results into
                                            // MediaUtils.getCompressDir. launch returns at once,
                                            // and the results arrive through the listener.
                                            Luban.with(activity).ignoreBy(300).load(validPictures)
                                                .setTargetDir(MediaUtils.getCompressDir(activity).absolutePath)
                                                .setCompressListener(object : OnCompressListener {
                                                    override fun onStart() {
                                                    }

                                                    // Luban reports each picture separately, so this
                                                    // callback counts results instead of expecting a
                                                    // single call.
                                                    override fun onSuccess(file: File) {
                                                        // Results are appended in the order Luban reports
                                                        // them, so compressedPictures can differ in order
                                                        // from validPictures.
                                                        compressedPictures.add(file)
                                                        // Submission waits until the number of results
                                                        // equals validPictures.size; with two valid pictures
                                                        // it fires on the second onSuccess.
                                                        if (compressedPictures.size == validPictures.size) {
                                                            // The compressed pictures come first, followed by
                                                            // the original video paths wrapped as files.
                                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }

                                                    // An error only shows the toast. The count can then
                                                    // never reach validPictures.size, so this
                                                    // confirmation sends no request.
                                                    override fun onError(e: Throwable) {
                                                        ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                    }
                                                }).launch()
                                        }
                                    } else if (localPictures.isEmpty()) {
                                        val compressedPictures = arrayListOf<File>()
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (compressedPictures + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (compressedPictures + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    } else if (MediaUtils.isVideo(localPictures[0])) {
                                        val compressedPictures = arrayListOf<File>()
                                        val loadingDialog = LoadingDialog(activity).apply { show() }
                                        for (path in localPictures) {
                                            Thread {
                                                synchronized(compressedPictures) {
                                                    compressedPictures.add(File(path))
                                                    if (compressedPictures.size == localPictures.size) {
                                                        activity.runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }
                                                }
                                            }.start()
                                        }
                                    } else {
                                        val pictureFiles = localPictures.map { File(it) }
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (pictureFiles + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (pictureFiles + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (pictureFiles + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    }
                                }
                            } else if (localPictures.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            } else if (!MediaUtils.isVideo(localPictures[0])) {
                                // Handles pictures without videos. It uses the same validation and
                                // Luban compression as the mixed case, but the upload list holds
                                // only the compressed pictures.
                                val compressedPictures = arrayListOf<File>()
                                // The same existence and regular-file check as in the mixed case;
                                // for example, two picked pictures with one deleted file leave one
                                // to compress.
                                val validPictures = localPictures.filter {
                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                }
                                if (validPictures.isEmpty()) {
                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                } else {
                                    // Uses the same 300 threshold and target directory as the
                                    // mixed case, so both paths produce files in one place.
                                    Luban.with(activity).ignoreBy(300).load(validPictures)
                                        .setTargetDir(MediaUtils.getCompressDir(activity).absolutePath)
                                        .setCompressListener(object : OnCompressListener {
                                            override fun onStart() {
                                            }

                                            override fun onSuccess(file: File) {
                                                compressedPictures.add(file)
                                                // With a single valid picture, the first onSuccess
                                                // already submits.
                                                if (compressedPictures.size == validPictures.size) {
                                                    // The picked paths are replaced by the compressed
                                                    // outputs, so the view model receives paths inside
                                                    // the compress directory.
                                                    body.localFile = compressedPictures.map { it.absolutePath }
                                                    viewModel.submitCompleteWorkOrder(orderId, body)
                                                }
                                            }

                                            // As in the mixed case, no submission follows an
                                            // error; the toast is the only feedback.
                                            override fun onError(e: Throwable) {
                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                            }
                                        }).launch()
                                }
                            } else if (localPictures.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            } else if (MediaUtils.isVideo(localPictures[0])) {
                                val compressedPictures = arrayListOf<File>()
                                val loadingDialog = LoadingDialog(activity).apply { show() }
                                for (path in localPictures) {
                                    Thread {
                                        synchronized(compressedPictures) {
                                            compressedPictures.add(File(path))
                                            if (compressedPictures.size == localPictures.size) {
                                                activity.runOnUiThread {
                                                    loadingDialog.dismiss()
                                                    body.localFile = compressedPictures.map { it.absolutePath }
                                                    viewModel.submitCompleteWorkOrder(orderId, body)
                                                }
                                            }
                                        }
                                    }.start()
                                }
                            } else {
                                body.localFile = localPictures.map { File(it) }.map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            }
                        }
                    }
                ).apply { show(supportFragmentManager) }
        } else {
            // Orders that are not elevator orders use CompleteWorkOrderDialog, built from the same
            // source and order type values. Its callback repeats the elevator branch's media
            // handling line for line.
            acceptDialog =
                CompleteWorkOrderDialog(
                    orderVo.sourceValue,
                    orderVo.orderTypeValue,
                    object : CompleteWorkOrderDialog.Callback {
                        // Follows the same contract as the elevator callback: body.localFile is
                        // rewritten to the prepared paths before the single
                        // submitCompleteWorkOrder call.
                        override fun onComplete(body: CompleteWorkOrderBody) {
                            val orderId = this@WorkOrderDetailActivity.orderId ?: return
                            // Captured so the listener and thread lambdas below can reach the
                            // activity without ambiguity about which this is meant.
                            val activity = this@WorkOrderDetailActivity
                            // When nothing is attached, the body is submitted directly.
                            if (body.localFile.isNullOrEmpty()) {
                                viewModel.submitCompleteWorkOrder(orderId, body)
                                return
                            }
                            val localFiles = body.localFile ?: return
                            if (localFiles.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                                return
                            }
                            // Videos and pictures are compressed separately before the order is completed
                            val localVideos = localFiles.filter { MediaUtils.isVideo(it) }
                            // This is the same video and picture split as in the elevator
                            // callback, so a change to the media rules must be made in both
                            // callbacks to keep the two dialogs consistent.
                            val localPictures = localFiles.filter { !MediaUtils.isVideo(it) }
                            if (localVideos.isNotEmpty()) {
                                if (localPictures.isEmpty()) {
                                    if (localVideos.isEmpty()) {
                                        body.localFile = emptyList<File>().map { it.absolutePath }
                                        viewModel.submitCompleteWorkOrder(orderId, body)
                                    } else if (MediaUtils.isVideo(localVideos[0])) {
                                        // Video-only selections are wrapped on one thread per path
                                        // and submitted from the main thread when the last one
                                        // finishes, while the loading dialog covers the wait.
                                        val compressedVideos = arrayListOf<File>()
                                        val loadingDialog = LoadingDialog(activity).apply { show() }
                                        for (path in localVideos) {
                                            Thread {
                                                synchronized(compressedVideos) {
                                                    compressedVideos.add(File(path))
                                                    // The size check against localVideos.size stays
                                                    // inside the synchronized block for the same reason
                                                    // as in the elevator callback: it makes the submit
                                                    // happen exactly once.
                                                    if (compressedVideos.size == localVideos.size) {
                                                        activity.runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            // Only the wrapped video paths are sent, in the
                                                            // order the threads took the lock.
                                                            body.localFile = compressedVideos.map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }
                                                }
                                            }.start()
                                        }
                                    } else {
                                        body.localFile = localVideos.map { File(it) }.map { it.absolutePath }
                                        viewModel.submitCompleteWorkOrder(orderId, body)
                                    }
                                } else {
                                    if (localPictures.isEmpty()) {
                                        val compressedPictures = arrayListOf<File>()
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (compressedPictures + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (compressedPictures + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    } else if (!MediaUtils.isVideo(localPictures[0])) {
                                        val compressedPictures = arrayListOf<File>()
                                        // Mixed selections filter the pictures down to existing
                                        // regular files before compressing them.
                                        val validPictures = localPictures.filter {
                                            !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                        }
                                        if (validPictures.isEmpty()) {
                                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                        } else {
                                            // Luban compresses the valid pictures into the
                                            // compress directory; the videos are not touched.
                                            Luban.with(activity).ignoreBy(300).load(validPictures)
                                                .setTargetDir(MediaUtils.getCompressDir(activity).absolutePath)
                                                .setCompressListener(object : OnCompressListener {
                                                    override fun onStart() {
                                                    }

                                                    override fun onSuccess(file: File) {
                                                        // Each reported file is added before the count is
                                                        // checked, so the final call sees every result.
                                                        compressedPictures.add(file)
                                                        if (compressedPictures.size == validPictures.size) {
                                                            // The compressed pictures come first, then the
                                                            // unchanged videos.
                                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }

                                                    // No submit follows an error; the toast is the only
                                                    // feedback for this confirmation.
                                                    override fun onError(e: Throwable) {
                                                        ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                    }
                                                }).launch()
                                        }
                                    } else if (localPictures.isEmpty()) {
                                        val compressedPictures = arrayListOf<File>()
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (compressedPictures + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (compressedPictures + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    } else if (MediaUtils.isVideo(localPictures[0])) {
                                        val compressedPictures = arrayListOf<File>()
                                        val loadingDialog = LoadingDialog(activity).apply { show() }
                                        for (path in localPictures) {
                                            Thread {
                                                synchronized(compressedPictures) {
                                                    compressedPictures.add(File(path))
                                                    if (compressedPictures.size == localPictures.size) {
                                                        activity.runOnUiThread {
                                                            loadingDialog.dismiss()
                                                            body.localFile = (compressedPictures + localVideos.map { File(it) }).map { it.absolutePath }
                                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                                        }
                                                    }
                                                }
                                            }.start()
                                        }
                                    } else {
                                        val pictureFiles = localPictures.map { File(it) }
                                        if (localVideos.isEmpty()) {
                                            body.localFile = (pictureFiles + emptyList<File>()).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        } else if (MediaUtils.isVideo(localVideos[0])) {
                                            val compressedVideos = arrayListOf<File>()
                                            val loadingDialog = LoadingDialog(activity).apply { show() }
                                            for (path in localVideos) {
                                                Thread {
                                                    synchronized(compressedVideos) {
                                                        compressedVideos.add(File(path))
                                                        if (compressedVideos.size == localVideos.size) {
                                                            activity.runOnUiThread {
                                                                loadingDialog.dismiss()
                                                                body.localFile = (pictureFiles + compressedVideos).map { it.absolutePath }
                                                                viewModel.submitCompleteWorkOrder(orderId, body)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                        } else {
                                            body.localFile = (pictureFiles + localVideos.map { File(it) }).map { it.absolutePath }
                                            viewModel.submitCompleteWorkOrder(orderId, body)
                                        }
                                    }
                                }
                            } else if (localPictures.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            } else if (!MediaUtils.isVideo(localPictures[0])) {
                                // Picture-only selections are validated and then compressed, and
                                // only the compressed outputs are submitted.
                                val compressedPictures = arrayListOf<File>()
                                // Empty paths, missing files and directories are all removed here
                                // before Luban sees the list.
                                val validPictures = localPictures.filter {
                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                }
                                if (validPictures.isEmpty()) {
                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                } else {
                                    // launch returns immediately; the submit happens later, inside
                                    // onSuccess.
                                    Luban.with(activity).ignoreBy(300).load(validPictures)
                                        .setTargetDir(MediaUtils.getCompressDir(activity).absolutePath)
                                        .setCompressListener(object : OnCompressListener {
                                            override fun onStart() {
                                            }

                                            override fun onSuccess(file: File) {
                                                compressedPictures.add(file)
                                                if (compressedPictures.size == validPictures.size) {
                                                    // With N valid pictures, this line runs once, on the
                                                    // Nth success.
                                                    body.localFile = compressedPictures.map { it.absolutePath }
                                                    viewModel.submitCompleteWorkOrder(orderId, body)
                                                }
                                            }

                                            // The error path shows the toast without submitting,
                                            // so this confirmation leaves the order as it was.
                                            override fun onError(e: Throwable) {
                                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                            }
                                        }).launch()
                                }
                            } else if (localPictures.isEmpty()) {
                                body.localFile = emptyList<File>().map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            } else if (MediaUtils.isVideo(localPictures[0])) {
                                val compressedPictures = arrayListOf<File>()
                                val loadingDialog = LoadingDialog(activity).apply { show() }
                                for (path in localPictures) {
                                    Thread {
                                        synchronized(compressedPictures) {
                                            compressedPictures.add(File(path))
                                            if (compressedPictures.size == localPictures.size) {
                                                activity.runOnUiThread {
                                                    loadingDialog.dismiss()
                                                    body.localFile = compressedPictures.map { it.absolutePath }
                                                    viewModel.submitCompleteWorkOrder(orderId, body)
                                                }
                                            }
                                        }
                                    }.start()
                                }
                            } else {
                                body.localFile = localPictures.map { File(it) }.map { it.absolutePath }
                                viewModel.submitCompleteWorkOrder(orderId, body)
                            }
                        }
                    }
                ).apply {
                    show(supportFragmentManager)
                }
        }
    }

    /**
     * Shows the redeploy dialog. isRedeploy is not read here; it is handed unchanged to
     * submitRedeploy together with the order id.
     */
    private fun showRedeployDialog(isRedeploy: Boolean) {
        redeployDialog = RedeployDialog(object : RedeployDialog.Callback {
            override fun onRedeploy(body: TicketOrderFunctionalRedeployRequest) {
                // Redeploying to oneself is refused with a toast. TextUtils.equals also treats two
                // null values as equal, so a missing target id is refused when the staff id is
                // also missing.
                if (TextUtils.equals(body.redeployUserId, Settings.Account.staffId)) {
                    ToastUtils.showToast("不能转派给自己")
                    return
                }
                // This check runs after the self-target test, so that toast still appears when the
                // order id is missing. When the id is missing, the request is dropped without a
                // message.
                val orderId = this@WorkOrderDetailActivity.orderId ?: return
                viewModel.submitRedeploy(orderId, body, isRedeploy)
            }
        }).apply {
            show(supportFragmentManager)
        }
    }

}
