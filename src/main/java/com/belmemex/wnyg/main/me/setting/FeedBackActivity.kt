/*
 * Collects feedback text plus optional pictures or videos and sends them through the view model's
 * feedback call. Any attachments are compressed first. next checks the text, removes the adapter's
 * placeholder and checks the first attachment to choose the image or the video path. Images go to
 * Luban in one batch, and ImageCompressCallback gathers the outputs. Each video gets its own
 * thread running VideoCompressTask, and all tasks append to one shared list under a lock. On
 * either path, feedback is sent only once the number of outputs equals the number of sources. When
 * the call reports success, the screen closes.
 */
package com.belmemex.wnyg.main.me.setting

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.getExtension
import com.pelmeza.basecore.util.isVideo
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.picker.PicturePickAdapter
import com.hw.videoprocessor.VideoProcessor
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import com.pelmeza.basecore.config.Constant
import kotlinx.android.synthetic.main.activity_feedback.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class FeedBackActivity : BaseActivity2() {

    /**
     * Gathers Luban outputs into results and calls feedback with a copy once results holds as many
     * files as sources. A failed or null output is never added, so the count never reaches
     * sources.size and that batch is not sent.
     */
    private class ImageCompressCallback(
        private val results: ArrayList<File>,
        private val sources: List<String>,
        private val activity: FeedBackActivity,
        private val content: String
    ) : OnCompressListener {

        override fun onSuccess(index: Int, compressFile: File?) {
            if (compressFile != null) {
                results.add(compressFile)
                if (results.size == sources.size) {
                    val r = ArrayList<File>()
                    r.addAll(results)
                    activity.mViewModel.feedback(content, r)
                }
            }
        }

        override fun onError(index: Int, e: Throwable?) {
            e?.printStackTrace()
            // The toast runs on the UI thread of whatever activity is on top, because this
            // callback holds no view of its own.
            ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("压缩图片失败,请检查该图片是否有效") }
        }

        override fun onStart() {
        }
    }

    /**
     * Compresses one video on a background thread. Its output is added to the results list that
     * all tasks of one submission share.
     */
    private class VideoCompressTask(
        private val path: String,
        private val context: Context,
        private val loadingDialog: LoadingDialog?,
        private val results: ArrayList<File>,
        private val sources: List<String>,
        private val activity: FeedBackActivity,
        private val content: String
    ) : Runnable {
        override fun run() {
            val uri = Uri.fromFile(File(path))
            val timeStamp = System.currentTimeMillis()
            // The thread id separates the names of tasks that start in the same millisecond.
            val extension = path.getExtension()
            // The output name is the current millis, the thread id and the source extension, e.g.
            // "<millis>_<threadId>.mp4" in the video cache dir.
            val destFilePath = File(CacheDirUtils.getVideoCacheDir(context), timeStamp.toString() + "_" + Thread.currentThread().id + "." + extension).absolutePath
            val retriever = MediaMetadataRetriever()
            // Output is half the source size and bitrate. For example, 1920x1080 at 8000000
            // becomes 960x540 at 4000000. A missing metadata value throws from !!, and the catch
            // turns that into a failed compression.
            val compress = try {
                retriever.setDataSource(context, uri)
                val originWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                val originHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

                val originBitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt()

                val width = originWidth / 2
                val height = originHeight / 2
                val bitrate = originBitRate / 2

                VideoProcessor.processor(context).input(uri).output(destFilePath).outWidth(width).outHeight(height).bitrate(bitrate).process()
                true
            } catch (e: Exception) {
                // On failure the shared dialog is dismissed and this video is left out, so the
                // full count is never reached and nothing is sent.
                loadingDialog?.dismiss()
                e.printStackTrace()
                ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("视频压缩失败，请重试") }
                false
            } finally {
                // The retriever is released on both success and failure.
                retriever.release()
            }

            if (!compress) {
                return
            }

            // Several tasks add to the same list at once. The lock makes each add-and-count
            // atomic, so only the task that adds the last file sends the feedback.
            synchronized(results) {
                results.add(File(destFilePath))

                if (results.size == sources.size) {
                    loadingDialog?.dismiss()
                    val r = ArrayList<File>()
                    r.addAll(results)
                    activity.mViewModel.feedback(content, r)
                }
            }
        }
    }

    private val mViewModel: SettingViewModel by viewModel()

    private lateinit var mPictureAdapter: PicturePickAdapter

    override val viewModel: BaseViewModel get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        imgRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mPictureAdapter = PicturePickAdapter(this, ArrayList(), 2)
        imgRecyclerView.adapter = mPictureAdapter

        reportContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter shows "length/limit" only up to Constant.MOST_INPUT_NUM. Past the limit
            // it keeps its last value and a warning is shown on each change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                if (length <= Constant.MOST_INPUT_NUM) {
                    findViewById<TextView>(R.id.reportContentNum).text = "${length}/${Constant.MOST_INPUT_NUM}"
                } else {
                    showWarning(getString(R.string.repair_most_input_150))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The post event is reported for every result, but the screen closes only on true.
        mViewModel.feedbackResult.observe(this, { result ->
            reportEvent("setting_feedback_post")
            if (result) {
                finish()
            }
        })

        findViewById<TextView>(R.id.next).setOnClickListener {
            next(it)
        }

        reportEvent("setting_feedback_visit")
    }

    /**
     * Empty text only shows a toast and sends nothing.
     */
    fun next(view: View) {
        val reportContentEt = findViewById<EditText>(R.id.reportContentEt)
        val content = reportContentEt.text.toString()
        if (!TextUtils.isEmpty(content)) {
            val data = mPictureAdapter.data
            // Drop the placeholder entry
            if (data.contains("default")) data.remove("default")
            if (data.isNotEmpty()) {
                val compressActualFiles: List<File> = if (data.isEmpty()) {
                    ArrayList()
                } else {
                    // Only the first entry decides between the image and the video path for the
                    // whole list.
                    val isVideo = data[0].isVideo()
                    if (!isVideo) {
                        val compressResults = ArrayList<File>()
                        // Only non-empty paths that point to existing files are compressed. If
                        // none are left, nothing is sent.
                        val sources = data.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                        if (sources.isEmpty()) {
                            showToastMessage("压缩图片失败，请检查图片是否有效")
                            return
                        }

                        // Luban leaves files under the ignoreBy size of 300 uncompressed. The
                        // request returns here, and the callback sends the feedback later.
                        Luban.with(this)
                                .ignoreBy(300)
                                .load(sources)
                                .setTargetDir(CacheDirUtils.getImageCacheDir(this).absolutePath)
                                .setCompressListener(ImageCompressCallback(compressResults, sources, this, content))
                                .launch()
                        return
                    }
                    if (data.isEmpty()) {
                        ArrayList()
                    } else {
                        if (data[0].isVideo()) {
                            val compressResults = ArrayList<File>()
                            val compressVideoDialog = LoadingDialog(this)
                            compressVideoDialog.show()
                            // Each entry starts one thread, and every task compares the shared
                            // result count with the full data list.
                            data.forEach {
                                val task = VideoCompressTask(it, this, compressVideoDialog, compressResults, data, this, content)
                                Thread(task).start()
                            }
                            return
                        }
                        data.map { File(it) }
                    }
                }

                val r = ArrayList<File>()
                r.addAll(compressActualFiles)
                mViewModel.feedback(content, r)
            } else {
                // Without attachments, feedback is sent at once with an empty file list.
                mViewModel.feedback(content, ArrayList())
            }
        } else {
            ToastUtils.showShort("请输入反馈信息")
        }
    }
}
