/*
 * Each task compresses one video to half its width, height and bitrate into the cache dir, and
 * several run on separate threads sharing one compressedFiles list. Each success adds its output
 * under the list's lock. The task whose add makes the count match sourceFiles.size dismisses the
 * loading dialog, sets person.localFile to existingFiles then the compressed outputs, and submits
 * through the activity's view model. A failure dismisses the dialog, shows the failure toast
 * through a lambda on the top activity's UI thread and adds no output.
 */
package com.taltatix.ticket.feature.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor
import java.io.File

/**
 * 视频压缩线程
 */
class VideoCompressTask(
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val compressedFiles: ArrayList<File>,
    private val sourceFiles: List<String>,
    private val existingFiles: List<File>,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val workOrderId: String
) : Runnable {

    override fun run() {
        val sourceUri = Uri.fromFile(File(filePath))

        // The output name is the current millisecond, the thread id and the source file's
        // extension, placed in the cache dir.
        val outPutFilePath =
            File(
                CacheDirUtils.getCacheDir(context),
                "${System.currentTimeMillis()}_${Thread.currentThread().id}.${FileExtensions.getFileExtension(filePath)}"
            ).absolutePath

        // Stays false on any exception, which keeps this output out of the shared list.
        var result = false


        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, sourceUri)
            // !! fails on absent metadata and toInt on non-numeric text; both are caught below as
            // a failed compression.
            val width: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()


            val height: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()


            val bitrate: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                    .toInt()

            // Integer halving of every value: 1080x1920 at 6000000 bps becomes 540x960 at 3000000
            // bps.
            VideoProcessor.processor(context)
                .input(sourceUri)
                .output(outPutFilePath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .process()
            result = true
        } catch (e: Exception) {
            // Dismissing the shared dialog here also hides it for sibling tasks.
            loadingDialog?.dismiss()
            e.printStackTrace()
            // If no activity is on top, the null-safe call skips the toast.
            ActivityUtils.getTopActivity()?.runOnUiThread {
                showToastMessage("视频压缩失败，请重试")
            }
        } finally {
            mediaMetadataRetriever.release()
        }

        if (result) {
            // The lock makes the add and the size check one step, so only the task whose add
            // reaches sourceFiles.size goes on to submit.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(outPutFilePath))
                compressedFiles.size == sourceFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Existing files first, then compressed outputs in finish order rather than source
                // order.
                val newFiles = ArrayList<File>().apply { addAll(existingFiles);addAll(compressedFiles) }
                person.localFile = newFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).workOrderApplyAddPeople(workOrderId, person)
            }
        }
    }
}
