/*
 * Compresses one video on a worker thread at half its width, height and bitrate. Once every video
 * in the batch is done, the last task submits the trend with the given image files first and the
 * compressed videos after them. The shared video list holds both the results and the completion
 * count, and it is guarded by its own lock.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.hw.videoprocessor.VideoProcessor
import java.io.File
import java.util.UUID

class VideoCompressMergeTask(
    private val path: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val videoFiles: ArrayList<File>,
    private val originVideoPaths: List<Any>,
    private val imgFiles: List<File>,
    private val activity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody,
) : Runnable {

    override fun run() {
        val inputUri: Uri = Uri.fromFile(File(path))
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${UUID.randomUUID()}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        try {
            // region 获取分辨率
            val retriever = MediaMetadataRetriever()
            val videoWidth: Int
            val videoHeight: Int
            val kbps: Int
            // The retriever is released as soon as the metadata is read, before the slower
            // processing step, whether reading succeeded or threw.
            try {
                retriever.setDataSource(context, inputUri)
                // A missing key or a non-numeric value throws here; the exception passes through
                // the inner finally to the catch below.
                videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
                // Integer halving: 1280x721 with a bitrate value of 3000000 gives 640x360 and
                // 1500000.
                kbps = retriever.extractMetadata(METADATA_KEY_BITRATE)!!.toInt()
            } finally {
                retriever.release()
            }
            // endregion

            VideoProcessor.processor(context)
                .input(inputUri)
                .output(outputPath)
                .outWidth(videoWidth / 2)
                .outHeight(videoHeight / 2)
                .bitrate(kbps / 2)
                .process()
            success = true
        } catch (exception: Exception) {
            // On failure the video is never added, so the count never reaches the target and the
            // trend is not submitted.
            loadingDialog?.dismiss()
            exception.printStackTrace()

            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        }
        if (success) {
            // The append, the count check and the submission all happen inside the lock, so other
            // tasks wait until the trend has been handed to the view model.
            synchronized(videoFiles) {
                videoFiles.add(File(outputPath))
                if (videoFiles.size == originVideoPaths.size) {
                    loadingDialog?.dismiss()
                    InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, ArrayList<File>().apply {
                        addAll(imgFiles)
                        addAll(videoFiles)
                    })
                }
            }
        }
    }
}
