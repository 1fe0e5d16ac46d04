/*
 * Compresses one video to half its width, height and bitrate in the cache directory and adds the
 * output to a list shared with sibling tasks. The task whose add brings that list to the expected
 * count dismisses the loading dialog and passes the body, now holding every collected path, to
 * submitBody with the arrive flag. A failed compression posts a toast and adds nothing, so the
 * list never reaches the count and nothing is submitted.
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
 * 视频压缩后直接回传完成工单。
 */
class CompressAndCollectVideoTask(
    private val videoPath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val collectedFiles: ArrayList<File>,
    private val expectedFiles: List<String>,
    private val body: CompleteWorkOrderBody,
    private val activity: WorkOrderDetailActivity,
    private val requestId: String,
    private val arrive: Boolean = false
) : Runnable {

    override fun run() {
        val videoUri: Uri = Uri.fromFile(File(videoPath))
        val timeStamp = System.currentTimeMillis()
        val suffix = CacheDirUtils.getFileSuffix(videoPath)
        // The output name is the current millisecond, the thread id and the source suffix, for
        // example 1700000000000_42.mp4.
        val destPath =
            File(CacheDirUtils.getCacheDir(context), timeStamp.toString() + "_" + Thread.currentThread().id + "." + suffix).absolutePath
        // Released in the finally block whether metadata reading and compression succeed or throw.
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
            // Integer division rounds down, e.g. 1281x721 at 3000001 bps becomes 640x360 at
            // 1500000 bps.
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
            // A missing metadata key (the !! throws), a non-numeric value or a compression error
            // ends here; the dialog is closed because this task will never reach the submit
            // branch.
            loadingDialog?.dismiss()
            e.printStackTrace()
            // Nothing is shown when there is no top activity; the Runnable runs on that activity's
            // UI thread.
            ActivityUtils.getTopActivity()?.runOnUiThread(CompressAndCollectVideoFailToast)
            false
        } finally {
            retriever.release()
        }
        if (success) {
            // The add and the size check run together under the list's lock, so with three
            // expected files only the task whose add makes the size 3 submits.
            val allDone = synchronized(collectedFiles) {
                collectedFiles.add(File(destPath))
                collectedFiles.size == expectedFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Paths follow completion order, not the order of expectedFiles.
                body.localFile = collectedFiles.map { it.absolutePath }
                submitBody(activity, requestId, body, arrive)
            }
        }
    }
}
