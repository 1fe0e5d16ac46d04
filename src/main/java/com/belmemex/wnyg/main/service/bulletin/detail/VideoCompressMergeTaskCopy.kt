/*
 * Compresses one video to half its width, height and bitrate and appends it to the list shared by
 * the batch. The task whose append completes the count submits the image files and then the
 * videos. Only the append and the check run under the lock, and the submission runs after the lock
 * is released.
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

class VideoCompressMergeTaskCopy(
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
        // Timestamp plus the current thread's id: threads running at the same time have distinct
        // ids, so tasks started in the same millisecond on separate threads get separate files.
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${Thread.currentThread().id}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        val retriever = MediaMetadataRetriever()
        try {
            // region 获取分辨率
            retriever.setDataSource(context, inputUri)
            // Missing or non-numeric metadata throws here and is handled as a failed compression.
            val videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            val videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            // Halved below by integer division, e.g. 854x480 at 2000000 becomes 427x240 at
            // 1000000.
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
            // A failed video is never appended, so the batch never completes and no trend is
            // submitted.
            loadingDialog?.dismiss()
            exception.printStackTrace()

            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        } finally {
            retriever.release()
        }
        if (success) {
            // Only the task whose append makes the size equal the video count gets true.
            val allDone = synchronized(videoFiles) {
                videoFiles.add(File(outputPath))
                videoFiles.size == originVideoPaths.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // A new list is built so the request holds its own list of the references, images
                // first.
                InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, ArrayList<File>().apply {
                    addAll(imgFiles)
                    addAll(videoFiles)
                })
            }
        }
    }
}
