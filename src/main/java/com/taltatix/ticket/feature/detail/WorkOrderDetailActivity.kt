package com.taltatix.ticket.feature.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor
import app.ui.helper.i_2
import java.io.File
import java.util.ArrayList
import top.zibin.luban.OnCompressListener

class WorkOrderDetailActivity {

    /**
     * Each flow collects its outputs into lists shared across callbacks or threads, sets
     * body.localFile, and calls completeWorkOrder with requestKey once the collected count matches
     * the number of inputs.
     */
    class CompressFlow {
        class CompressListenerImpl(
            private val compressed: ArrayList<File>,
            private val sources: List<String>,
            private val context: Context,
            private val remotePaths: List<String>?,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String,
        ) : OnCompressListener {
            override fun onSuccess(index: Int, file: File?) {
                val imageFile = file ?: return
                compressed.add(imageFile)
                // The request goes out only when this add brings the count up to the number of
                // sources. A null file returns before the add, so that source is never counted and
                // this listener never submits.
                if (compressed.size == sources.size) {
                    // There are three outcomes. With no remote paths, only the compressed images
                    // are sent. If the first remote path is a video, every remote path is
                    // compressed on its own thread and the submit is handed off. Otherwise the
                    // remote paths are appended unchanged after the images.
                    if (remotePaths.isNullOrEmpty()) {
                        val localFiles = mutableListOf<File>()
                        localFiles.addAll(compressed)
                        localFiles.addAll(mutableListOf())
                        body.localFile = localFiles.map { it.absolutePath }
                    } else if (FileExtensions.isVideo(remotePaths[0])) {
                        // 图片压缩完成后，继续逐个压缩视频
                        val localFiles = ArrayList<File>()
                        val loadingDialog = LoadingDialog(context)
                        loadingDialog.show()
                        remotePaths.forEach { remote ->
                            Thread(
                                CompressImageItem(
                                    remote,
                                    context,
                                    loadingDialog,
                                    localFiles,
                                    remotePaths,
                                    compressed,
                                    body,
                                    activity,
                                    requestKey
                                )
                            ).start()
                        }
                        // Returning here skips the submit below. The CompressImageItem that adds
                        // the last video sends the request instead.
                        return
                    } else {
                        val remoteFiles = remotePaths.map { File(it) }
                        val localFiles = mutableListOf<File>()
                        localFiles.addAll(compressed)
                        localFiles.addAll(remoteFiles)
                        body.localFile = localFiles.map { it.absolutePath }
                    }

                    activity.getViewModelOf().completeWorkOrder(requestKey, body)
                }
            }

            override fun onStart() {

            }

            override fun onError(index: Int, e: Throwable?) {
                e?.printStackTrace()
                // An error only logs and shows a toast. The failed source is never added, so the
                // count check in b never passes and nothing is submitted.
                ActivityUtils.getTopActivity()?.runOnUiThread { i_2.b("压缩图片失败,请检查该图片是否有效") }
            }
        }

