/*
 * Collects a written report for one bulletin and sends it through the detail view model. The
 * report has free text with a 1500-character counter, optional media from a 5-column grid, and an
 * emoji panel. The bulletin id and a close flag arrive as intent extras written by start. initData
 * requests example texts from the sample view model, and subscribe shows them when they arrive. On
 * commit, submitReport requires text, builds one request body and splits the grid entries by
 * MediaUtils.isUrl. Local media is compressed with Luban or VideoProcessor, and submitWithImages
 * is called once every expected file is ready; submit is used when there are no attachments.
 */
package com.belmemex.wnyg.main.service.bulletin.detail.written

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.pelmeza.im_uikit.widget.emotion.EmojiUtils
import com.pelmeza.im_uikit.widget.emotion.EmotionPagerView
import com.rd.PageIndicatorView
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.InformationBulletinWrittenReportBinding
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.dpToPx
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnSafeClickListener
import com.belmemex.wnyg.main.service.bulletin.detail.InformationBulletinDetailViewModel
import com.belmemex.wnyg.main.service.viewmodel.InformationBulletinSampleViewModel
import com.belmemex.wnyg.utils.KeyboardUtils
import com.taltatix.ticket.feature.detail.CompressErrorToast
import com.taltatix.ticket.feature.detail.ImageCompressFailToast
import workorder.pic.WorkOrderPicAdapter as PicAdapter
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * The activity is its own View.OnClickListener, and onClick dispatches by view id. The emoji
 * toggle and submitReport are reached only from views whose listener is this activity.
 */
class InformationBulletinWrittenReportActivity : BindingActivity<InformationBulletinWrittenReportBinding>(), View.OnClickListener {

