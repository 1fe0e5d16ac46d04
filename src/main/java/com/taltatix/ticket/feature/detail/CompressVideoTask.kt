/*
 * Compresses one video at half its width, height and bitrate into the cache directory, adds the
 * output to a results list shared with other tasks, and when that list reaches the expected count
 * submits the extra files followed by all results through the activity's view model. On failure it
 * dismisses the dialog, shows a toast on the top activity's UI thread and adds nothing, so that
 * batch does not submit.
 */
package com.taltatix.ticket.feature.detail

import android.content.Context
import android.net.Uri
import com.hw.videoprocessor.VideoProcessor
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import java.io.File

class CompressVideoTask(
    private val path: String,
    private val context: Context,
    private val dialog: LoadingDialog?,
    private val results: ArrayList<File>,
    private val expected: List<String>,
    private val extra: List<File>,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val key: String
) : Runnable {
    override fun run() {
        val uri = Uri.fromFile(File(path))
        // The output name is just the current millisecond plus the source extension, so an .mp4
        // input becomes <millis>.mp4.
        val name = System.currentTimeMillis()
        val postfix = CacheDirUtils.getExtension(path)
        val absPath = File(CacheDirUtils.getCacheDir(this.context), "$name.$postfix").absolutePath
        val mediaRetriever = android.media.MediaMetadataRetriever()
        // A missing metadata key (!!) or non-numeric value (toInt) throws and is handled as a
        // failed compression.
        val ret = try {
            mediaRetriever.setDataSource(context, uri)
            var width = mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                .toInt()
            var height = mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                .toInt()
            val bitrate = mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                .toInt()
            VideoProcessor.processor(context)
                .input(uri)
                .output(absPath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .process()
            true
        } catch (e: Exception) {
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToastC)
            false
        } finally {
            mediaRetriever.release()
        }
        if (ret) {
            results.add(File(absPath))
            // Example: with two expected paths, the task whose add makes the size 2 performs the
            // submit.
            if (results.size == expected.size) {
                dialog?.dismiss()
                // extra files go first, then every compressed video in the order added.
                val total = ArrayList<File>()
                total.addAll(extra)
                total.addAll(results)
                person.localFile = total.map { it.absolutePath }
                activity.viewModel
                    .submit(key, person)
            }
        }
    }

    object VideoCompressFailToastC : Runnable {
        override fun run() {
            showToastMessage("视频压缩失败，请重试")
        }
    }
}
