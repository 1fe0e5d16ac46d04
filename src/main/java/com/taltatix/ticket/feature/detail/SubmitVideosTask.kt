/*
 * Compresses videos in two stages before submitting a person record. Each SubmitVideosTask
 * compresses one first-stage video into the cache directory at half size and bitrate; the task
 * that fills the shared results list up to expected.size then checks items. With no items it
 * submits only the first-stage files; if items starts with a video it starts one
 * CompressVideoItemTask thread per item on the UI thread and returns; otherwise it appends the
 * item paths and submits. The item task that completes its own count submits first-stage files
 * followed by compressed items.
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

/**
 * context serves the first-stage metadata, cache and compression, while itemContext builds the
 * second-stage dialog and is passed to each item task.
 */
class SubmitVideosTask(
    private val path: String,
    private val context: Context,
    private val dialog: LoadingDialog?,
    private val results: ArrayList<File>,
    private val expected: List<String>,
    private val itemContext: Context,
    private val items: List<String>?,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val key: String,
) : Runnable {

    override fun run() {
        val uri = Uri.fromFile(File(path))
        // The output name is the current millisecond plus the source extension.
        val name = System.currentTimeMillis()
        val postfix = CacheDirUtils.getExtension(path)
        val absPath = File(CacheDirUtils.getCacheDir(this.context), "$name.$postfix").absolutePath
        val mediaRetriever = android.media.MediaMetadataRetriever()
        // A missing metadata key (!!) or non-numeric value (toInt) throws and falls into the catch
        // as a failure.
        val ret = try {
            mediaRetriever.setDataSource(context, uri)
            val width = mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                .toInt()
            val height = mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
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
            // The failed video adds nothing to results, so the count cannot reach expected.size
            // and neither stage submits.
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorToast)
            false
        } finally {
            mediaRetriever.release()
        }
        if (ret) {
            results.add(File(absPath))
            // Example: with two expected paths, the task whose add makes the size 2 goes on to
            // handle items.
            if (results.size == expected.size) {
                dialog?.dismiss()
                val total = this.results
                if (items.isNullOrEmpty()) {
                    // files stays empty, so localFile holds only the first-stage outputs.
                    val files = ArrayList<File>()
                    val newFiles = ArrayList<File>()
                    newFiles.addAll(total)
                    newFiles.addAll(files)
                    person.localFile = newFiles.map { it.absolutePath }
                } else {
                    // Only items[0] is checked; if it is a video, every item is compressed.
                    if (FileExtensions.isVideoFile(items[0])) {
                        val files = ArrayList<File>()
                        // The dialog is created and shown, and the item threads started, from
                        // inside runOnUiThread.
                        activity.runOnUiThread {
                        val loadingDialog = LoadingDialog(itemContext)
                        loadingDialog.show()
                        for (file in items) {
                            // total is this.results, passed as extra so each item task lists
                            // first-stage files before the items.
                            Thread(
                                CompressVideoItemTask(
                                    file,
                                    itemContext,
                                    loadingDialog,
                                    files,
                                    items,
                                    total,
                                    person,
                                    activity,
                                    key
                                )
                            ).start()
                        }
                        }
                        // Returns before submit; the item task that completes the set submits
                        // instead.
                        return
                    } else {
                        // Non-video items are used as given and placed after the compressed
                        // first-stage videos.
                        val files: List<File> = items.map { File(it) }
                        val newFiles = ArrayList<File>()
                        newFiles.addAll(total)
                        newFiles.addAll(files)
                        person.localFile = newFiles.map { it.absolutePath }
                    }
                }
                activity.viewModel
                    .submit(key, person)
            }
        }
    }

    /**
     * Second-stage worker: compresses one item into the cache directory and shares its results
     * list and dialog with the other item tasks.
     */
    class CompressVideoItemTask(
        private val path: String,
        private val context: Context,
        private val dialog: LoadingDialog?,
        private val results: ArrayList<File>,
        private val expected: List<String>,
        private val extra: List<File>,
        private val person: WorkOrderApplyAddPerson,
        private val activity: WorkOrderDetailActivity,
        private val key: String,
    ) : Runnable {
        override fun run() {
            val uri = Uri.fromFile(File(path))
            // The thread id suffix keeps names distinct when several item threads start in the
            // same millisecond.
            val name = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
            val postfix = CacheDirUtils.getExtension(path)
            val absPath = File(CacheDirUtils.getCacheDir(this.context), "$name.$postfix").absolutePath
            val ret = try {
                val mediaRetriever = android.media.MediaMetadataRetriever()
                mediaRetriever.setDataSource(context, uri)
                val width =
                    mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                val height =
                    mediaRetriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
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
                // A failed item dismisses the shared dialog and adds nothing, so the item count
                // never completes and nothing is submitted.
                dialog?.dismiss()
                e.printStackTrace()
                ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorToast)
                false
            }
            if (ret) {
                // Adding and comparing inside one lock means only the thread whose add brings the
                // count to expected.size submits.
                val done = synchronized(results) {
                    results.add(File(absPath))
                    results.size == expected.size
                }
                if (done) {
                    dialog?.dismiss()
                    val total = results
                    val newFiles = ArrayList<File>()
                    // extra holds the first-stage outputs, so the order is first-stage videos,
                    // then compressed items.
                    newFiles.addAll(extra)
                    newFiles.addAll(total)
                    person.localFile = newFiles.map { it.absolutePath }
                    activity.viewModel
                        .submit(key, person)
                }
            }
        }

        /**
         * Used by the item task's catch, since its nested name is found before the outer one.
         */
        object CompressErrorToast : Runnable {
            override fun run() {
                showToastMessage("视频压缩失败，请重试")
            }
        }
    }

    /**
     * Used by the first-stage catch in run.
     */
    object CompressErrorToast : Runnable {
        override fun run() {
            showToastMessage("视频压缩失败，请重试")
        }
    }
}
