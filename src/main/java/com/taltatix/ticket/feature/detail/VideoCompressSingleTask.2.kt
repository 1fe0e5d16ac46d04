package com.taltatix.ticket.feature.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import media.video.compress.VideoCompressor
import java.io.File

/**
 * 视频压缩线程
 */
class VideoCompressSingleTask(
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

    /**
     * VideoCompressBatchTask starts one of these per path. It passes its own compressed videos as
     * existingFiles, so those precede these results.
     */
    override fun run() {
        val sourceUri = Uri.fromFile(File(filePath))

        // The output goes to the cache dir of the supplied context, with a millisecond-based name.
        val outPutFilePath =
            File(
                CacheDirUtils.getCacheDir(context),
                "${System.currentTimeMillis()}.${FileExtensions.getFileExtension(filePath)}"
            ).absolutePath

        var result = false


        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(context, sourceUri)
            // Missing metadata throws through !!, and a non-numeric value throws through toInt.
            // Either one leads to the catch.
            val width: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()


            val height: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()


            val bitrate: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                    .toInt()

            // Halving uses integer division, so odd sizes round down. For example, 721 becomes
            // 360.
            VideoCompressor.with(context)
                .input(sourceUri)
                .output(outPutFilePath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .compress()
            result = true
        } catch (e: Exception) {
            // This task never adds its file, so the last-task submit below cannot happen.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(ShowSingleCompressFailedToast)
        }

        if (result) {
            compressedFiles.add(File(outPutFilePath))
            // Only the task that brings the count up to sourceFiles.size goes on to submit.
            if (compressedFiles.size == sourceFiles.size) {
                loadingDialog?.dismiss()
                val newFiles = ArrayList<File>().apply { addAll(existingFiles);addAll(compressedFiles) }
                person.localFile = newFiles.map { it.absolutePath }
                activity.getViewModelOf().applyAddPerson(workOrderId, person)
            }
        }
    }
}
