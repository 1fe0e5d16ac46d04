/*
 * Luban OnCompressListener that appends each compressed image to a shared list and, when the list
 * size equals expectedFiles.size, puts all collected paths in the body and calls submitBody with
 * the arrive flag. Errors only post a toast.
 */
package com.taltatix.ticket.feature.detail

import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 图片压缩完成后收集结果，全部完成后回传完成工单。
 */
class ImageCompressCallback(
    private val collectedFiles: ArrayList<File>,
    private val expectedFiles: List<String>,
    private val body: CompleteWorkOrderBody,
    private val activity: WorkOrderDetailActivity,
    private val requestId: String,
    private val arrive: Boolean = false
) : OnCompressListener {

    override fun onStart() = Unit

    /**
     * index is unused; the failed image is never added, so the count stays short and nothing is
     * submitted.
     */
    override fun onError(index: Int, e: Throwable?) {
        e?.printStackTrace()
        ActivityUtils.getTopActivity()?.runOnUiThread(ImageCompressFailToast)
    }

    override fun onSuccess(index: Int, compressFile: File?) {
        // A null result is ignored, leaving the count one short.
        if (compressFile == null) return
        // Appended in callback order without a lock.
        collectedFiles.add(compressFile)
        if (collectedFiles.size == expectedFiles.size) {
            body.localFile = collectedFiles.map { it.absolutePath }
            submitBody(activity, requestId, body, arrive)
        }
    }
}
