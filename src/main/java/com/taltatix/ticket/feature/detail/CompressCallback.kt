/*
 * Collects compressed images one callback at a time and, once every local image has arrived, fills
 * the person's localFile list and submits it through the activity's view model. When the first
 * entry of videos is a video file, submission is deferred: one thread per video runs
 * CompressVideoCallbackTask, which writes a copy at half size and bitrate to the cache directory,
 * and the thread that completes the set submits images followed by compressed videos. Otherwise
 * the video paths are appended unchanged and submitted at once. The files list grows across
 * callbacks, so an instance serves one batch.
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
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * files is appended to on every success and compared with localUris.size, so any file already in
 * it when the listener is created counts toward completing the batch.
 */
class CompressCallback(
    private val files: ArrayList<File>,
    private val localUris: List<Uri>,
    private val context: Context,
    private val videos: List<String>?,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val key: String
) : OnCompressListener {
    override fun onStart() {
    }

    /**
     * A failed image adds nothing to files, so the count cannot reach localUris.size and this
     * listener does not submit; the toast runs on the top activity's UI thread, and is skipped if
     * there is no top activity.
     */
    override fun onError(i: Int, e: Throwable?) {
        e?.printStackTrace()
        ActivityUtils.getTopActivity()?.runOnUiThread(ImageCompressErrorToast)
    }

    override fun onSuccess(i: Int, file: File?) {
        // A null file is ignored and does not count toward the batch.
        file?.let {
            files.add(it)
            // Example: with three local URIs, the third successful callback makes the size 3 and
            // starts submission.
            if (files.size == localUris.size) {
                // 地址转File
                if (videos.isNullOrEmpty()) {
                    // vFiles stays empty, so localFile ends up holding only the image paths.
                    val vFiles = ArrayList<File>()
                    val newFiles = ArrayList<File>()
                    newFiles.addAll(files)
                    newFiles.addAll(vFiles)
                    person.localFile = newFiles.map { it.absolutePath }
                } else {
                    // Only the first entry is checked; if it is a video, every entry is handed to
                    // a compression thread.
                    if (FileExtensions.isVideoFile(videos[0])) {
                        val vFiles = ArrayList<File>()
                        val loadingDialog = LoadingDialog(context)
                        loadingDialog.show()
                        for (video in videos) {
                            // All threads share vFiles as their result list and the one loading
                            // dialog, and each compresses its own path.
                            Thread(
                                CompressVideoCallbackTask(
                                    video,
                                    context,
                                    loadingDialog,
                                    vFiles,
                                    videos,
                                    files,
                                    person,
                                    activity,
                                    key
                                )
                            ).start()
                        }
                        // Returns before submit; the video thread that completes the set submits
                        // instead.
                        return
                    } else {
                        // Non-video entries are used as plain paths and placed after the images.
                        val vFiles: List<File> = videos.map {
                            File(it)
                        }
                        val newFiles = ArrayList<File>()
                        newFiles.addAll(files)
                        newFiles.addAll(vFiles)
                        person.localFile = newFiles.map { it.absolutePath }
                    }
                }
                activity.viewModel.submit(key, person)
            }
        }
    }

    /**
     * Compresses one video at half width, half height and half bitrate into the cache directory,
     * and when the shared results reach expected.size submits extra (the images) followed by the
     * compressed videos.
     */
    class CompressVideoCallbackTask(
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
            val uri = android.net.Uri.fromFile(java.io.File(path))
            // The thread id suffix keeps names distinct when several threads start in the same
            // millisecond, giving names like <millis>_42.mp4.
            val name = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
            val postfix = CacheDirUtils.getExtension(path)
            val absPath =
                java.io.File(CacheDirUtils.getCacheDir(this.context), "$name.$postfix").absolutePath
            val mediaRetriever = android.media.MediaMetadataRetriever()
            // A missing metadata key makes !! throw and non-numeric text makes toInt throw; both
            // fall into the catch as a failure. Example: 1920x1080 at 8000000 bps becomes 960x540
            // at 4000000 bps.
            val ret = try {
                mediaRetriever.setDataSource(context, uri)
                var width =
                    mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                var height =
                    mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                        .toInt()
                val bitrate =
                    mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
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
                // One failing video dismisses the shared dialog and adds nothing to results, so
                // the batch does not submit.
                dialog?.dismiss()
                e.printStackTrace()
                ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorToast)
                false
            } finally {
                mediaRetriever.release()
            }
            if (ret) {
                // Adding and comparing inside one lock means only the thread whose add brings the
                // count to expected.size goes on to submit.
                val done = synchronized(results) {
                    results.add(java.io.File(absPath))
                    results.size == expected.size
                }
                if (done) {
                    dialog?.dismiss()
                    val total = results
                    val newFiles = ArrayList<File>()
                    newFiles.addAll(extra)
                    newFiles.addAll(total)
                    person.localFile = newFiles.map { it.absolutePath }
                    activity.viewModel.submit(key, person)
                }
            }
        }

        /**
         * Posted to the top activity's UI thread from the worker when compression fails.
         */
        object CompressErrorToast : Runnable {
            override fun run() {
                showToastMessage("视频压缩失败，请重试")
            }

        }
    }

    object ImageCompressErrorToast : Runnable {
        override fun run() {
            showToastMessage("压缩图片失败,请检查该图片是否有效")
        }
    }
}
