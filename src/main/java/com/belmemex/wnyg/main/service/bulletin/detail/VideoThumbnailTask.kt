/*
 * Re-encodes one local video at half its width, height and bitrate on whichever thread runs it,
 * writing the result to a new file under MediaUtils' save directory. Several instances share the
 * results list: each successful run appends its file under a lock. The run that brings results up
 * to the size of sources dismisses the dialog and uploads the compressed images followed by all
 * results through addTrend. A failing run dismisses the dialog, posts CompressErrorHandlers to the
 * top activity's UI thread and adds nothing.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.hw.videoprocessor.VideoProcessor
import java.io.File

class VideoThumbnailTask(
    private val path: String,
    private val context: Context,
    private val dialog: LoadingDialog?,
    private val results: ArrayList<File>,
    private val sources: List<String>,
    private val compressed: List<File>,
    private val detailActivity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody
) :
    Runnable {

    override fun run() {

        // The same file Uri is read by both MediaMetadataRetriever and VideoProcessor.
        val uri: Uri = Uri.fromFile(File(path))
        // The output name is the current time in milliseconds and the thread id plus the source's
        // own suffix.
        val fileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
        //文件后缀名
        val fileSuffix = MediaUtils.getFileSuffix(path)
        //缩略图保存地址
        var thumbnailFile: String =
            File(MediaUtils.getSaveDir(context), "$fileName.$fileSuffix").absolutePath
        // Set to true only after process returns, so a failed run skips the upload step below.
        var execute: Boolean
        val retr = MediaMetadataRetriever()
        try {

            // A missing width, height or bitrate makes the !! throw, and the catch below handles
            // that like any other failure.
            retr.setDataSource(context, uri)
            //视频宽
            val videoWidth =
                Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)


            //视频高
            val videoHeight =
                Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)

            //码率
            val bitrate =
                Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)


            // Halving uses integer division: a 1920x1081 video at 8000000 bps becomes 960x540 at
            // 4000000 bps.
            VideoProcessor.processor(context).input(uri).output(thumbnailFile).outWidth(videoWidth / 2)
                .outHeight(videoHeight / 2).bitrate(bitrate / 2).process()
            execute = true
        } catch (e: Exception) {
            dialog?.dismiss()
            e.printStackTrace()
            val currentActivity = ActivityUtils.getTopActivity()
            currentActivity?.runOnUiThread(CompressErrorHandlers)

            execute = false
        } finally {
            // The retriever is released whether processing succeeded or not.
            retr.release()
        }
        if (execute) {
            // Adding and checking the size under the same lock lets at most one task see the full
            // count; with three sources, only the third add returns true.
            val allDone = synchronized(results) {
                results.add(File(thumbnailFile))
                results.size == sources.size
            }
            if (allDone) {
                dialog?.dismiss()
                val listToUpload = arrayListOf<File>()
                listToUpload.addAll(compressed)
                listToUpload.addAll(results)
                // The compressed images come first in the upload list, followed by the re-encoded
                // videos in the order they completed.
                InformationBulletinDetailActivity.getActivityViewModel(detailActivity).addTrend(body, listToUpload)
            }
        }
    }
}