        class CompressImageItem(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val compressed1: MutableList<File>,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String,
        ) : Runnable {
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = FileExtensions.getExtension(path)
                // The millisecond time plus the thread id gives every output a separate name, even
                // when threads start in the same millisecond. For example, time 1000 on thread 42
                // with extension mp4 gives 1000_42.mp4 in the video cache root.
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                try {
                    val mmd = MediaMetadataRetriever()
                    mmd.setDataSource(context, srcUri)
                    // A missing key makes !! throw and a non-numeric value makes parseInt throw.
                    // Either one lands in the catch below and counts as a failure.
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    // Width, height and bitrate are each halved with integer division. For
                    // example, 1920x1081 at 8000001 becomes 960x540 at 4000000.
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    // The try works as an expression: true once the chained call returns normally,
                    // false from the catch.
                    true
                } catch (e: Exception) {
                    // On failure the dialog is closed and this file is never added. The count then
                    // cannot reach the number of videos, so no request is sent for this batch.
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    // The toast is posted to the top activity's UI thread. If there is no top
                    // activity, nothing is shown.
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToastLast)
                    false
                }.let {
                    if (it) {
                        compressed.add(File(cachedPath))
                        // Only the thread whose add makes the count equal to the number of videos
                        // submits. Files are added in completion order, which may differ from the
                        // input order.
                        if (compressed.size == videos.size) {
                            loadingDialog?.dismiss()
                            val localFiles = mutableListOf<File>()
                            // The files from the earlier stage come first and the files from this
                            // stage follow, so the images precede the videos.
                            localFiles.addAll(compressed1)
                            localFiles.addAll(compressed)
                            body.localFile = localFiles.map { it.absolutePath }
                            activity.getViewModelOf().completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            /**
             * This Runnable holds no state, so one instance serves every failure.
             */
            object VideoCompressFailToastLast : Runnable {

                override fun run() {
                    i_2.b("视频压缩失败，请重试")
                }
            }
        }

        /**
         * This works like CompressListenerImpl with the stages swapped: the videos are compressed
         * here, then the remote paths are handled with the same three outcomes.
         */
        class CompressVideoList(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val dialogContext: Context,
            private val remotePaths: List<String>?,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String
        ) : Runnable {
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = FileExtensions.getExtension(path)
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                try {
                    val mmd = MediaMetadataRetriever()
                    mmd.setDataSource(context, srcUri)
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    true
                } catch (e: Exception) {
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
                    false
                }.let {
                    if (it) {
                        compressed.add(File(cachedPath))
                        if (compressed.size == videos.size) {
                            loadingDialog?.dismiss()
                            // With no remote paths, only the videos compressed here are sent.
                            if (remotePaths.isNullOrEmpty()) {
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed)
                                localFiles.addAll(mutableListOf())
                                body.localFile = localFiles.map { it.absolutePath }
                            } else if (FileExtensions.isVideo(remotePaths[0])) {
                                val localFiles = ArrayList<File>()
                                // The second-stage dialog is built on dialogContext, and context
                                // is used only for the cache directory and the metadata source.
                                val loadingDialog = LoadingDialog(dialogContext)
                                loadingDialog.show()
                                remotePaths.forEach { remote ->
                                    Thread(
                                        CompressVideoItem(
                                            remote,
                                            dialogContext,
                                            loadingDialog,
                                            localFiles,
                                            remotePaths,
                                            compressed,
                                            body,
                                            activity, requestKey
                                        )
                                    ).start()
                                }
                                // Returning here skips the submit below. The last
                                // CompressVideoItem to finish sends the request.
                                return
                            } else {
                                // Remote paths that are not videos are sent as they are, after the
                                // compressed videos.
                                val remoteFiles = remotePaths.map { File(it) }
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed)
                                localFiles.addAll(remoteFiles)
                                body.localFile = localFiles.map { it.absolutePath }
                            }

                            activity.getViewModelOf().completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            object VideoCompressFailToast : Runnable {

                override fun run() {
                    i_2.b("视频压缩失败，请重试")
                }

            }

            class CompressVideoItem(
                private val path: String, private val context: Context,
                private val loadingDialog: LoadingDialog?,
                private val compressed: ArrayList<File>,
                private val videos: List<String>,
                private val compressed1: MutableList<File>,
                private val body: CompleteWorkOrderBody,
                private val activity: WorkOrderDetailActivity,
                private val requestKey: String
            ) : Runnable {
                override fun run() {
                    val srcUri = Uri.fromFile(File(path))
                    // 使用当前时间和线程id保证输出文件名不重复
                    val newTime = System.currentTimeMillis()
                    val fileExt = FileExtensions.getExtension(path)
                    val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                    try {
                        val mmd = MediaMetadataRetriever()
                        mmd.setDataSource(context, srcUri)
                        val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                        val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                        val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                        val width = w / 2
                        val height = h / 2
                        val bitrate = bt / 2
                        VideoProcessor.processor(context)
                            .input(srcUri)
                            .output(cachedPath)
                            .outWidth(width)
                            .outHeight(height)
                            .bitrate(bitrate)
                            .process()
                        true
                    } catch (e: Exception) {
                        loadingDialog?.dismiss()
                        e.printStackTrace()
                        ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
                        false
                    }.let {
                        if (it) {
                            compressed.add(File(cachedPath))
                            if (compressed.size == videos.size) {
                                loadingDialog?.dismiss()
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed1)
                                localFiles.addAll(compressed)
                                body.localFile = localFiles.map { it.absolutePath }
                                activity.getViewModelOf().completeWorkOrder(requestKey, body)
                            }
                        }
                    }
                }

                object VideoCompressFailToast: Runnable {

                    override fun run() {
                        i_2.b("视频压缩失败，请重试")
                    }
                }
            }

        }

        /**
         * This follows the same steps as CompressImageItem: compressed1 files come first, then
         * this batch's outputs, and a single submit happens once the batch count is reached.
         */
        class CompressVideoSingle(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val compressed1: MutableList<File>,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String
        ) : Runnable {
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = FileExtensions.getExtension(path)
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                try {
                    val mmd = MediaMetadataRetriever()
                    mmd.setDataSource(context, srcUri)
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    true
                } catch (e: Exception) {
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToastLast)
                    false
                }.let {
                    if (it) {
                        compressed.add(File(cachedPath))
                        if (compressed.size == videos.size) {
                            loadingDialog?.dismiss()
                            val localFiles = mutableListOf<File>()
                            localFiles.addAll(compressed1)
                            localFiles.addAll(compressed)
                            body.localFile = localFiles.map { it.absolutePath }
                            activity.getViewModelOf().completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            object VideoCompressFailToastLast : Runnable {

                override fun run() {
                    i_2.b("视频压缩失败，请重试")
                }
            }
        }
    }

    /**
     * This holds only a stateless Runnable that shows the video compression failure toast.
     */
    class RetryFlow {
        class RetryAction {
            object VideoCompressFailToast : Runnable {
                override fun run() {
                    i_2.b("视频压缩失败，请重试")
                }
            }
        }
    }
}
