/*
 * Compresses one video to half width, height and bitrate and appends the result to the shared
 * list. When the list reaches the video count, the task that completed it submits the list as the
 * trend's files. Only videos are submitted here.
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

class VideoCompressTask(
    private val path: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val videoFiles: ArrayList<File>,
    private val originVideoPaths: List<Any>,
    private val activity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody,
) : Runnable {

    override fun run() {
        val inputUri: Uri = Uri.fromFile(File(path))
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${Thread.currentThread().id}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        val retriever = MediaMetadataRetriever()
        try {
            // region 获取分辨率
            retriever.setDataSource(context, inputUri)
            // Missing or non-numeric metadata throws and ends in the catch as a failed
            // compression.
            val videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            val videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            // For example, 640x360 at 1000000 is written as 320x180 at 500000.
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
            // Without an append the count is never reached, so a single failure stops the
            // submission.
            loadingDialog?.dismiss()
            exception.printStackTrace()

            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        } finally {
            retriever.release()
        }
        if (success) {
            // Append and check share the lock, so only the completing task sees true.
            val allDone = synchronized(videoFiles) {
                videoFiles.add(File(outputPath))
                videoFiles.size == originVideoPaths.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Unlike the merge tasks, this passes the shared list itself rather than a copy.
                InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, videoFiles)
            }
        }
    }
}