    /**
     * Supplies the example texts through fetchSample and sampleLiveData. It is created on first
     * access without locking, because of LazyThreadSafetyMode.NONE.
     */
    private val reportViewModel: InformationBulletinSampleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = InformationBulletinSampleViewModel::class)
    }

    /**
     * Owns submission: submit, submitWithImages and submitSuccess all go through this one
     * instance, including the submitWithImages calls made from the compression worker threads
     * below.
     */
    private val detailViewModel: InformationBulletinDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = InformationBulletinDetailViewModel::class)
    }

    override fun getLayoutId(): Int {
        return 2131493047
    }

    /**
     * The detail model is handed to the base class as its view model, so base-class handling
     * covers the submission model. The sample model is wired in separately by initView.
     */
    override val viewModel: InformationBulletinDetailViewModel get() {
        return detailViewModel
    }

    override fun initData() {
        super.initData()
        // The request only starts here; its result arrives through sampleLiveData and is applied
        // by the observer registered in subscribe.
        reportViewModel.fetchSample()
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Hooks the sample model into the base class's loading handling, in addition to the detail
        // model returned by viewModel.
        initViewModelLoading(reportViewModel)

        // mId must be set here before any commit, because submitReport copies it into bulletinId.
        mId = intent?.getStringExtra("key_id") ?: ""
        // Both extras are written by start. A missing intent or extra falls back to an empty id
        // and to not closing after the report.
        closeAfterReport = intent?.getBooleanExtra("type", false) ?: false
        if (closeAfterReport){
            // The commit label changes only when the close flag is set. The same flag selects type
            // "7" over "2" in submitReport.
            mDataBind.mTv.text = "提交书面"+"+"+"关闭报送"
        }

        // Five columns, matching the divisor used for itemWidth below.
        mDataBind.mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        val data = mutableListOf<WorkOrderPicVideoData>()
        // Each cell width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(60f), split across the 5 grid columns. For example,
        // 1080 and 180 give 180 per cell.
        val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f)) / 5
        // The adapter starts from an empty list, and its realUrls is what submitReport reads
        // later. Sizes are converted to dp: an itemWidth of 180 px on a density-3 screen becomes
        // 60 dp for the first size argument and 50 dp for the second.
        mPicAdapter = PicAdapter(this, data, 9, 1, true,
            SizeUtils.px2dp(itemWidth.toFloat()), SizeUtils.px2dp(itemWidth.toFloat())-10, 2131623971)
        mDataBind.mRecyclerView.adapter = mPicAdapter

        mDataBind.mEtInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does work. It rebuilds the counter from the current
                // length: 12 characters show "12/1500", and a null Editable shows "0/1500". The
                // watcher itself does not shorten the text.
                mDataBind.mTvCount.text = "${s?.length ?: 0}/1500"
            }

        })
        val mEmotionPagerView = findViewById<EmotionPagerView>(R.id.emojiViewPager)
        val mEmotionIndicatorView = findViewById<PageIndicatorView>(R.id.emojiPageIndicatorView)
        // The pager inserts emoji into mEtInput and drives the indicator. It gets the screen width
        // minus 30 dp and a 180 dp height: on a 1080 px, density-3 screen the width argument is
        // 1080 - 90 = 990 px.
        mEmotionPagerView.setEmotions(mEmotionIndicatorView, mDataBind.mEtInput,
            EmojiUtils.getEmojiItems(), resources.displayMetrics.widthPixels -
                dpToPx(this,30f), dpToPx(this,180f)
        )
        // The done button runs mIvEmotion's click handling instead of hiding the panel directly.
        // The icon image and the keyboard therefore change in the same way as when the icon itself
        // is tapped.
        findViewById<TextView>(R.id.mTvDone).setOnSafeClickListener {
            mDataBind.mIvEmotion.performClick()
        }
    }

    override fun subscribe() {
        super.subscribe()
        reportViewModel.sampleLiveData.observe(this) { bean ->
            val sample = bean
            // A null sample clears both example fields, since both setters then receive null.
            mDataBind.mEtExample.setText(sample?.remindExample)
            mDataBind.mTvExample.text = sample?.writtenExample
        }
        detailViewModel.submitSuccess.observe(this) {
            ToastUtils.show("提交成功")
            // The payload is an empty string; observers of this channel key only react to the
            // event, and the payload carries nothing.
            LiveEventBus.get("channel_information_bulletin_detail_refresh", String::class.java).post("")
            // Closing comes after the toast and the refresh event, so observers are notified
            // before this screen goes away.
            finish()
        }
    }

    /**
     * The text check runs before any attachment handling, so empty text never starts compression.
     * With attachments there are three routes: both kinds, URL entries only, or local entries
     * only. Each route returns after starting its work; submission happens later, from a Luban
     * callback or a worker thread, once the collected file count equals the expected count.
     * Without attachments the body goes to submit directly.
     */
    private fun submitReport() {
        val trendContent = EditTextUtils.textOf(mDataBind.mEtInput)
        val data = mPicAdapter.realUrls

        // TextUtils.isEmpty treats null and "" as empty. Text made only of whitespace passes this
        // check.
        if (TextUtils.isEmpty(trendContent)) {
            ToastUtils.show("请输入书面报送内容")
            return
        }

        // One body is built here and shared by every later branch; only the attached file list
        // differs between routes.
        val requestBody = InformationBulletinAddTrendBody().apply {
            this.bulletinId = mId
            this.remark = trendContent
            // "7" when the screen was opened with the close flag, otherwise "2".
            if (closeAfterReport){
                this.type = "7"
            }else{
                this.type = "2"
            }
        }

        // Entries are partitioned by MediaUtils.isUrl, so each entry of data lands in exactly one
        // of the two lists.
        if (data.isNotEmpty()) {
            val mHttpUrlList = data.filter {
                MediaUtils.isUrl(it)
            }
            val mLocalFileList = data.filter {
                !MediaUtils.isUrl(it)
            }
            // Collects the compressed outputs of the local entries in this mixed route.
            val mAddFileList = arrayListOf<File>()

            if (mHttpUrlList.isEmpty() && mLocalFileList.isEmpty()) {
                detailViewModel.submitWithImages(requestBody, arrayListOf())
                return
            }
            if (mHttpUrlList.isNotEmpty() && mLocalFileList.isNotEmpty()) {
                // 将不同文件填充到同一个列表内
                if (MediaUtils.isUrl(mLocalFileList[0])) {
                    // This dialog stays up until the last thread succeeds or any thread fails. A
                    // failure dismisses it without submitting.
                    val mAddDialog = LoadingDialog(this)
                    mAddDialog.show()
                    mLocalFileList.forEach {
                        // 在子线程中执行，这是耗时操作
                        Thread {
                            // 压缩视频在此处
                            val filePath = it
                            val fileUri = Uri.fromFile(File(filePath))
                            // Output name is the current millisecond followed by the source's
                            // extension, so a .mp4 source yields a name of the form millis.mp4 in
                            // the cache directory.
                            val fileName = System.currentTimeMillis()
                            val mainDir =
                                File(
                                    MediaUtils.cacheDirectory(this),
                                    "$fileName.${MediaUtils.extensionOf(filePath)}"
                                )
                            // The retriever is released in finally, on both the success path and
                            // the failure path.
                            val mMediaMeta = MediaMetadataRetriever()
                            try {
                                mMediaMeta.setDataSource(this, fileUri)
                                // A missing metadata value throws at !!, and a non-numeric one
                                // throws in toInt. Both exceptions, like VideoProcessor errors,
                                // land in the catch below.
                                val originalWidth =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                val originalHeight =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                val originalBitrate =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                        .toInt()
                                // Integer division halves the size and the bitrate: 1920x1080 at
                                // 8000000 bps becomes 960x540 at 4000000, and an odd value rounds
                                // down (1081 gives 540).
                                val videoWidth = originalWidth / 2
                                val videoHeight = originalHeight / 2
                                com.hw.videoprocessor.VideoProcessor.processor(this)
                                    .input(fileUri)
                                    .output(mainDir.absolutePath)
                                    .outWidth(videoWidth)
                                    .outHeight(videoHeight)
                                    .bitrate(originalBitrate / 2)
                                    .process()
                            } catch (e: Exception) {
                                // A failure dismisses the shared dialog, shows the error toast and
                                // returns without adding a file. The count then cannot reach its
                                // target, and nothing is submitted for this batch, even though
                                // other threads may still finish.
                                mAddDialog.dismiss()
                                e.printStackTrace()
                                // If there is no top activity, the safe call skips the toast.
                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                    CompressErrorToast
                                )
                                return@Thread
                            } finally {
                                mMediaMeta.release()
                            }
                            // 添加到集合
                            mAddFileList.add(mainDir)
                            // The thread that sees the count equal the number of local entries is
                            // the one that submits.
                            if (mAddFileList.size == mLocalFileList.size) {
                                mAddDialog.dismiss()
                                if (mHttpUrlList.isEmpty()) {
                                    // noUrlRequestList stays empty, so the submitted list holds
                                    // only the compressed outputs.
                                    val noUrlRequestList = ArrayList<File>()
                                    val allFileList = arrayListOf<File>()
                                    allFileList.addAll(mAddFileList)
                                    allFileList.addAll(noUrlRequestList)
                                    detailViewModel.submitWithImages(requestBody, allFileList)
                                } else if (!MediaUtils.isUrl(mHttpUrlList[0])) {
                                    // Each URL string becomes a File by path, appended after the
                                    // compressed outputs.
                                    val fileList = mHttpUrlList.map { url ->
                                        File(url)
                                    }
                                    val allFileList = arrayListOf<File>()
                                    allFileList.addAll(mAddFileList)
                                    allFileList.addAll(fileList)
                                    detailViewModel.submitWithImages(requestBody, allFileList)
                                } else {
                                    // Second stage: URL entries go through the same halving
                                    // compression on their own threads. Submission waits for this
                                    // stage too, then sends the first stage's outputs followed by
                                    // these.
                                    val mUrlFileList = arrayListOf<File>()
                                    val mUrlDialog = LoadingDialog(this)
                                    mUrlDialog.show()
                                    mHttpUrlList.forEach { url ->
                                        Thread {
                                            // 压缩视频在此处
                                            val urlPath = url
                                            // Uri.fromFile treats the URL string as a file path.
                                            val urlUri = Uri.fromFile(File(urlPath))
                                            val urlFileName = System.currentTimeMillis()
                                            val urlDir =
                                                File(
                                                    MediaUtils.cacheDirectory(this),
                                                    "$urlFileName.${MediaUtils.extensionOf(urlPath)}"
                                                )
                                            val urlMediaMeta = MediaMetadataRetriever()
                                            try {
                                                urlMediaMeta.setDataSource(this, urlUri)
                                                val urlWidth =
                                                    urlMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                                        .toInt()
                                                val urlHeight =
                                                    urlMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                                        .toInt()
                                                val urlBitrate =
                                                    urlMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                                        .toInt()
                                                val urlVideoWidth = urlWidth / 2
                                                val urlVideoHeight = urlHeight / 2
                                                com.hw.videoprocessor.VideoProcessor.processor(this)
                                                    .input(urlUri)
                                                    .output(urlDir.absolutePath)
                                                    .outWidth(urlVideoWidth)
                                                    .outHeight(urlVideoHeight)
                                                    .bitrate(urlBitrate / 2)
                                                    .process()
                                            } catch (ex: Exception) {
                                                mUrlDialog.dismiss()
                                                ex.printStackTrace()
                                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                                    CompressErrorToast
                                                )
                                                return@Thread
                                            } finally {
                                                urlMediaMeta.release()
                                            }
                                            // 添加到集合
                                            mUrlFileList.add(urlDir)
                                            // Outputs of both stages are combined in completion
                                            // order, which can differ from the grid order.
                                            if (mUrlFileList.size == mHttpUrlList.size) {
                                                mUrlDialog.dismiss()
                                                val allFileList = arrayListOf<File>()
                                                allFileList.addAll(mAddFileList)
                                                allFileList.addAll(mUrlFileList)
                                                detailViewModel.submitWithImages(requestBody, allFileList)
                                            }
                                        }.start()
                                    }
                                }
                            }
                        }.start()
                    }
                } else {
                    // Image route: only non-empty strings that name existing regular files are
                    // kept. Other entries are dropped without notice unless all of them are
                    // dropped.
                    val localFileList = arrayListOf<File>()
                    val pathRequest = arrayListOf<String>()
                    mLocalFileList.forEach {
                        if (!TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()) {
                            pathRequest.add(it)
                        }
                    }
                    // When no valid path remains, a toast asks the user to check the images, and
                    // no request is made.
                    if (pathRequest.isEmpty()) {
                        ToastUtils.show("压缩图片失败，请检查图片是否有效")
                        return
                    }
                    // 数量正常，执行压缩操作
                    top.zibin.luban.Luban.with(this)
                        .ignoreBy(300)
                        // 直接拿文件的路径列表
                        .load(pathRequest)
                        .setTargetDir(MediaUtils.outputDir(this).absolutePath)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(index: Int, file: File?) {
                                if (file != null) {
                                    localFileList.add(file)
                                    // Completion is counted against pathRequest, not
                                    // mLocalFileList, so dropped paths do not block the submit.
                                    // With three local entries and one missing file, pathRequest
                                    // holds two, and the second success submits.
                                    if (localFileList.size == pathRequest.size) {
                                        if (mHttpUrlList.isEmpty()) {
                                            // noUrlRequestList stays empty, so newList holds only
                                            // the compressed images.
                                            val noUrlRequestList = ArrayList<File>()
                                            val newList = arrayListOf<File>()
                                            newList.addAll(localFileList)
                                            newList.addAll(noUrlRequestList)
                                            detailViewModel.submitWithImages(requestBody, newList)
                                        } else {
                                            if (MediaUtils.isUrl(mHttpUrlList[0])) {
                                                // URL strings become File objects by path and are
                                                // appended after the compressed images.
                                                val fileList = mHttpUrlList.map {
                                                    File(it)
                                                }
                                                val newList = arrayListOf<File>()
                                                newList.addAll(localFileList)
                                                newList.addAll(fileList)
                                                detailViewModel.submitWithImages(requestBody, newList)
                                            } else {
                                                // Otherwise the URL entries are compressed with one
                                                // thread per entry, and the submit combines the
                                                // compressed images with those outputs.
                                                val mAddFileList = arrayListOf<File>()
                                                val mAddDialog = LoadingDialog(this@InformationBulletinWrittenReportActivity)
                                                mAddDialog.show()
                                                mHttpUrlList.forEach {
                                                    Thread {
                                                        // 压缩视频在此处
                                                        val filePath = it
                                                        val fileUri = Uri.fromFile(File(filePath))
                                                        val fileName = System.currentTimeMillis()
                                                        val mainDir =
                                                            File(
                                                                MediaUtils.cacheDirectory(this@InformationBulletinWrittenReportActivity),
                                                                "$fileName.${MediaUtils.extensionOf(filePath)}"
                                                            )
                                                        val mMediaMeta = MediaMetadataRetriever()
                                                        try {
                                                            mMediaMeta.setDataSource(this@InformationBulletinWrittenReportActivity, fileUri)
                                                            val originalWidth =
                                                                mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                                                    .toInt()
                                                            val originalHeight =
                                                                mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                                                    .toInt()
                                                            val originalBitrate =
                                                                mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                                                    .toInt()
                                                            val videoWidth = originalWidth / 2
                                                            val videoHeight = originalHeight / 2
                                                            com.hw.videoprocessor.VideoProcessor.processor(this@InformationBulletinWrittenReportActivity)
                                                                .input(fileUri)
                                                                .output(mainDir.absolutePath)
                                                                .outWidth(videoWidth)
                                                                .outHeight(videoHeight)
                                                                .bitrate(originalBitrate / 2)
                                                                .process()
                                                        } catch (e: Exception) {
                                                            mAddDialog.dismiss()
                                                            e.printStackTrace()
                                                            ActivityUtils.getTopActivity()?.runOnUiThread(
                                                                CompressErrorToast
                                                            )
                                                            return@Thread
                                                        } finally {
                                                            mMediaMeta.release()
                                                        }
                                                        // 添加到集合
                                                        val addedAll = synchronized(mAddFileList) {
                                                            mAddFileList.add(mainDir)
                                                            mAddFileList.size == mHttpUrlList.size
                                                        }
                                                        if (addedAll) {
                                                            mAddDialog.dismiss()
                                                            val allFileList = arrayListOf<File>()
                                                            // Compressed images come first, followed by the
                                                            // compressed URL entries in completion order.
                                                            allFileList.addAll(localFileList)
                                                            allFileList.addAll(mAddFileList)
                                                            detailViewModel.submitWithImages(requestBody, allFileList)
                                                        }
                                                    }.start()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // A compression failure only logs and notifies on the UI thread. The
                            // failed file is never added, so the size check in onSuccess never
                            // passes and the report is not sent.
                            override fun onError(index: Int, e: Throwable?) {
                                e?.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                    ImageCompressFailToast
                                )
                            }
                        }).launch()
                }
                // Returns right after starting asynchronous work; the submit happens later from a
                // callback or a worker thread.
                return
            } else if (mLocalFileList.isEmpty()) {
                // 只有云端的列表
                if (MediaUtils.isUrl(mHttpUrlList[0])) {
                    val fileList = mHttpUrlList.map {
                        File(it)
                    }
                    // No dialog or compression on this branch; the submit happens immediately.
                    detailViewModel.submitWithImages(requestBody, fileList)
                } else {
                    val mAddFileList = arrayListOf<File>()
                    val mAddDialog = LoadingDialog(this)
                    mAddDialog.show()
                    mHttpUrlList.forEach {
                        Thread {
                            // 压缩视频在此处
                            val filePath = it
                            val fileUri = Uri.fromFile(File(filePath))
                            // The thread id is appended to the millisecond, so threads started in
                            // the same millisecond still get distinct names, such as millis_57 and
                            // millis_58.
                            val fileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
                            val mainDir =
                                File(
                                    MediaUtils.cacheDirectory(this),
                                    "$fileName.${MediaUtils.extensionOf(filePath)}"
                                )
                            val mMediaMeta = MediaMetadataRetriever()
                            try {
                                mMediaMeta.setDataSource(this, fileUri)
                                val originalWidth =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                val originalHeight =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                val originalBitrate =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                        .toInt()
                                val videoWidth = originalWidth / 2
                                val videoHeight = originalHeight / 2
                                com.hw.videoprocessor.VideoProcessor.processor(this)
                                    .input(fileUri)
                                    .output(mainDir.absolutePath)
                                    .outWidth(videoWidth)
                                    .outHeight(videoHeight)
                                    .bitrate(originalBitrate / 2)
                                    .process()
                            } catch (e: Exception) {
                                mAddDialog.dismiss()
                                e.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                    CompressErrorToast
                                )
                                return@Thread
                            } finally {
                                mMediaMeta.release()
                            }
                            // 添加到集合
                            val addedAll = synchronized(mAddFileList) {
                                mAddFileList.add(mainDir)
                                mAddFileList.size == mHttpUrlList.size
                            }
                            // By the time a thread sees true, every thread has already added its
                            // file, so the list is complete when it is passed on.
                            if (addedAll) {
                                mAddDialog.dismiss()
                                detailViewModel.submitWithImages(requestBody, mAddFileList)
                            }
                        }.start()
                    }
                }
                return
            } else {
                // 只有本地的列表
                val localFileList = arrayListOf<File>()
                // Local-only route: the first entry decides between per-entry thread compression
                // and the Luban route in the else branch.
                if (MediaUtils.isUrl(mLocalFileList[0])) {
                    val mAddDialog = LoadingDialog(this)
                    mAddDialog.show()
                    mLocalFileList.forEach {
                        // 在子线程中执行，这是耗时操作
                        Thread {
                            // 压缩视频在此处
                            val filePath = it
                            val fileUri = Uri.fromFile(File(filePath))
                            val fileName = System.currentTimeMillis()
                            val mainDir =
                                File(
                                    MediaUtils.cacheDirectory(this),
                                    "$fileName.${MediaUtils.extensionOf(filePath)}"
                                )
                            val mMediaMeta = MediaMetadataRetriever()
                            try {
                                mMediaMeta.setDataSource(this, fileUri)
                                val originalWidth =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                val originalHeight =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                val originalBitrate =
                                    mMediaMeta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                        .toInt()
                                val videoWidth = originalWidth / 2
                                val videoHeight = originalHeight / 2
                                com.hw.videoprocessor.VideoProcessor.processor(this)
                                    .input(fileUri)
                                    .output(mainDir.absolutePath)
                                    .outWidth(videoWidth)
                                    .outHeight(videoHeight)
                                    .bitrate(originalBitrate / 2)
                                    .process()
                            } catch (e: Exception) {
                                mAddDialog.dismiss()
                                e.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                    CompressErrorToast
                                )
                                return@Thread
                            } finally {
                                mMediaMeta.release()
                            }
                            // 添加到集合
                            localFileList.add(mainDir)
                            // Completion is measured against mLocalFileList.size; a failed thread
                            // returns early, so this equality is never reached after a failure.
                            if (localFileList.size == mLocalFileList.size) {
                                mAddDialog.dismiss()
                                detailViewModel.submitWithImages(requestBody, localFileList)
                            }
                        }.start()
                    }
                } else {
                    // Same path filter as the mixed route: only existing regular files are
                    // compressed.
                    val pathRequest = arrayListOf<String>()
                    mLocalFileList.forEach {
                        if (!TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()) {
                            pathRequest.add(it)
                        }
                    }
                    if (pathRequest.isEmpty()) {
                        ToastUtils.show("压缩图片失败，请检查图片是否有效")
                        return
                    }
                    top.zibin.luban.Luban.with(this)
                        .ignoreBy(300)
                        // 直接拿文件的路径列表
                        .load(pathRequest)
                        .setTargetDir(MediaUtils.outputDir(this).absolutePath)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(index: Int, file: File?) {
                                if (file != null) {
                                    localFileList.add(file)
                                    // Completion is counted against pathRequest, so paths filtered
                                    // out earlier do not hold back the submit of the compressed
                                    // images.
                                    if (localFileList.size == pathRequest.size) {
                                        detailViewModel.submitWithImages(requestBody, localFileList)
                                    }
                                }
                            }

                            // Here, too, the failed image is never added, so localFileList stays
                            // short of pathRequest.size and no submit follows.
                            override fun onError(index: Int, e: Throwable?) {
                                e?.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(
                                    ImageCompressFailToast
                                )
                            }
                        }).launch()
                }
                return
            }
        } else {
            // No attachments: the body goes through submit without any file list.
            detailViewModel.submit(requestBody)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvEmotion -> {
                // Flips the emoji panel between VISIBLE and GONE.
                if (mDataBind.mClEmojiLayout.visibility == View.VISIBLE) {
                    mDataBind.mClEmojiLayout.visibility = View.GONE
                } else {
                    mDataBind.mClEmojiLayout.visibility = View.VISIBLE
                }
                // The icon and the keyboard follow the new visibility. An open panel hides the
                // keyboard; a closed panel brings the keyboard back for typing.
                if (mDataBind.mClEmojiLayout.visibility == View.VISIBLE) {
                    mDataBind.mIvEmotion.setImageResource(2131624415)
                    KeyboardUtils.hide(mDataBind.mEtInput)
                } else {
                    mDataBind.mIvEmotion.setImageResource(2131624228)
                    KeyboardUtils.show(mDataBind.mEtInput)
                }
            }
            R.id.mTvCommit -> {
                // All validation and attachment handling happens inside submitReport; this branch
                // only forwards the tap.
                submitReport()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * isCloseRepeat is written as the "type" extra and read back in initView as
         * closeAfterReport; leaving it out gives false.
         */
        fun start(
            act: Activity,
            bulletinId: String,
            isCloseRepeat:Boolean = false
        ) {
            val intent = Intent(act, InformationBulletinWrittenReportActivity::class.java)
            intent.putExtra("key_id", bulletinId)
            intent.putExtra("type", isCloseRepeat)
            act.startActivity(intent)
        }
    }

    /**
     * Set in initView from the "key_id" extra; submitReport copies it into the request body as
     * bulletinId.
     */
    private lateinit var mId: String
    /**
     * Selects both the commit label in initView and the body type in submitReport.
     */
    private var closeAfterReport = false
    /**
     * Assigned in initView. submitReport reads its realUrls, so a commit before initView runs
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var mPicAdapter: PicAdapter
}
