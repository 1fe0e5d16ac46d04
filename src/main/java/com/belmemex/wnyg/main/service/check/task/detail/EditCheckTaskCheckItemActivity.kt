/*
 * Lets the user fill in the result of one check item in a check task: it shows the item's details
 * and existing site photos, checks the text, score and photos entered, and then submits them.
 * start passes the item id under "key_id", initData asks the view model to load that item, and
 * subscribe binds the loaded detail to the layout and picture grid. On submit, submitCheck
 * validates the form and submitCheckItem fills the view model's submitBody. Remote photo URLs are
 * kept as they are, while local files are compressed (images with Luban, videos with
 * VideoProcessor on background threads) before submitCheckResult receives them. A successful
 * submit broadcasts a refresh and closes the screen.
 */
package com.belmemex.wnyg.main.service.check.task.detail

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.ext.getTextString
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.util.StringFormatter
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckItemsBinding
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.entity.scope.TaskPic
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hw.videoprocessor.VideoProcessor
import workorder.pic.WorkOrderPicAdapter
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class EditCheckTaskCheckItemActivity : BindingActivity<CheckItemsBinding>(), View.OnClickListener {

    companion object {

        /**
         * The id travels under "key_id", the same key that checkItemId reads back.
         */
        fun start(activity: Activity, checkItemId: String) {
            val intent = Intent(activity, EditCheckTaskCheckItemActivity::class.java)
            intent.putExtra("key_id", checkItemId)
            activity.startActivity(intent)
        }
    }

    private val mViewModel: CheckTaskDetailViewModel by viewModel()

    /**
     * A missing extra, or one that is not a String, gives "" rather than null, so initData still
     * calls loadTaskItemDetail with an empty id.
     */
    private val checkItemId: String? by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    /**
     * Starts with an empty grid so initView has an adapter to attach; bindCheckItem replaces it
     * once the loaded item has pictures.
     */
    private var picAdapter: WorkOrderPicAdapter = createPicAdapter(mutableListOf())

    override val viewModel: CheckTaskDetailViewModel
        get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_check_task
    }

    override fun initData() {
        super.initData()
        checkItemId?.let { mViewModel.loadTaskItemDetail(it) }
    }

    private fun createPicAdapter(list: MutableList<String>): WorkOrderPicAdapter {
        // Cell size is the screen width less SizeUtils.dp2px(90f), split across the 4 grid columns; height2
        // is passed for both dimensions, so cells are square.
        val width2 = (ScreenUtil.screenWidth - SizeUtils.dp2px(90f)) / 4
        val height2 = SizeUtils.px2dp(width2.toFloat())
        // Each URL or path is tagged as video or not by CacheDirUtils.isVideoPath. As a worked
        // case, a 1080 px screen at density 3 gives (1080 - 270) / 4 = 202 px per cell, which
        // px2dp turns into about 67.
        val newList = list.map {
            WorkOrderPicVideoData(it, CacheDirUtils.isVideoPath(it))
        }.toMutableList()
        return WorkOrderPicAdapter(
            this,
            newList,
            9,
            0,
            true,
            height2,
            height2,
            selectVideoWithImage = false,
            showDeleteButton = false,
            compactLayout = true
        )
    }

    private fun submitCheck() {
        // Nothing is validated or sent until the item detail has loaded, because the score limit
        // comes from it.
        val taskDetail = mViewModel.taskDetail.value ?: return

        if (TextUtils.isEmpty(mDataBind.reasonOne.getInputText())) {
            showToastMessage("请填写检查情况")
            return
        }

        // 现场照片
        val realUrls = picAdapter.realUrls
        // At least one photo, either remote or local, is required before the score is checked.
        if (realUrls.isNullOrEmpty()) {
            showToastMessage("请上传现场照片")
            return
        }

        val score = mDataBind.inputEdit.getTextString()
        if (TextUtils.isEmpty(score)) {
            showToastMessage("请填写评分")
            return
        }

        // Any score that differs from originalScore needs a rectification requirement. With
        // originalScore 10, a score of 8 requires reasonTwo, while 10 does not. Because this check
        // runs first, a score of 12 with reasonTwo empty gets this toast rather than the "too
        // high" one below.
        if (score.toDouble() != taskDetail.originalScore.toDouble() && TextUtils.isEmpty(mDataBind.reasonTwo.getInputText())){
            showToastMessage("请填写整改要求")
            return
        }

        if (score.toDouble() > taskDetail.originalScore.toDouble()) {
            showToastMessage("不能大于预设分值")
            return
        }
        submitCheckItem()
    }

    private fun submitCheckItem() {
        // submitBody is held by the view model, so each field is overwritten here on every submit
        // attempt.
        val submitBody = mViewModel.submitBody.value ?: return
        val taskDetail = mViewModel.taskDetail.value
        val taskId = taskDetail?.taskItemId ?: ""
        submitBody.taskItemId = taskId
        submitBody.checkResult = mDataBind.reasonOne.getInputText()
        submitBody.checkRemark = ""
        submitBody.correctedRequirement = mDataBind.reasonTwo.getInputText()
        submitBody.score = mDataBind.inputEdit.text.toString().trim()

        // Cleared first so that a repeated submit does not append the same pictures twice.
        submitBody.checkPictures.clear()
        val realUrls = picAdapter.realUrls
        if (realUrls.isNullOrEmpty()) {
            mViewModel.submitCheckResult()
        } else {
            // Entries starting with "http" are treated as already uploaded and sent as TaskPic
            // references; every other entry is a local path that still has to be compressed.
            val httpUrlList = realUrls.filter { it.startsWith("http") }
            val filePathList = realUrls.filter { !it.startsWith("http") }
            submitBody.checkPictures.addAll(httpUrlList.map { TaskPic(it) })
            if (filePathList.isEmpty()) {
                mViewModel.submitCheckResult()
                return
            }
            // Only the first local path decides the branch, so every local path in this submit
            // goes through either the image or the video compressor.
            if (!FileExtensions.isVideoFile(filePathList[0])) {
                val list = mutableListOf<File>()
                val sourceFiles = filePathList.filter { it: String ->
                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                }
                if (sourceFiles.isEmpty()) {
                    showToastMessage("压缩图片失败，请检查图片是否有效")
                    return
                }
                // Luban's ignoreBy(300) leaves files under about 300 KB uncompressed. Compressed
                // copies are written to the image cache directory.
                Luban.with(this)
                    .ignoreBy(300)
                    .load(sourceFiles)
                    .setTargetDir(CacheDirUtils.getImageCache(this).absolutePath)
                    .setCompressListener(object : OnCompressListener {

                        override fun onStart() {
                        }

                        override fun onError(index: Int, e: Throwable?) {
                            e?.printStackTrace()
                            val topActivity = ActivityUtils.getTopActivity()
                            topActivity?.runOnUiThread {
                                showToastMessage("压缩图片失败,请检查该图片是否有效")
                            }
                        }

                        override fun onSuccess(index: Int, file: File?) {
                            if (file != null) {
                                list.add(file)
                                // Submission waits until one compressed file exists for each
                                // source file, so a single failed image means this submit never
                                // fires.
                                if (list.size == sourceFiles.size) {
                                    mViewModel.submitCheckResult(list.toMutableList())
                                }
                            }
                        }
                    }).launch()
            } else {
                // 此处逻辑执行 压缩视频 并提交
                val list = mutableListOf<File>()
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()

                // One thread is started per video, so several compressions can run at the same
                // time.
                filePathList.forEachIndexed { index: Int, path: String ->
                    // 新建后台线程，注意不能再主线程中做压缩处理。
                    Thread {
                        // 这里是选择的视频地址的uri
                        val srcUri: Uri =
                            Uri.fromFile(File(path))
                        // 这里是压缩后存放的地址
                        val currentTimeMillis = System.currentTimeMillis()
                        // The index in the output name keeps videos started in the same
                        // millisecond from overwriting each other.
                        val format = FileExtensions.getFileExtension(path)
                        // The output name is the current time in milliseconds, the video's index
                        // and the source suffix, e.g. "1700000000000_0.mp4".
                        val destPath =
                            File(CacheDirUtils.getVideoFile(this), "${currentTimeMillis}_${index}.${format}").absolutePath

                        // 这是指定视频压缩宽度和高度的方法
                        val retriever = MediaMetadataRetriever()
                        // Width, height and bitrate are all halved. For example, a 1920x1080 video
                        // at 8,000,000 bps becomes 960x540 at 4,000,000 bps. A missing metadata
                        // value makes !! throw, and that lands in the catch below.
                        val isSuccess = try {
                            retriever.setDataSource(this, srcUri)
                            val frame_width =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                    .toInt()
                            val frame_height =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                    .toInt()

                            val girl_bit =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                    .toInt()
                            VideoProcessor.processor(this).input(srcUri)
                                .output(destPath)
                                .outWidth(frame_width / 2) //指定压缩宽度
                                .outHeight(frame_height / 2) //指定压缩高度
                                .bitrate(girl_bit / 2) //指定压缩码率
                                .process()
                            true
                        } catch (e: java.lang.Exception) {
                            // Runs on the worker thread. The toast is posted to the top activity's
                            // UI thread, and isSuccess becomes false so this video is never added.
                            loadingDialog.dismiss()
                            e.printStackTrace()
                            val topActivity = ActivityUtils.getTopActivity()
                            topActivity?.runOnUiThread {
                                showToastMessage("视频压缩失败，请重试")
                            }
                            false
                        } finally {
                            // Releases the retriever whether the compression succeeded or failed.
                            retriever.release()
                        }
                        if (isSuccess) {
                            // Worker threads finish in any order, so the list is locked. The
                            // thread that brings the count up to filePathList.size dismisses the
                            // dialog and submits, with files in the order they finished rather
                            // than in index order.
                            synchronized(list) {
                                list.add(File(destPath))
                                if (list.size == filePathList.size) {
                                    loadingDialog.dismiss()
                                    mViewModel.submitCheckResult(list.toMutableList())
                                }
                            }
                        }
                    }.start()
                }
            }
        }
    }

    private fun bindCheckItem(checkItemBean: CheckTaskCheckItemsResponse?) {
        mDataBind.checkItems = checkItemBean

        // Pictures with a null URL become "". When there are no pictures, the existing adapter and
        // layout manager are left as they are.
        val checkPictures = mDataBind.checkItems?.checkPictures
        if (!checkPictures.isNullOrEmpty()) {
            val mutableListOf = checkPictures.map { it.pictureUrl ?: "" }.toMutableList()
            picAdapter = createPicAdapter(mutableListOf)
            // A fresh four-column layout manager is set along with the new adapter, matching the
            // four-column cell width used in createPicAdapter.
            mDataBind.itemList.layoutManager = GridLayoutManager(this, 4)
            mDataBind.itemList.adapter = picAdapter
        }
    }

    override fun initView() {
        mDataBind.valueFive.setSafeClickListener(this)
        // Limits the decimal input on the score field.
        StringFormatter.setDecimalLimit(mDataBind.inputEdit, 1)
        mDataBind.itemList.layoutManager = GridLayoutManager(this, 4)
        val build =
            dividerBuilder().size(10, 1).asSpace().build()
        build.addTo(mDataBind.itemList)
        mDataBind.itemList.adapter = picAdapter
    }

    override fun onClick(v: View) {
        // Only a view whose id is R.id.mTvSubmit triggers submission; clicks from any other id are
        // ignored.
        when (v.id) {
            R.id.mTvSubmit -> {
                submitCheck()
            }
        }
    }

    override fun subscribe() {
        // Each new detail value rebinds the layout and may replace picAdapter.
        mViewModel.taskDetail.observe(this) {
            bindCheckItem(it)
        }
        mViewModel.submitSuccess.observe(this) {
            onSubmitResult(it)
        }
    }

    private fun onSubmitResult(success: Boolean) {
        // On success, an empty string is posted on "channel_refresh_check_task" so that observers
        // of that channel can reload before this screen closes. On failure, the screen stays open
        // with its input intact.
        if (success) {
            LiveEventBus.get("channel_refresh_check_task", String::class.java)
                .post("")
            finish()
        }
    }
}
