/*
 * Each task compresses one video to half its width, height and bitrate, writing the result into
 * the cache dir. Several tasks run on their own threads and share one compressedFiles list. Each
 * success adds its output under the list's lock, and the task whose add brings the count to
 * sourceFiles.size finishes the round. That task dismisses the loading dialog, then chooses by
 * paths. It either stores the outputs, alone or followed by the plain paths, on person.localFile
 * and submits through the activity's view model, or, when the first path is a video, starts a
 * second round of single-file tasks on the UI thread. A failed task dismisses the dialog, shows a
 * toast and adds nothing.
 */
package com.taltatix.ticket.feature.detail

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

/**
 * 视频压缩线程
 */
class VideoCompressBatchTask(
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val compressedFiles: ArrayList<File>,
    private val sourceFiles: List<String>,
    private val dialogContext:Context,
    private val paths:List<String>?,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val workOrderId: String
) : Runnable {

    override fun run() {
        val sourceUri = Uri.fromFile(File(filePath))

        // The output name is the current millisecond, the thread id and the source extension.
        val outPutFilePath =
            File(
                CacheDirUtils.getCacheDir(context),
                "${System.currentTimeMillis()}_${Thread.currentThread().id}.${FileExtensions.getFileExtension(filePath)}"
            ).absolutePath

        // Set only after process() returns, so only a finished output reaches the shared list.
        var result = false


        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, sourceUri)
            // A missing key makes !! throw and a non-numeric value makes toInt throw; the catch
            // below treats both as a failed compression.
            val width: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()


            val height: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()


            val bitrate: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                    .toInt()

            // Everything is halved by integer division: 1920x1080 at 8000000 bps becomes 960x540
            // at 4000000 bps.
            VideoProcessor.processor(context)
                .input(sourceUri)
                .output(outPutFilePath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .process()
            result = true
        } catch (e: Exception) {
            // The dialog is shared with the sibling tasks, so one failure hides it for all; this
            // output is never added to the shared list and this task submits nothing.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(ShowBatchCompressFailedToast)
        } finally {
            mediaMetadataRetriever.release()
        }

        if (result) {
            // Adding and comparing under the list's lock makes the pair atomic, so only the task
            // whose add reaches sourceFiles.size sees true; with three sources, the third to
            // finish does. Outputs sit in finish order, not source order.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(outPutFilePath))
                compressedFiles.size == sourceFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                when {
                    // With no paths, normalFiles stays empty, so localFile holds only the
                    // compressed outputs.
                    paths.isNullOrEmpty() ->{
                        var normalFiles = ArrayList<File>()
                        val newFiles = ArrayList<File>().apply { addAll(compressedFiles);addAll(normalFiles) }
                        person.localFile = newFiles.map { it.absolutePath }
                    }
                    // Only the first path decides this branch; the check above lets paths be used
                    // as non-null here.
                    FileExtensions.isVideoFile(paths[0]) -> {
                        // the second batch is also video: compress it before submitting
                        val normalFiles = ArrayList<File>()
                        // The dialog is made and shown on the main thread, which then starts the tasks.
                        activity.runOnUiThread {
                            val tempLoadingDailog = LoadingDialog(dialogContext)
                            tempLoadingDailog.show()
                            paths?.forEach {
                                // Every second-round task gets the same new normalFiles list, the
                                // dialog made just above, and this round's compressedFiles.
                                val task = VideoCompressSingleTask(it, dialogContext, tempLoadingDailog, normalFiles, paths,compressedFiles, person, activity, workOrderId)
                                Thread(task).start()
                            }
                        }
                        // Returning here skips the submission below for this branch.
                        return
                    }
                    else -> {
                        // Non-video paths are sent unchanged, listed after the compressed outputs.
                        val normalFiles = paths.map { File(it) }
                        val newFiles = ArrayList<File>().apply { addAll(compressedFiles);addAll(normalFiles) }
                        person.localFile = newFiles.map { it.absolutePath }
                    }
                }
                // Reached only by the finishing task, in the no-paths and non-video branches.
                WorkOrderDetailActivity.getViewModelOf(activity).workOrderApplyAddPeople(workOrderId, person)
            }
        }
    }
}
