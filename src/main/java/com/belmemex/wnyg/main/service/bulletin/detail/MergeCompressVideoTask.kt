/*
 * Re-encodes a single video at half its resolution and bitrate and adds the output to a file list
 * shared with the other video tasks of the same comment. The task that completes the set, judged
 * by the list reaching the source list's size, dismisses the dialog and sends the comment body
 * with the images ahead of all video outputs through the activity's view model. Failures skip the
 * add, log, dismiss the dialog and post the error handler.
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

class MergeCompressVideoTask(private val path: String , private val context: Context , private val dialog: LoadingDialog? , private val files: java.util.ArrayList<File> , private val sources: List<*> , private val images: List<File> , private val activity: InformationBulletinDetailActivity , private val body: InformationBulletinAddCommentBody) : Runnable {
    override fun run() {
        val uri = Uri.fromFile(File(path))
        val curTime = System.currentTimeMillis()
        val suffix = MediaUtils.getFileExtension(path)
        val outFilePath = File(MediaUtils.getOutputDir(context), "$curTime.$suffix").absolutePath
        var ok = false
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            // Metadata values come back as strings and are parsed to int; a missing key fails
            // through !!.
            val width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val high = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            //建议具体业务场景设定好比例,这样求出的值会更理想
            val scale_w = width / 2
            val scale_h = high / 2
            // For example, 1080x1920 at 8000000 bps yields 540x960 at 4000000 bps.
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
            // On the error path the dialog is dismissed, the stack trace printed and the handler
            // posted if a top activity exists; the submission below is skipped.
            dialog?.dismiss()
            e.printStackTrace()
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
                val tmp = ArrayList<File>()
                tmp.addAll(images)
                tmp.addAll(files)
                val activityViewModel = InformationBulletinDetailActivity.getActivityViewModel(activity)
                activityViewModel.addComment(body , tmp)
            }
        }
    }
}
