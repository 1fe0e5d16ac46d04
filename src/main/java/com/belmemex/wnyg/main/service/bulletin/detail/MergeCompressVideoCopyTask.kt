/*
 * Encodes one video at half its width, height and bitrate into the media output dir and appends
 * the result to a list shared with the other video tasks. The task whose add makes that list match
 * the source list's size dismisses the dialog, joins the image files with the video files, and
 * hands the combined list and the comment body to the activity's view model. Errors log, dismiss
 * the dialog and post the error handler to the top activity.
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
class MergeCompressVideoCopyTask(private val path: String , private val context: Context , private val dialog: LoadingDialog? , private val files: java.util.ArrayList<File> , private val sources: List<*> , private val images: List<File> , private val activity: InformationBulletinDetailActivity , private val body: InformationBulletinAddCommentBody) : Runnable {
    override fun run() {
        val uri = Uri.fromFile(File(path))
        val curTime = System.currentTimeMillis()
        val suffix = MediaUtils.getFileExtension(path)
        // The extension is kept from the source path, so movie.mp4 is written as <millis>.mp4 in
        // the output dir.
        val outFilePath = File(MediaUtils.getOutputDir(context), "$curTime.$suffix").absolutePath
        var ok = false
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            // !! turns a missing metadata value into an exception that the catch below handles.
            val width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val high = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            //建议具体业务场景设定好比例,这样求出的值会更理想
            val scale_w = width / 2
            // For example, 1280x720 at 3000000 bps is encoded as 640x360 at 1500000 bps.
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
            // CompressErrorHandlers.onCompressError is posted only if a top activity exists.
            ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.onCompressError)
            ok = false
        } finally {
            mmr.release()
        }
        if(ok) {
            files.add(File(outFilePath))
            // 全部压缩完成后,图片和视频一起提交评论
            if(files.size == sources.size) {
                dialog?.dismiss()
                // images go first and files after, so the submitted order is all images, then
                // videos in the order their tasks finished.
                val tmp = ArrayList<File>()
                tmp.addAll(images)
                tmp.addAll(files)
                val activityViewModel = InformationBulletinDetailActivity.getActivityViewModel(activity)
                activityViewModel.addComment(body , tmp)
            }
        }
    }
}
