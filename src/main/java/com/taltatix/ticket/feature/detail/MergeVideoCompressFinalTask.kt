/*
 * Compresses one video to half its width, height and bitrate in the cache directory and adds the
 * output to a list shared with sibling tasks. expectedFiles is a list of File here, but only its
 * size is read, as the target count. The task whose add reaches that count closes the loading
 * dialog, fills the body with the existing files followed by the collected ones, and calls
 * completeWorkOrder on the activity's view model. If compression fails, it posts
 * FinalVideoCompressFailToast and adds nothing, so the list never reaches the count.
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
class MergeVideoCompressFinalTask(
    private val videoPath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val collectedFiles: ArrayList<File>,
    private val expectedFiles: List<File>,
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
        // Released in finally whether or not compression succeeds.
        val retriever = MediaMetadataRetriever()
        val success = try {

            retriever.setDataSource(context, videoUri)
            /*视频宽*/
            val width = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
            )
            /*视频高*/
            val height = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
            )
            /*视频码率*/
            val bitrate = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
            )


            //获取源视频信息
            /*len 分辨率像素先降为原来的二分之一 */
            /*len除以2 码率减半*/
            val desWidth = width / 2
            // Worked case: 1080x1920 at 6000000 bps becomes 540x960 at 3000000 bps.
            val desHeight = height / 2
            val desBitrate = bitrate / 2
            val videoCompressor = VideoProcessor.processor(context)
            // VideoProcessor.processor()方便链式调用
            videoCompressor
                .input(videoUri)
                .output(destPath)
                .outWidth(desWidth)
                .outHeight(desHeight)
                .bitrate(desBitrate)
                .process()

            true
        } catch (e: Exception) {
            // Any metadata, parse or compression exception lands here; dismissing now matters
            // because the allDone branch will not run for this task.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(FinalVideoCompressFailToast)
            false
        } finally {
            retriever.release()
        }
        if (success) {
            // The lock makes add-then-count atomic across tasks, so with three expected files only
            // the task that adds the third one submits.
            val allDone = synchronized(collectedFiles) {
                collectedFiles.add(File(destPath))
                collectedFiles.size == expectedFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                //收集后为最终结果
                val finalFiles = ArrayList<File>().apply {
                    // For example existing [p1.jpg] plus collected [v2.mp4, v1.mp4] gives
                    // localFile [p1.jpg, v2.mp4, v1.mp4] paths, with videos in completion order.
                    addAll(existingFiles)
                    addAll(collectedFiles)
                }
                body.localFile = finalFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).completeWorkOrder(requestId, body)
            }
        }
    }
}
