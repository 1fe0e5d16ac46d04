/*
 * Shrinks one video to half its width, height and bitrate, then appends the output to a file list
 * shared with sibling tasks; the task that brings that list up to the size of the source list
 * dismisses the dialog and submits the comment with all files through the activity's view model.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.InformationBulletinAddCommentBody
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.hw.videoprocessor.VideoProcessor
import java.io.File

/**
 * @Desc    压缩视频
 */
class CompressVideoCopyTask(private val path: String , private val context: Context , private val dialog: LoadingDialog? , private val files: java.util.ArrayList<File> , private val sources: List<*> , private val activity: InformationBulletinDetailActivity , private val body: InformationBulletinAddCommentBody) : Runnable {
    override fun run() {
        val uri = Uri.fromFile(File(path))
        val curTime = System.currentTimeMillis()
        val suffix = MediaUtils.getFileExtension(path)
        // Output goes to the media output dir, named by the current millis plus the source
        // extension, so clip.mp4 becomes <millis>.mp4.
        val outFilePath = File(MediaUtils.getOutputDir(context), "$curTime.$suffix").absolutePath
        var ok = false
        // Held nullable and created inside try, so the finally block releases it only if
        // construction succeeded.
        var mmr: MediaMetadataRetriever? = null
        try {
            mmr = MediaMetadataRetriever()
            mmr.setDataSource(context, uri)
            // A missing key makes !! throw and a non-numeric value makes parseInt throw; both land
            // in the catch.
            val width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val high = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            //建议具体业务场景设定好比例,这样求出的值会更理想
            val scale_w = width / 2
            val scale_h = high / 2
            val scale_b = bitrate / 2
            VideoProcessor.processor(context)
                .input(uri)
                .output(outFilePath)
                .outWidth(scale_w)
                .outHeight(scale_h)
                .bitrate(scale_b)
                .process()
            ok = true
        } catch (e: Exception) {
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.onCompressError)
            ok = false
        } finally {
            mmr?.release()
        }
        // On failure this task adds nothing to the shared list, so it contributes nothing toward
        // sources.size.
        if(ok) {
            files.add(File(outFilePath))
            // 全部压缩完成后提交评论
            if(files.size == sources.size) {
                dialog?.dismiss()
                val activityViewModel = InformationBulletinDetailActivity.getActivityViewModel(activity)
                activityViewModel.addComment(body , files)
            }
        }
    }
}
