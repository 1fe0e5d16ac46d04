package com.taltatix.ticket.feature.detail

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import top.zibin.luban.OnCompressListener
import java.io.File

/** Sends the body as an arrival or as a completion. */
internal fun submitBody(activity: WorkOrderDetailActivity, orderId: String, body: CompleteWorkOrderBody, arrive: Boolean) {
    val viewModel = WorkOrderDetailActivity.getViewModelOf(activity)
    if (arrive) viewModel.arriveWorkOrder(orderId, body) else viewModel.completeWorkOrder(orderId, body)
}

/** Sends [files] followed by [videos]; videos are compressed first. */
internal fun submitWithVideos(
    context: Context, files: List<File>, videos: List<String>?, body: CompleteWorkOrderBody,
    activity: WorkOrderDetailActivity, orderId: String, arrive: Boolean
) {
    if (!videos.isNullOrEmpty() && FileExtensions.isVideoFile(videos[0])) {
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        val videoFiles = ArrayList<File>()
        for (video in videos) {
            Thread(CompressAndMergeVideoTask(video, context, loadingDialog, videoFiles, videos, files, body, activity, orderId, arrive)).start()
        }
        return
    }
    body.localFile = (files + (videos ?: emptyList()).map { File(it) }).map { it.absolutePath }
    submitBody(activity, orderId, body, arrive)
}

/** Luban listener for the images; once all are in, the videos follow. */
class ImageCompressionCallback(
    private val files: ArrayList<File>,
    private val expected: List<String>,
    private val context: Context,
    private val videos: List<String>?,
    private val body: CompleteWorkOrderBody,
    private val activity: WorkOrderDetailActivity,
    private val orderId: String,
    private val arrive: Boolean = false
) : OnCompressListener {
    override fun onStart() = Unit

    override fun onError(index: Int, e: Throwable?) {
        e?.printStackTrace()
        ActivityUtils.getTopActivity()?.runOnUiThread(ImageCompressFailToast)
    }

    override fun onSuccess(index: Int, compressFile: File?) {
        files.add(compressFile ?: return)
        if (files.size == expected.size) submitWithVideos(context, files, videos, activity = activity, body = body, orderId = orderId, arrive = arrive)
    }
}
