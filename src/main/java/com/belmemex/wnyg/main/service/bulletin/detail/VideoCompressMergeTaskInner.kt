/*
 * Compresses one input at half width, height and bitrate and collects it in a shared list. The
 * task whose append completes the count submits the given files followed by the collected ones.
 * The dispatcher starts one of these per remote image path, passing the compressed-image list as
 * the shared list and the finished videos as the files submitted first.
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

class VideoCompressMergeTaskInner(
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
        // Names combine timestamp and thread id, which keeps apart tasks running at once on
        // separate threads.
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${Thread.currentThread().id}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        val retriever = MediaMetadataRetriever()
        try {
            // region 获取分辨率
            retriever.setDataSource(context, inputUri)
            // A null value fails the assertion and a non-numeric one fails toInt; both are caught
            // below as a failed compression.
            val videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            val videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            // Halving example: 720x1280 at 1500000 becomes 360x640 at 750000.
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
            // The dialog is dismissed and the error task posted, but nothing is appended, so this
            // batch never submits.
            loadingDialog?.dismiss()
            exception.printStackTrace()

            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        } finally {
            retriever.release()
        }
        if (success) {
            // The lock covers only the append and the check; the submission afterwards runs
            // outside it, in the one task that saw the count reached.
            val allDone = synchronized(videoFiles) {
                videoFiles.add(File(outputPath))
                videoFiles.size == originVideoPaths.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, ArrayList<File>().apply {
                    addAll(imgFiles)
                    addAll(videoFiles)
                })
            }
        }
    }
}
