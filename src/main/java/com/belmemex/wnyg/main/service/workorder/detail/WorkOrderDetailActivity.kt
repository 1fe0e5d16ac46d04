/*
 * Compresses picked media files and, once every file of a batch has a result, stores their
 * absolute paths on a WorkOrderApplyAddPerson and passes it, with a key, to the view model
 * returned by getViewModelOf. Completion is counted, not signalled: each callback or worker thread
 * appends its output File to a shared ArrayList and compares its size with the size of the total
 * list it was given. In the MediaCompressHelper flow a first batch finishes and, if the selected
 * list starts with a video, a second round of threads compresses each selected video before the
 * combined paths are sent. The UploadCompressHelper flow has one round and calls applyAddPerson
 * instead of applyAddPersonWithFiles. Failures print the stack trace and post a notifier Runnable
 * to the top activity's UI thread.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.WorkOrderApplyAddPerson
import com.belmemex.wnyg.main.service.common.presenter.OrderStatusPresenter
import com.belmemex.wnyg.util.CompressErrorHandlers
import com.belmemex.wnyg.util.CompressFailureNotifier
import com.belmemex.wnyg.main.service.bulletin.detail.CompressListener
import video.compress.core.VideoCompressor
import java.io.File

/**
 * Open outer type whose body holds only nested helper types; the media helpers take an instance of
 * it to pass to getViewModelOf.
 */
