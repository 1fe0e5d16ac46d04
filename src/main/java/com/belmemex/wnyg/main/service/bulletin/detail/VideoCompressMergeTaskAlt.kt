/*
 * Compresses one video at half width, height and bitrate on a worker thread. The task that
 * completes the batch submits the image files followed by all compressed videos. One retriever
 * serves each run and is released in the finally block after processing, whatever the outcome.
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

class VideoCompressMergeTaskAlt(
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
        // A timestamp and a random UUID name the output, which keeps concurrent tasks from sharing
        // an output file.
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${UUID.randomUUID()}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        val retriever = MediaMetadataRetriever()
        try {
            // region 获取分辨率
            retriever.setDataSource(context, inputUri)
            // A null metadata value fails the non-null assertion and a non-numeric one fails
            // toInt; either becomes a failed compression in the catch.
            val videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            val videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            // Example: 1920x1080 at 6000000 is written as 960x540 at 3000000; odd sizes round
            // down.
            val kbps = retriever.extractMetadata(METADATA_KEY_BITRATE)!!.toInt()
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
            // Dismisses the shared dialog and posts the error task if a top activity exists.
            // Nothing is appended, so no submission follows.
            loadingDialog?.dismiss()
            exception.printStackTrace()

            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        } finally {
            retriever.release()
        }
        if (success) {
            // Holding the lock across the submission keeps the append, the count check and the
            // hand-off to the view model atomic with respect to other tasks.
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
