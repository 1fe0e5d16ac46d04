/*
 * Compresses one video to half its width, height and bitrate in the cache directory, and the task
 * whose output completes the sourceFiles count builds the upload list and submits it. Concurrent
 * tasks share compressedFiles and the loading dialog, and each success appends its output under a
 * lock on that list. When videoPaths starts with a video, the finishing task starts one
 * VideoCompressSingleTask per path on the UI thread. Those tasks then submit through
 * workOrderApplyAddPeople, and this task does not call refreshDetail. A failure dismisses the
 * dialog, posts CompressFailureToastMulti and adds nothing.
 */
package com.taltatix.ticket.feature.detail

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor
import java.io.File

class VideoCompressMultiUploadTask(
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val compressedFiles: ArrayList<File>,
    private val sourceFiles: List<String>,
    private val dialogContext: Context,
    private val videoPaths: List<String>?,
    private val applyPerson: WorkOrderApplyAddPerson,
    private val detailActivity: WorkOrderDetailActivity,
    private val orderId: String
) : Runnable {
    override fun run() {
        val sourceFileUri = Uri.fromFile(File(filePath))
        // Millis plus a random UUID keeps output names apart even when several tasks start in the
        // same millisecond.
        val timestamp = System.currentTimeMillis().toString() + "_" + java.util.UUID.randomUUID().toString()
        val ext = FileExtensions.getFileExtension(filePath)
        val destinationFilePath = File(
            CacheDirUtils.getCacheDir(context),
            "$timestamp.$ext"
        ).absolutePath
        var success = true
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, sourceFileUri)
            // A missing metadata value throws at !! and a non-numeric one throws at parseInt, and
            // the catch below treats either as a failure.
            val width =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            // Integer division halves each value: for example, 1920x1081 at 8000001 bps is written
            // as 960x540 at 4000000 bps.
            VideoProcessor.processor(context).input(sourceFileUri).output(destinationFilePath)
                .outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
        } catch (e: Exception) {
            success = false
            loadingDialog?.dismiss()
            e.printStackTrace()
            // This runs off the UI thread, so the toast goes to whatever activity is on top, and
            // it is skipped when there is none.
            val activity: Activity? = ActivityUtils.getTopActivity()
            if (activity != null) {
                activity.runOnUiThread(CompressFailureToastMulti)
            }
        } finally {
            retriever.release()
        }

        if (!success) {
            return
        }

        // The add and the comparison share one lock, so the list size only grows, and at most one
        // successful task can see it equal sourceFiles.size. A failed task never adds, so after
        // any failure the count stays short and nothing is submitted.
        val isLast = synchronized(compressedFiles) {
            compressedFiles.add(File(destinationFilePath))
            compressedFiles.size == sourceFiles.size
        }
        if (isLast) {
            loadingDialog?.dismiss()
            if (videoPaths.isNullOrEmpty()) {
                val merge = arrayListOf<File>().also {
                    it.addAll(compressedFiles)
                    it.addAll(arrayListOf<File>())
                }
                // The path order follows the order in which the tasks finished, not the order of
                // sourceFiles.
                applyPerson.localFile = merge.map { item -> item.absolutePath }
            } else {
                // The second group holds videos as well: compress them before submitting
                if (FileExtensions.isVideoFile(videoPaths[0])) {
                    // The dialog is created and shown on the UI thread. compressedVideos collects
                    // the second group's outputs, and this group's compressedFiles go in as the
                    // files placed first.
                    detailActivity.runOnUiThread {
                        val compressedVideos = arrayListOf<File>()
                        val dialog = LoadingDialog(dialogContext)
                        dialog.show()
                        for (path in videoPaths) {
                            Thread(
                                VideoCompressSingleTask(
                                    path, dialogContext, dialog, compressedVideos, videoPaths,
                                    compressedFiles, applyPerson, detailActivity, orderId
                                )
                            ).start()
                        }
                    }
                    // Submission is left to the VideoCompressSingleTask that completes the second
                    // group.
                    return
                }
                // Entries that are not videos are attached uncompressed, after the compressed
                // videos.
                val otherAddress = videoPaths.map { File(it) }
                val merge = arrayListOf<File>().also {
                    it.addAll(compressedFiles)
                    it.addAll(otherAddress)
                }
                applyPerson.localFile = merge.map { item -> item.absolutePath }
            }

            WorkOrderDetailActivity.getViewModelOf(detailActivity)
                .refreshDetail(orderId, applyPerson)
        }
    }
}