open class WorkOrderDetailActivity {
    /**
     * Function object that returns the given activity's default view model factory, read on each
     * invoke rather than at construction.
     */
    class ActivityViewModelFactoryProvider(private val activity: ComponentActivity?) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The !! lets a null activity pass construction, but it throws NullPointerException
            // when the factory is requested.
            return activity!!.defaultViewModelProviderFactory
        }
    }

    /**
     * Companion to the factory provider above, returning the activity's ViewModelStore from
     * invoke, with the same null rule at call time.
     */
    class ActivityViewModelStoreProvider(private val activity: ComponentActivity?) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity!!.viewModelStore
        }
    }

    /**
     * Declares no overrides, so it compiles only because OrderStatusPresenter.Listener requires
     * none to be implemented.
     */
    internal class WorkOrderDetailCallback : OrderStatusPresenter.Listener {
        //没有回调
    }

    /**
     * Groups the listener and thread tasks for the flow that ends in applyAddPersonWithFiles,
     * where a first batch may be followed by a round of video compression.
     */
    internal class MediaCompressHelper {
        /**
         * Listener for the first batch: results collects compressed files across calls and total
         * sets how many are expected; selected holds the paths for the second round, and context
         * is used for that round's loading dialog and tasks.
         */
        class MediaCompressCallback(
            private val results: ArrayList<File>,
            private val total: List<*>,
            private val context: Context,
            private val selected: List<String>?,
            private val person: WorkOrderApplyAddPerson,
            private val activity: WorkOrderDetailActivity,
            private val key: String,
        ) : CompressListener {
            override fun onStart() {}
            /**
             * Each non-null result is appended, and only the call that makes results as long as
             * total builds the path list; with three expected files, the third success is the one
             * that proceeds.
             */
            override fun onSuccess(index: Int, compressFile: File?) {
                // A null file is neither counted nor reported.
                if (compressFile != null) {
                    results.add(compressFile)
                    if (results.size == total.size) {
                        val finals: MutableList<String> = ArrayList()
                        // With no selection, the path list is just the compressed files in arrival
                        // order, since the videos list stays empty.
                        if (selected.isNullOrEmpty()) {
                            val videos: MutableList<File> = ArrayList()
                            val resultFiles: MutableList<File> = ArrayList()
                            resultFiles.addAll(results)
                            resultFiles.addAll(videos)
                            for (file in resultFiles) {
                                finals.add(file.absolutePath)
                            }
                            person.localFile = finals
                        } else {
                            // selected is non-null here because isNullOrEmpty was false; its first
                            // entry alone decides whether the whole selection is treated as video.
                            val finals1: List<String> = selected
                            if (MediaUtils.isVideo(selected[0])) {
                                val videos: ArrayList<File> = ArrayList()
                                // The dialog is created and shown on the calling thread and shared
                                // by every thread started below; the thread that completes the
                                // round, or any that fails, dismisses it.
                                val dialog = LoadingDialog(context, false)
                                dialog.show()
                                for (video in finals1) {
                                    // One thread per selected path. The argument order maps videos
                                    // to the task's results, finals1 to its total and the
                                    // compressed first-batch files to its existing list. With two
                                    // selected videos, the second to finish sees videos.size == 2
                                    // and sends the first-batch files followed by both videos.
                                    val thread = Thread(
                                        VideoCompressTask(
                                            video,
                                            context,
                                            dialog,
                                            videos,
                                            finals1,
                                            results,
                                            person,
                                            activity,
                                            key
                                        )
                                    )
                                    thread.start()
                                }
                                // Returns before the handoff below, because the video round
                                // performs it once its last file is done.
                                return
                            } else {
                                // Paths that are not videos are used as they are, wrapped in File
                                // objects without compression, and appended after the compressed
                                // batch.
                                val videos: MutableList<File> = ArrayList()
                                for (video in finals1) {
                                    videos.add(File(video))
                                }
                                val resultFiles: MutableList<File> = ArrayList()
                                resultFiles.addAll(results)
                                resultFiles.addAll(videos)
                                for (file in resultFiles) {
                                    finals.add(file.absolutePath)
                                }
                                person.localFile = finals
                            }
                        }
                        // Reached for the empty-selection and non-video cases, after the path list
                        // has been set on person.
                        getViewModelOf(activity).applyAddPersonWithFiles(key, person)
                    }
                }
            }

            /**
             * A failure adds nothing to results; it prints the trace and, if an activity is on
             * top, runs CompressFailureNotifier.INSTANCE on that activity's UI thread.
             */
            override fun onError(index: Int, e: Throwable?) {
                e?.printStackTrace()
                ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier.INSTANCE)
            }

            /**
             * Compresses one video on its own thread and counts it toward total in results;
             * existing holds files from the earlier batch, which come first in the final list.
             */
            class VideoCompressTask(
                private val path: String,
                private val context: Context,
                private val dialog: LoadingDialog?,
                private val results: ArrayList<File>,
                private val total: List<*>,
                private val existing: List<File>,
                private val person: WorkOrderApplyAddPerson,
                private val activity: WorkOrderDetailActivity,
                private val key: String,
            ) : Runnable {
                /**
                 * The return of process() is treated as the point at which the output file exists,
                 * so compressPath is counted right after.
                 */
                override fun run() {
                    //以自增长时间定义文件名称
                    val imageUri = Uri.fromFile(File(path))
                    val timeMillis = System.currentTimeMillis()
                    val extension = MediaUtils.getFileExtension(path)
                    // The output name is the start time in milliseconds, the worker thread id and
                    // the source extension, placed in the compress cache dir, for example
                    // "<millis>_<id>.mp4".
                    val compressPath =
                        File(MediaUtils.getCompressCacheDir(context), timeMillis.toString() + "_" + Thread.currentThread().id + "." + extension).absolutePath //压缩后的路径
                    // Stays true only if metadata reading and compression both finish without an
                    // exception.
                    var success = true
                    val retriever = MediaMetadataRetriever() //获取获取MediaMetadataRetriever对象
                    try {
                        // Missing metadata makes !! throw, and a non-numeric value makes toInt
                        // throw; both land in the catch below, as a failed setDataSource does.
                        retriever.setDataSource(context, imageUri) //设置路径
                        //获取视频文件的宽
                        val width =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                .toInt()
                        //获取视频文件的高
                        val height =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                .toInt()
                        //获取视频文件的码率
                        val bitrate =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                .toInt()
                        // Output is half the source in each dimension and in bitrate, using
                        // integer division: a 1920x1080 source at 8000000 bps becomes 960x540 at
                        // 4000000 bps, and an odd height of 1081 becomes 540.
                        VideoCompressor.builder(context) //获取Video.Builder对象
                            .input(imageUri) //设置路径
                            .output(compressPath) //压缩后的路径
                            .outWidth(width / 2) //宽度
                            .outHeight(height / 2) //高度
                            .bitrate(bitrate / 2) //码率
                            .process()
                    } catch (e: Exception) {
                        // On error this thread dismisses the shared dialog and posts
                        // CompressErrorHandlers.INSTANCE to the top activity, and the file adds
                        // nothing to results.
                        success = false
                        dialog?.dismiss()
                        e.printStackTrace()
                        ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.INSTANCE)
                    } finally {
                        // Release runs on success and failure alike, freeing the retriever before
                        // the result is counted.
                        retriever.release()
                    }
                    if (success) {
                        // The add and the size check happen under one lock on results, so when
                        // threads finish together only one of them sees the size equal total and
                        // continues.
                        val done = synchronized(results) {
                            results.add(File(compressPath))
                            results.size == total.size
                        }
                        if (done) {
                            dialog?.dismiss()
                            val finals: MutableList<String> = ArrayList()
                            val resultFiles: MutableList<File> = ArrayList()
                            // existing goes first, so the final order is the earlier batch
                            // followed by the videos in completion order, not selection order.
                            resultFiles.addAll(existing)
                            resultFiles.addAll(results)
                            for (file in resultFiles) {
                                finals.add(file.absolutePath)
                            }
                            person.localFile = finals
                            // The handoff runs on this worker thread, not on the UI thread.
                            getViewModelOf(activity).applyAddPersonWithFiles(key, person)
                        }
                    }
                }
            }
        }

        /**
         * Thread task that compresses one video, adds it to results and, when results reaches
         * total, finishes like MediaCompressCallback.onSuccess, including the optional second
         * video round. dialog1 is a Context and serves as the context for the second round's
         * dialog and tasks.
         */
        class MediaPrepareTask(
            private val path: String,
            private val context: Context,
            private val dialog: LoadingDialog?,
            private val results: ArrayList<File>,
            private val total: List<*>,
            private val dialog1: Context,
            private val selected: List<String>?,
            private val person: WorkOrderApplyAddPerson,
            private val activity: WorkOrderDetailActivity,
            private val key: String,
        ) : Runnable {
            override fun run() {
                //以自增长时间定义文件名称
                val imageUri = Uri.fromFile(File(path))
                val timeMillis = System.currentTimeMillis()
                val extension = MediaUtils.getFileExtension(path)
                // The name is the start time in milliseconds plus the source extension, for
                // example "<millis>.mp4", without the thread id used by the nested task of
                // MediaCompressCallback.
                val compressPath =
                    File(MediaUtils.getCompressCacheDir(context), timeMillis.toString() + "." + extension).absolutePath //压缩后的路径
                var success = true
                val retriever = MediaMetadataRetriever() //获取获取MediaMetadataRetriever对象
                try {
                    // A missing or non-numeric metadata value throws inside this try, so it is
                    // handled like a failed compression.
                    retriever.setDataSource(context, imageUri) //设置路径
                    //获取视频文件的宽
                    val width =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                            .toInt()
                    //获取视频文件的高
                    val height =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                            .toInt()
                    //获取视频文件的码率
                    val bitrate =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                            .toInt()
                    // Applies the same halving of width, height and bitrate as the other video
                    // tasks.
                    VideoCompressor.builder(context) //获取Video.Builder对象
                        .input(imageUri) //设置路径
                        .output(compressPath) //压缩后的路径
                        .outWidth(width / 2) //宽度
                        .outHeight(height / 2) //高度
                        .bitrate(bitrate / 2) //码率
                        .process()
                } catch (e: Exception) {
                    // The failure path dismisses the dialog, prints, posts
                    // CompressErrorHandlers.INSTANCE and counts nothing.
                    success = false
                    dialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.INSTANCE)
                } finally {
                    retriever.release()
                }
                if (success) {
                    // The file is appended and compared with total; the thread that makes the
                    // counts equal dismisses the dialog and builds the list.
                    results.add(File(compressPath))
                    if (results.size == total.size) {
                        dialog?.dismiss()
                        val finals: MutableList<String> = ArrayList()
                        // From here the branching matches MediaCompressCallback.onSuccess, with
                        // dialog1 in place of its context.
                        if (selected.isNullOrEmpty()) {
                            val videos: MutableList<File> = ArrayList()
                            val resultFiles: MutableList<File> = ArrayList()
                            resultFiles.addAll(results)
                            resultFiles.addAll(videos)
                            for (file in resultFiles) {
                                finals.add(file.absolutePath)
                            }
                            person.localFile = finals
                        } else {
                            val finals1: List<String> = selected
                            if (MediaUtils.isVideo(selected[0])) {
                                val videos: ArrayList<File> = ArrayList()
                                // A second dialog is created for the video round, since the first
                                // was dismissed just above.
                                val dialogs = LoadingDialog(dialog1, false)
                                dialogs.show()
                                for (video in finals1) {
                                    val thread = Thread(
                                        VideoCompressTask(
                                            video,
                                            dialog1,
                                            dialogs,
                                            videos,
                                            finals1,
                                            results,
                                            person,
                                            activity,
                                            key
                                        )
                                    )
                                    thread.start()
                                }
                                // Returning leaves the handoff to the video round.
                                return
                            } else {
                                val videos: MutableList<File> = ArrayList()
                                for (video in finals1) {
                                    videos.add(File(video))
                                }
                                val resultFiles: MutableList<File> = ArrayList()
                                resultFiles.addAll(results)
                                resultFiles.addAll(videos)
                                for (file in resultFiles) {
                                    finals.add(file.absolutePath)
                                }
                                person.localFile = finals
                            }
                        }
                        // Reached only when no second round was started, with person.localFile
                        // already set.
                        getViewModelOf(activity).applyAddPersonWithFiles(key, person)
                    }
                }
            }

            /**
             * Plays the same role as the nested task of MediaCompressCallback: videos are counted
             * in results against total, and existing comes first in the final list.
             */
            class VideoCompressTask(
                private val path: String,
                private val context: Context,
                private val dialog: LoadingDialog?,
                private val results: ArrayList<File>,
                private val total: List<*>,
                private val existing: List<File>,
                private val person: WorkOrderApplyAddPerson,
                private val activity: WorkOrderDetailActivity,
                private val key: String,
            ) : Runnable {
                override fun run() {
                    //以自增长时间定义文件名称
                    val imageUri = Uri.fromFile(File(path))
                    val timeMillis = System.currentTimeMillis()
                    val extension = MediaUtils.getFileExtension(path)
                    val compressPath =
                        File(MediaUtils.getCompressCacheDir(context), timeMillis.toString() + "." + extension).absolutePath //压缩后的路径
                    var success = true
                    val retriever = MediaMetadataRetriever() //获取获取MediaMetadataRetriever对象
                    try {
                        retriever.setDataSource(context, imageUri) //设置路径
                        //获取视频文件的宽
                        val width =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                .toInt()
                        //获取视频文件的高
                        val height =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                .toInt()
                        //获取视频文件的码率
                        val bitrate =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                .toInt()
                        VideoCompressor.builder(context) //获取Video.Builder对象
                            .input(imageUri) //设置路径
                            .output(compressPath) //压缩后的路径
                            .outWidth(width / 2) //宽度
                            .outHeight(height / 2) //高度
                            .bitrate(bitrate / 2) //码率
                            .process()
                    } catch (e: Exception) {
                        success = false
                        dialog?.dismiss()
                        e.printStackTrace()
                        ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.INSTANCE)
                    } finally {
                        retriever.release()
                    }
                    if (success) {
                        // The completing call is the one whose append makes results as long as
                        // total.
                        results.add(File(compressPath))
                        if (results.size == total.size) {
                            dialog?.dismiss()
                            val finals: MutableList<String> = ArrayList()
                            val resultFiles: MutableList<File> = ArrayList()
                            // The earlier batch comes first, then the compressed videos.
                            resultFiles.addAll(existing)
                            resultFiles.addAll(results)
                            for (file in resultFiles) {
                                finals.add(file.absolutePath)
                            }
                            person.localFile = finals
                            getViewModelOf(activity).applyAddPersonWithFiles(key, person)
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-round flow: compressed files are collected and passed to applyAddPerson, with no
     * second video pass and no uncompressed additions.
     */
    internal class UploadCompressHelper {
        /**
         * Listener whose results and total play the same counting roles as in
         * MediaCompressCallback.
         */
        class SingleMediaCompressCallback(
            private val results: ArrayList<File>,
            private val total: List<*>,
            private val person: WorkOrderApplyAddPerson,
            private val activity: WorkOrderDetailActivity,
            private val key: String,
        ) : CompressListener {
            override fun onStart() {}
            /**
             * Prints and posts CompressFailureNotifier.INSTANCE; the failed index adds nothing.
             */
            override fun onError(index: Int, e: Throwable?) {
                e?.printStackTrace()
                ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier.INSTANCE)
            }

            override fun onSuccess(index: Int, compressFile: File?) {
                if (compressFile != null) {
                    results.add(compressFile)
                    // When the last expected file arrives, the path list is the results in arrival
                    // order.
                    if (results.size == total.size) {
                        val finals: MutableList<String> = ArrayList()
                        for (file in results) {
                            finals.add(file.absolutePath)
                        }
                        person.localFile = finals
                        getViewModelOf(activity).applyAddPerson(key, person)
                    }
                }
            }
        }

        /**
         * Compresses one video with the same halving and naming as MediaPrepareTask, then passes
         * the batch to applyAddPerson once results reaches total.
         */
        class VideoCompressUploadTask(
            private val path: String,
            private val context: Context,
            private val dialog: LoadingDialog?,
            private val results: ArrayList<File>,
            private val total: List<*>,
            private val person: WorkOrderApplyAddPerson,
            private val activity: WorkOrderDetailActivity,
            private val key: String,
        ) : Runnable {
            override fun run() {
                //以自增长时间定义文件名称
                val imageUri = Uri.fromFile(File(path))
                val timeMillis = System.currentTimeMillis()
                val extension = MediaUtils.getFileExtension(path)
                val compressPath =
                    File(MediaUtils.getCompressCacheDir(context), timeMillis.toString() + "." + extension).absolutePath //压缩后的路径
                var success = true
                val retriever = MediaMetadataRetriever() //获取获取MediaMetadataRetriever对象
                try {
                    retriever.setDataSource(context, imageUri) //设置路径
                    //获取视频文件的宽
                    val width =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                            .toInt()
                    //获取视频文件的高
                    val height =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                            .toInt()
                    //获取视频文件的码率
                    val bitrate =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                            .toInt()
                    VideoCompressor.builder(context) //获取Video.Builder对象
                        .input(imageUri) //设置路径
                        .output(compressPath) //压缩后的路径
                        .outWidth(width / 2) //宽度
                        .outHeight(height / 2) //高度
                        .bitrate(bitrate / 2) //码率
                        .process()
                } catch (e: Exception) {
                    // On failure this thread dismisses the shared dialog and posts
                    // CompressErrorHandlers.INSTANCE, and nothing is counted.
                    success = false
                    dialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers.INSTANCE)
                } finally {
                    retriever.release()
                }
                if (success) {
                    results.add(File(compressPath))
                    if (results.size == total.size) {
                        // The completing thread dismisses the shared dialog before the handoff.
                        dialog?.dismiss()
                        val finals: MutableList<String> = ArrayList()
                        for (file in results) {
                            finals.add(file.absolutePath)
                        }
                        person.localFile = finals
                        // Runs on this worker thread with the paths just stored on person.
                        getViewModelOf(activity).applyAddPerson(key, person)
                    }
                }
            }
        }
    }
}
