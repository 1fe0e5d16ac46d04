/*
 * Compresses one video to half its width, height and bitrate in the cache directory and adds the
 * result to a list shared with other tasks of the same batch. Once the list holds as many files as
 * expectedFiles, it closes the loading dialog, stores only the collected paths in the body and
 * calls completeWorkOrder on the activity's view model. A failure posts VideoCompressFailToast and
 * leaves the list short, so no completion is sent.
 */
package com.taltatix.ticket.feature.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.hw.videoprocessor.VideoProcessor
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import java.io.File

class CompressVideoRetryTask(
    private val videoPath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val collectedFiles: ArrayList<File>,
    private val expectedFiles: List<String>,
    private val body: CompleteWorkOrderBody,
    private val activity: WorkOrderDetailActivity,
    private val requestId: String
) : Runnable {

    override fun run() {
        val videoUri: Uri = Uri.fromFile(File(videoPath))
        val timeStamp = System.currentTimeMillis()
        val suffix = CacheDirUtils.getFileSuffix(videoPath)
        // The output name is the current millisecond, the thread id and the source suffix, for
        // example 1700000000000_42.mp4.
        val destPath =
            File(CacheDirUtils.getCacheDir(context), timeStamp.toString() + "_" + Thread.currentThread().id + "." + suffix).absolutePath
        // Released in finally so that a throw from setDataSource or process() does not skip it.
        val retriever = MediaMetadataRetriever()
        val success = try {
            retriever.setDataSource(context, videoUri)
            val width = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
            )
            val height = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
            )
            val bitrate = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
            )
            // Example: 720x1280 at 2000000 bps gives 360x640 at 1000000 bps; integer division
            // drops any odd remainder.
            val desWidth = width / 2
            val desHeight = height / 2
            val desBitrate = bitrate / 2
            val videoCompressor = VideoProcessor.processor(context)
            videoCompressor
                .input(videoUri)
                .output(destPath)
                .outWidth(desWidth)
                .outHeight(desHeight)
                .bitrate(desBitrate)
                .process()
            true
        } catch (e: Exception) {
            // The dialog is dismissed here because the count this task would add never arrives, so
            // the completion branch below cannot close it.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
            false
        } finally {
            retriever.release()
        }
        if (success) {
            // Under the lock only the add that makes the size equal expectedFiles.size returns
            // true, e.g. the fourth of four.
            val allDone = synchronized(collectedFiles) {
                collectedFiles.add(File(destPath))
                collectedFiles.size == expectedFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Paths are in completion order and, unlike the merge tasks, contain no
                // pre-existing files.
                body.localFile = collectedFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).completeWorkOrder(requestId, body)
            }
        }
    }
}
