/*
 * Compresses one video to half its width, height and bitrate in the cache directory and adds it to
 * a list shared with other tasks. Once that list reaches the expected count, it submits the
 * existing files followed by the collected ones. Unlike CompressAndMergeVideoTask it takes no
 * arrive flag and calls completeWorkOrder on the view model that
 * WorkOrderDetailActivity.getViewModelOf returns, instead of submitBody.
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

/**
 * 视频压缩后与已有文件合并回传。
 */
class CompressAndMergeVideoRetryTask(
    private val videoPath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val collectedFiles: ArrayList<File>,
    private val expectedFiles: List<String>,
    private val existingFiles: List<File>,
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
        // Must be released even when parsing or compression throws, hence the finally block.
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
            // Example: 1920x1080 at 8000000 bps gives 960x540 at 4000000 bps; odd values round
            // down.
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
            // A missing metadata key, a non-numeric value or a compression error lands here; the
            // dialog closes since this task adds nothing to the list.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(RetryVideoCompressFailToast)
            false
        } finally {
            retriever.release()
        }
        if (success) {
            // Add and compare under one lock so only the task whose add makes the size equal
            // expectedFiles.size goes on to submit.
            val allDone = synchronized(collectedFiles) {
                collectedFiles.add(File(destPath))
                collectedFiles.size == expectedFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // existingFiles come first, then the collected outputs in completion order; e.g.
                // [a.jpg] and [v.mp4] give localFile [a.jpg path, v.mp4 path].
                val finalFiles = ArrayList<File>().apply {
                    addAll(existingFiles)
                    addAll(collectedFiles)
                }
                body.localFile = finalFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).completeWorkOrder(requestId, body)
            }
        }
    }
}
