/*
 * Collects the files from an image compression run and, once every source has produced one, passes
 * the bulletin body and the files to addTrend on the detail activity's view model. With no local
 * paths, only the compressed images are sent. When the first path is a video, each path gets its
 * own VideoThumbnailTask thread, and the last task to finish does the upload. Otherwise the
 * original files at the paths are added unchanged.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.utils.CompressFailureNotifier
import top.zibin.luban.OnCompressListener
import java.io.File

class CompressCallback(
    private val compressed: ArrayList<File>,
    private val sources: List<*>,
    private val context: Context,
    private val paths: List<String>?,
    private val detailActivity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody
) : OnCompressListener {

    /**
     * A null file is neither added nor counted. With three sources, the upload branch runs only on
     * the call that brings compressed to size three.
     */
    override fun onSuccess(index: Int, compressFile: File?) {
        compressFile?.apply {
            compressed.add(this)
            if (compressed.size == sources.size) {
                if (paths.isNullOrEmpty()) {
                    //评论无本地文件
                    val originFiles = arrayListOf<File>()
                    val listToUpload = java.util.ArrayList<File>()
                    listToUpload.addAll(compressed)
                    listToUpload.addAll(originFiles)
                    // The upload list here holds just the compressed images.
                    detailActivity.getActivityViewModel().addTrend(body, listToUpload)
                } else {
                    // Only the first path decides the branch, so every path is then handed to the
                    // video task.
                    val isVideo = MediaUtils.isVideo(paths[0])
                    if (isVideo) {
                        // This list is shared by all tasks started below; each task appends its
                        // output to it and compares its size with paths.
                        val originFiles = arrayListOf<File>()
                        // The dialog is shown once here and dismissed by a task: the one that
                        // completes the set, or any one that fails.
                        val loadingDialog = LoadingDialog(context)
                        loadingDialog.show()
                        for (source in paths) {
                            val task = VideoThumbnailTask(
                                source,
                                context,
                                loadingDialog,
                                originFiles,
                                paths,
                                compressed,
                                detailActivity,
                                body
                            )
                            // Each path gets its own thread, so outputs arrive in any order; with
                            // two paths, whichever task adds second triggers the upload.
                            val thread = Thread(task)
                            thread.start()

                        }
                    } else {
                        //原图
                        val originFiles = arrayListOf<File>()
                        // The original files are wrapped from their paths without compression and
                        // go after the compressed images in the upload list.
                        paths.forEach {
                            originFiles.add(File(it))
                        }

                        val listToUpload = arrayListOf<File>()
                        listToUpload.addAll(compressed)
                        listToUpload.addAll(originFiles)
                        detailActivity.getActivityViewModel().addTrend(body, listToUpload)
                    }
                }

            }
        }
    }

    override fun onStart() {
    }

    /**
     * A failed item is not added to compressed, so onSuccess never reaches its size check for this
     * run. The notifier runs on the top activity's UI thread, or not at all when there is no top
     * activity.
     */
    override fun onError(index: Int, e: Throwable?) {
        e?.printStackTrace()
        val currentActivity = ActivityUtils.getTopActivity()
        currentActivity?.runOnUiThread(CompressFailureNotifier)

    }
}
