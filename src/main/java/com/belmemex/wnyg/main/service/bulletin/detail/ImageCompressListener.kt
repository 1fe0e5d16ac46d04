/*
 * Collects compressed images and submits the bulletin trend once the batch is complete. Each
 * success is appended, and the append that makes the count equal the number of source images
 * triggers the submission.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import com.blankj.utilcode.util.ActivityUtils
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.utils.CompressFailureNotifier
import java.io.File
import top.zibin.luban.OnCompressListener

class ImageCompressListener(
    private val compressedImgPaths: ArrayList<File>,
    private val originImgPaths: List<Any>,
    private val activity: InformationBulletinDetailActivity,
    private val body: InformationBulletinAddTrendBody
) : OnCompressListener {


    override fun onStart() {
    }

    override fun onError(index: Int, e: Throwable?) {
        e?.printStackTrace()
        // A failed image is never appended, so the count stays short and no trend is submitted.
        // With no top activity, no message is shown either.
        ActivityUtils.getTopActivity()?.apply { runOnUiThread(CompressFailureNotifier.failureTask) }
    }

    override fun onSuccess(index: Int, compressFile: File?) {
        compressFile ?: return
        compressedImgPaths.add(compressFile)
        if (compressedImgPaths.size == originImgPaths.size) {
            InformationBulletinDetailActivity.getActivityViewModel(activity).addTrend(body, compressedImgPaths)
        }

    }
}
