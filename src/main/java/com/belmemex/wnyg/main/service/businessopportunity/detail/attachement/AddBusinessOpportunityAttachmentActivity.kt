/*
 * Collects a description and selected files for a business opportunity, shrinks the files and
 * passes their paths to the view model for upload. initView reads the opportunity id and sets up a
 * four-column PicAdapter grid. The submit button runs submitAttachment, which validates input and
 * then chooses a video or image path. Videos are transcoded on one thread per file, and images go
 * through Luban. Once the count of compressed files equals the expected count, viewModel.upload
 * runs; the uploadResult observer then shows a toast, posts an event and finishes.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.attachement

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.hw.videoprocessor.VideoProcessor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.AddBusinessOpportunityAttachmentBinding
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityFileBody
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.businessopportunity.detail.PicAdapter
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.belmemex.wnyg.utils.CompressFailureNotifier
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class AddBusinessOpportunityAttachmentActivity :
    BindingActivity<AddBusinessOpportunityAttachmentBinding>(),
    View.OnClickListener {
    override val viewModel: AddBusinessOpportunityAttachmentViewModel by viewModel()
    /**
     * Read from "key_id" in initView; if the extra is missing it stays null, and the tracker sends
     * "" instead.
     */
    private var opportunityId: String? = null
    override fun initView() {
        opportunityId = intent?.getStringExtra("key_id")
        var layoutManager = GridLayoutManager(mDataBind.mRvPic.context, 4)
        mDataBind.mRvPic.layoutManager = layoutManager
        mKQPicAdapter =
            PicAdapter(this, ArrayList<String>(), 1, 0, true, addIconRes = R.mipmap.ic_add_attachment)
        mDataBind.mRvPic.adapter = mKQPicAdapter
        AnalyticsTracker.track("business_opportunity_add_file_visit", mapOf("business_id" to (opportunityId ?: "")))
    }

    override fun getLayoutId(): Int = R.layout.add_business_opportunity_attachment_activity


    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBtnSubmit -> {
                submitAttachment()
            }
        }
    }

    /**
     * The checks run in order: description first, then selected files. Each failure shows a toast
     * and returns before anything is compressed or uploaded.
     */
    private fun submitAttachment() {
        val attachmentDesc = EditTextUtils.getInputText(mDataBind.mEtAttachmentDesc)
        if (TextUtils.isEmpty(attachmentDesc)) {
            ToastUtils.show("请输入附件描述")
            return
        }
        val body = AddBusinessOpportunityFileBody()
        body.remark = attachmentDesc
        body.opportunityId = opportunityId
        val picList = mKQPicAdapter.getSelectedPaths()
        if (picList.isEmpty()) {
            ToastUtils.show("请选择要上传的附件")
            return
        }

        if (picList.isNotEmpty()) {
            // Only the first path decides the branch, so the whole selection is handled as video
            // or as image.
            if (MediaUtils.isVideo(picList[0])) {
                //                这是一个视频
                val compressList = mutableListOf<File>()
                // One dialog covers the whole batch; it is dismissed when the last file finishes
                // or when any file fails.
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()
                picList.forEach {
                    // Each file gets its own thread, so the files compress in parallel and can
                    // finish in any order.
                    Thread {
                        run {
                            val sourceUri = Uri.fromFile(File(it))
                            val currentTimeMillis = System.currentTimeMillis()
                            val extensionName = MediaUtils.getExtension(it)
                            // The output file is named from the current time in milliseconds, the
                            // worker thread's id and the source file's extension.
                            val destPath = File(
                                MediaUtils.getVideoDir(
                                    this
                                ),
                                "${currentTimeMillis}_${Thread.currentThread().id}.$extensionName"
                            ).absolutePath
                            var success: Boolean
                            // The retriever is released after the try/catch on both the success
                            // and failure paths.
                            val mmr = MediaMetadataRetriever()
                            try {
                                mmr.setDataSource(this, sourceUri)
                                // Each metadata value is asserted non-null and parsed as an Int; a
                                // missing or non-numeric value throws into the catch. For example,
                                // 1920x1080 at 8000000 bps becomes 960x540 at 4000000.
                                val width =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                val height =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                val bitCount =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt()
                                VideoProcessor.processor(this).input(sourceUri).output(destPath)
                                    .outWidth(width / 2).outHeight(height / 2).bitrate(bitCount / 2)
                                    .process()
                                success = true
                            } catch (e: Exception) {
                                // This runs on a worker thread, so the notifier is posted to the
                                // top activity's UI thread. The file is not added, so the count
                                // never reaches picList.size and no upload happens.
                                loadingDialog.dismiss()
                                e.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers)
                                success = false
                            }
                            mmr.release()
                            if (success) {
                                // Threads add to the list concurrently, so the add and the size
                                // check share one lock. Only the thread whose add makes the size
                                // equal picList.size sees true; with three files, the third add
                                // reaches size 3.
                                val allDone = synchronized(compressList) {
                                    compressList.add(File(destPath))
                                    compressList.size == picList.size
                                }
                                if (allDone) {
                                    loadingDialog.dismiss()
                                    // The paths are in the order the files finished, not the order
                                    // they were selected.
                                    body.localFiles = compressList.map { file -> file.absolutePath }
                                    viewModel.upload(body)
                                }
                            }
                        }
                    }.start()
                }
            } else {
                //                这是一个图片
                val compressList = mutableListOf<File>()
                // only existing files can be compressed
                val paths = picList.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                // If every selected path is filtered out, the toast is shown and nothing is sent
                // to Luban.
                if (paths.isEmpty()) {
                    ToastUtils.show("压缩图片失败，请检查图片是否有效")
                    return
                }
                // Luban leaves files under the ignoreBy size (300 KB) uncompressed and writes its
                // outputs to the cache directory.
                Luban.with(this).ignoreBy(300).load(paths)
                    .setTargetDir(MediaUtils.getCacheDir(this).absolutePath).setCompressListener(object : OnCompressListener {
                        override fun onError(
                            index: Int,
                            error: Throwable?
                        ) {
                            // A failed image only logs and posts the notifier. It is never added
                            // to compressList, so the upload does not run.
                            error?.printStackTrace()
                            ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier)
                        }

                        override fun onStart() {
                        }

                        override fun onSuccess(
                            index: Int,
                            file: File?
                        ) {
                            // A null file is skipped in the same way. The count is compared with
                            // paths, not picList: if one of three selected files is missing, paths
                            // has 2 entries and the upload runs after 2 successes.
                            if (file != null) {
                                compressList.add(file)
                                if (compressList.size == paths.size) {
                                    body.localFiles = compressList.map { it.absolutePath }
                                    viewModel.upload(body)
                                }
                            }
                        }

                    }).launch()
            }
        } else {
            viewModel.upload(body)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // observe(this) ties the observer to this activity's lifecycle.
        viewModel.uploadResult.observe(this) {
            onUploadSucceeded(it)
        }
    }

    /**
     * The value of data is not read, so any emission is treated as success.
     */
    private fun onUploadSucceeded(data: Boolean?) {
        ToastUtils.show(getString(R.string.create_contract_result_tips2))
        // Posts an empty string on this channel so other listeners can react to the new
        // attachment.
        LiveEventBus.get("channel_add_business_opportunity_detail_file_success", String::class.java).post("")
        finish()
    }

    /**
     * Assigned in initView; submitAttachment reads the selected paths from it.
     */
    private lateinit var mKQPicAdapter: PicAdapter


    companion object Launcher {
        fun start(
            act: Activity,
            businessOpportunityId: String,
        ) {
            var i = Intent(act, AddBusinessOpportunityAttachmentActivity::class.java)
            // Uses the same "key_id" key that initView reads.
            i.putExtra("key_id", businessOpportunityId)
            act.startActivity(i)
        }
    }
}
