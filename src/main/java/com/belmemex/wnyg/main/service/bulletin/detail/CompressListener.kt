/*
 * Collects the output of each Luban compression callback into a list shared with the caller; once
 * that list is as long as the source list, it submits the comment body with those files through
 * the activity's view model.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import com.blankj.utilcode.util.ActivityUtils
import com.belmemex.wnyg.entity.request.InformationBulletinAddCommentBody
import com.belmemex.wnyg.utils.CompressFailureNotifier
import top.zibin.luban.OnCompressListener
import java.io.File

class CompressListener(private val files: ArrayList<File> , private val sources: List<*> , private val activity: InformationBulletinDetailActivity , private val body: InformationBulletinAddCommentBody) : OnCompressListener {
    override fun onSuccess(index: Int , f: File?) {
        // A null file is skipped and does not count toward sources.size.
        f?.let {
            files.add(it)
            // 全部压缩完成后提交评论
            if(files.size == sources.size) {
                val activityViewModel = InformationBulletinDetailActivity.getActivityViewModel(activity)
                activityViewModel.addComment(body , files)
            }
        }
    }
    override fun onError(index: Int , e: Throwable?) {
        e?.printStackTrace()
        ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier.onCompressFailure)
    }

    override fun onStart() {

    }
}
