/*
 * Compresses one video on a worker thread at half its width, height and bitrate, writes it under a
 * unique name and appends it to the list shared by the batch. The task whose append completes the
 * video count then submits, choosing by the images. There are three cases: no images, images whose
 * first path is local, and images whose first path is remote. In the remote case it starts one
 * compression thread per image, and those threads finish the submission themselves.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.hw.videoprocessor.VideoProcessor
import java.io.File
import java.util.UUID

class VideoCompressDispatcher(
    private val path: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val videoFiles: ArrayList<File>,
    private val originVideoPaths: List<Any>,
    private val appContext: Context,
    private val originImgPaths: List<String>?,
    private val activity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody,
) : Runnable {

    override fun run() {
        val inputUri: Uri = Uri.fromFile(File(path))
        // Timestamp plus a random UUID keeps names apart when tasks start in the same millisecond.
        val outputPath: String = File(
            MediaUtils.getOutputDir(context),
            "${System.currentTimeMillis()}_${UUID.randomUUID()}.${MediaUtils.getExtension(path)}"
        ).absolutePath
        var success: Boolean
        val retriever = MediaMetadataRetriever()
        try {
            // region 获取分辨率
            retriever.setDataSource(context, inputUri)
            // A missing key fails the non-null assertion and a non-numeric value fails toInt; both
            // end in the catch as a failed compression.
            val videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            val videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            // Each value is halved by integer division below, so 1920x1081 at 8000000 becomes
            // 960x540 at 4000000.
            val kbps = retriever.extractMetadata(METADATA_KEY_BITRATE)!!.toInt()
            // endregion

            VideoProcessor.processor(context)
                .input(inputUri)
                .output(outputPath)
                .outWidth(videoWidth / 2)
                .outHeight(videoHeight / 2)
                .bitrate(kbps / 2)
                .process()
            success = true
        } catch (exception: Exception) {
            loadingDialog?.dismiss()
            exception.printStackTrace()

            // Nothing is appended on failure, so the batch never completes and nothing is
            // submitted.
            ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressErrorHandlers.errorTask) }
            success = false
        } finally {
            retriever.release()
        }
        if (success) {
            // Append and size check share one lock, so only the task whose append reaches the
            // video count sees true.
            val complete = synchronized(videoFiles) {
                videoFiles.add(File(outputPath))
                videoFiles.size == originVideoPaths.size
            }
            if (complete) {
                loadingDialog?.dismiss()
                // Without images the videos are submitted alone, copied into a new list.
                if (originImgPaths.isNullOrEmpty()) {
                    InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body,
                        ArrayList<File>().apply {
                            addAll(videoFiles)
                        }
                    )
                } else if (!MediaUtils.isRemote(originImgPaths[0])) {
                    val imgFilePaths: List<File> = originImgPaths.map { File(it) }
                    InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, ArrayList<File>().apply {
                        addAll(videoFiles)
                        addAll(imgFilePaths)
                    })
                } else {
                    // compress the remaining files too, then submit them together with the ones above
                    val compressedImgPaths: ArrayList<File> = arrayListOf()
                    // This second dialog, built on the activity, is handed to every task below,
                    // which dismisses it.
                    activity.runOnUiThread {
                        // Dialogs need a thread with a looper, so this one is built and shown on
                        // the UI thread; the first dialog was already dismissed above.
                        val dialog = LoadingDialog(activity).apply { show() }
                        for (originImgPath in originImgPaths) {
                            // Each thread gets an image path as input, the compressed-image list
                            // as its shared list, the image paths as its target count and the
                            // finished videos as the files submitted first.
                            Thread(VideoCompressMergeTaskInner(
                                originImgPath,
                                appContext,
                                dialog,
                                compressedImgPaths,
                                originImgPaths,
                                videoFiles,
                                activity,
                                body)
                            ).start()
                        }
                    }
                }
            }
        }
    }
}
