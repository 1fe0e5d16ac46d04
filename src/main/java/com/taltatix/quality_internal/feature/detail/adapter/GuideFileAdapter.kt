/*
 * Lists guide files by name, shows a progress view while a file downloads, and on a tap opens the
 * file, downloading it first when no cached copy exists. A tap goes from onFileClick to
 * startDownload, which hands a DownloadAction to requestStorage together with a storage-permission
 * prompt. When DownloadAction runs, it either opens the cached file or marks the bean as
 * downloading, refreshes the row and starts a download. The download's DownloadListener clears
 * that flag, refreshes the list on the UI thread and, on success, opens the file. The bean's
 * isDownloading flag is the state shared between the listener and convert, which reads it to show
 * or hide the progress view.
 */
package com.taltatix.quality_internal.feature.detail.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.DownloadManager
import com.taltatix.baseui.utils.requestStorage
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.ProgressBindingBase
import com.taltatix.quality_internal.entity.response.QualityInternalGuideFileBean
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.File

class GuideFileAdapter(private val act: FragmentActivity) : BaseQuickAdapter<QualityInternalGuideFileBean, BaseDataBindingHolder<ProgressBindingBase>>(
    QualityInternalLayoutRes.item_guide_file){


    /**
     * Each bind sets the name, the progress visibility and the click listener again. The progress
     * view is visible only while item.isDownloading is true, so the download callbacks must reset
     * the flag and refresh the list for it to disappear.
     */
    override fun convert(holder: BaseDataBindingHolder<ProgressBindingBase>, item: QualityInternalGuideFileBean) {
        holder.dataBinding?.apply {
            this.mTvFileName.text = item.fileName
            this.mProgress.visibility = if(item.isDownloading) View.VISIBLE else View.GONE
            this.mTvFileName.setSafeClickListener {
                onFileClick(holder,item,it)
            }
        }
    }
    private fun startDownload(act: FragmentActivity, holder: BaseDataBindingHolder<ProgressBindingBase>, bean: QualityInternalGuideFileBean) {
        // DownloadAction is itself a () -> Unit, so requestStorage can call it like any plain
        // callback without knowing anything about downloads.
        requestStorage(act,"下载文件需要存储卡权限",true, DownloadAction(bean, act, this, holder))

    }
    private fun onFileClick(
        holder: BaseDataBindingHolder<ProgressBindingBase>,
        item: QualityInternalGuideFileBean,
        view: View
    ) {
        startDownload(act,holder,item)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterOnSuccess(adapter: GuideFileAdapter) {
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterOnFail(adapter: GuideFileAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the bean, activity, adapter and row holder that the row update needs once
     * requestStorage invokes it.
     */
    class DownloadAction(
        private val bean: QualityInternalGuideFileBean,
        private val activity: FragmentActivity,
        private val adapter: GuideFileAdapter,
        private val holder: BaseDataBindingHolder<ProgressBindingBase>
    ) : () -> Unit {
        override fun invoke() {
            val file = bean.getLocalCacheFile(activity)
            // open the cached copy if present, otherwise download it first
            if(file.isFile && file.exists()){
                 CacheDirUtils.openFile(activity,file.absolutePath)
                return
            }
            // The flag must be set before notifyItemChanged, so that convert rebinds this row with
            // the progress view visible.
            bean.isDownloading = true
            // layoutPosition is read when the action runs, not when the row was first bound.
            adapter.notifyItemChanged(holder.layoutPosition)
            // The file is saved in the download directory under the name taken from the URL; the
            // listener gets the same bean so it can clear its flag.
            DownloadManager.download(
                bean.fileUrl, CacheDirUtils.getDownloadDir(activity).absolutePath,
                CacheDirUtils.getFileNameFromUrl(
                    bean.fileUrl
                ), DownloadListener(bean, activity, adapter)
            )
        }

        class DownloadListener(
            private val bean: QualityInternalGuideFileBean,
            private val activity: FragmentActivity,
            private val adapter: GuideFileAdapter
        ) : DownloadManager.SimpleOnDownloadListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onUiFail() {
                super.onUiFail()
                // The flag is cleared before the refresh is posted, so the rebind hides the
                // progress view. The whole list is refreshed, not only this row.
                bean.isDownloading = false
                activity.runOnUiThread {
                    adapter.notifyAdapterOnFail(adapter)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onUiSuccess(file: File?) {
                bean.isDownloading = false
                activity.runOnUiThread {
                    adapter.notifyAdapterOnSuccess(adapter)
                }
                // The file is opened only when the callback delivers a non-null file; the list is
                // refreshed either way.
                file?.apply {
                    CacheDirUtils.openFile(activity,this.absolutePath)
                }
            }
        }
    }
}
