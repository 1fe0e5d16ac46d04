/*
 * Collects a report (type, colleague, text, optional audio, images or videos, and a worker
 * switch), compresses any media, and submits it through ReportViewModel. start passes the company
 * code and staff id as extras; initView reads them back and wires the click handlers.
 * onActivityResult fills in the chosen colleague (request 102) and report type (request 103). The
 * next button checks the inputs, shrinks the picked media, then calls postReport. The view model's
 * submitResult drives onSubmitResult, which hides the loading state and, on success, restarts
 * CommServiceActivity.
 */
package com.belmemex.wnyg.main.service.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.baseui.utils.requestAudioRecordPermission
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.choose.ChooseColleagueActivity
import com.belmemex.wnyg.main.communication.choose.ChooseItemActivity
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.main.service.repair.ReportViewModel
import com.belmemex.wnyg.widget.dialog.AudioRecordDialog
import com.belmemex.wnyg.widget.picker.PicturePickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.android.synthetic.main.activity_report_launch.*
import kotlinx.coroutines.launch
import com.hw.videoprocessor.VideoProcessor
import com.pelmeza.basecore.config.Constant
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.concurrent.thread

class LaunchReportActivity : BaseActivity2(), View.OnClickListener {

    companion object {
        /**
         * The extras "key_name" and "key_id" are the keys initView reads into companyCode and
         * staffId, so the two places must keep the same names.
         */
        fun start(act: Activity, companyCode: String, yxStaffId: String) {
            val intent = Intent(act, LaunchReportActivity::class.java)
            intent.putExtra("key_name", companyCode)
            intent.putExtra("key_id", yxStaffId)
            act.startActivity(intent)
        }
    }

    private var companyCode: String? = null
    private var staffId: String? = null
    /**
     * Empty until a type comes back under request code 103; the next button refuses to submit
     * while it is empty.
     */
    private var reportTypeId: String = ""
    /**
     * Set from the colleague picker's "customer_id" result and sent as is, so it stays empty when
     * no colleague has been picked.
     */
    private var customerId: String = ""
    private val imagePaths = mutableListOf<String>()
    /**
     * The adapter is built on imagePaths, and the submit path reads that same list to decide which
     * files to compress.
     */
    private var imageAdapter: PicturePickAdapter = PicturePickAdapter(this, imagePaths,2)

    /**
     * Holds the last recording from AudioRecordDialog and is sent with every report, whatever the
     * media branch.
     */
    private var audioFile: File? = null
    private val reportViewModel: ReportViewModel by viewModel()

    /**
     * Exposes reportViewModel as the base activity's view model.
     */
    override val viewModel: BaseViewModel get() = reportViewModel

    override fun initData() {
        reportViewModel.submitResult.observe(this, ::onSubmitResult)

        reportContentEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                // The counter follows the length only up to MOST_INPUT_NUM. Past that a warning is
                // shown and the counter keeps its last value; the text itself is not cut.
                if (length <= Constant.MOST_INPUT_NUM) {
                    reportContentNum.text = length.toString() + "/${Constant.MOST_INPUT_NUM}"
                } else {
                    showWarning(getString(R.string.repair_most_input_150))
                }
            }
        })
    }

    override fun initView() {
        companyCode = intent?.getStringExtra("key_name")
        staffId = intent?.getStringExtra("key_id")
        next.setOnClickListener(this)
        reportTypeTv.setOnClickListener(this)
        reportPeopleEt.setOnClickListener(this)
        reportFile.setOnClickListener(this)
        reportMic.setOnClickListener(this)
        chooseContactsIv.setOnClickListener(this)

        imgRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imgRecyclerView.adapter = imageAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored, so the earlier type and colleague stay in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    val name = data?.getStringExtra("customer_name")
                    // A missing id becomes "", which the next button's colleague check does not
                    // catch because it tests the displayed name.
                    customerId = data?.getStringExtra("customer_id") ?: ""
                    reportPeopleEt.text = name
                }
                103 -> {
                    val name = data?.getStringExtra("typeName")
                    reportTypeTv.text = name
                    reportTypeId = data?.getStringExtra("typeId") ?: ""
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reportMic -> {
                // The record dialog opens only after audio permission is granted. A null recording
                // leaves the earlier audioFile label unchanged on screen but clears the field.
                requestAudioRecordPermission(this){
                    val recordDialog = AudioRecordDialog.newInstance(null)
                    recordDialog.show(supportFragmentManager, "RecordAudioDialogFragment")
                    recordDialog.setCallback(object : AudioRecordDialog.RecordCallback {
                        override fun onRecorded(file: File?) {
                            audioFile = file
                            if (audioFile != null) {
                                reportFile.text = audioFile!!.name
                            }
                        }
                    })
                }
            }
            R.id.reportFile->{
                // Reopens AudioRecordDialog with the saved file's path, and only once a recording
                // exists and its name is shown.
                if (!reportFile.text.isEmpty() && audioFile != null) {
                    AudioRecordDialog.newInstance(audioFile!!.path).show(
                        supportFragmentManager,
                        "RecordAudioDialogFragment"
                    )
                }
            }
            R.id.reportPeopleEt, R.id.chooseContactsIv -> {
                // Request code 102 must match the colleague branch in onActivityResult.
                ChooseColleagueActivity.start(this, companyCode ?: "", "", 102)
            }
            R.id.next -> {
                // The checks run in order (type, colleague name, content), and only the first one
                // that fails warns before returning.
                if (TextUtils.isEmpty(reportTypeId)) {
                    showWarning(getString(R.string.pleas_chose_report_type))
                    return
                }
                if (TextUtils.isEmpty(reportPeopleEt.text.toString())) {
                    showWarning(getString(R.string.pleas_chose_people_first))
                    return
                }
                val reportContent = reportContentEt.text.toString()
                if (TextUtils.isEmpty(reportContent)) {
                    showWarning(getString(R.string.pleas_input_content_first))
                    return
                }
                // The switch is sent as the string "1" or "0".
                val is_worker = if (switch_button.isChecked) "1" else "0"

                // Only the first "default" entry is removed before the remaining paths are counted
                // and compressed.
                if (imagePaths.contains("default")) {
                    imagePaths.remove("default")
                }

                showLoading()

                lifecycleScope.launch(Dispatchers.Main){
                    // With no media the report goes out at once, with a null file list.
                    if (imagePaths.isNullOrEmpty()){
                        reportViewModel.postReport(companyCode ?: "",staffId ?: "",reportTypeId,
                            customerId,reportContent,null,audioFile,is_worker)
                    }else{
                        // Only the first path is tested. If it is a video, every path goes down
                        // the video branch; otherwise every path is treated as an image.
                        if (FileExtensions.isVideoFile(imagePaths[0])){//发视频
                            val fileList = mutableListOf<File>()
                            val compressDialog = LoadingDialog(this@LaunchReportActivity)
                            compressDialog.show()
                            imagePaths.forEach{ path ->
                                thread(start = true) {
                                    val inputUri = Uri.fromFile(File(path))
                                    var ret = false
                                    // The output is named after the current millis, the thread id and
                                    // the source extension, e.g. "<millis>_<tid>.mp4" in the video cache dir.
                                    val outputFile = File(CacheDirUtils.getVideoCacheDir(this@LaunchReportActivity),"${System.currentTimeMillis()}_${Thread.currentThread().id}.${FileExtensions.getFileExtension(path)}")
                                    //压缩画质
                                    val retriever = MediaMetadataRetriever()
                                    try {
                                        retriever.setDataSource(this@LaunchReportActivity, inputUri)
                                        val originalWidth =
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                                        val originalHeight =
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
                                        val originalBiterate =
                                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                                .toInt()
                                        // Width, height and bitrate are halved. For example,
                                        // 1920x1080 at 8000000 bps becomes 960x540 at 4000000 bps.
                                        val width = originalWidth / 2
                                        val height = originalHeight / 2
                                        VideoProcessor
                                            .processor(this@LaunchReportActivity).input(inputUri).output(outputFile.absolutePath)
                                            .outWidth(width)
                                            .outHeight(height)
                                            .bitrate(originalBiterate / 2)
                                            .process()
                                        ret = true

                                    } catch (e: Exception) {
                                        // A failed video never adds to fileList, so the total
                                        // checked below is never reached and no report is posted
                                        // for this submit.
                                        compressDialog.dismiss()
                                        e.printStackTrace()
                                        // The failure toast is posted to whichever activity is on
                                        // top, on its UI thread, because this runs on a worker
                                        // thread.
                                        ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
                                    } finally {
                                        retriever.release()
                                    }
                                    if (ret){
                                        // The lock makes adding a file and comparing the count one
                                        // step, so exactly one thread sees the final total. With
                                        // three videos, the third thread to add sees 3 == 3 and
                                        // posts.
                                        val allDone = synchronized(fileList) {
                                            fileList.add(File(outputFile.absolutePath))
                                            fileList.size == imagePaths.size
                                        }
                                        if (allDone){
                                            compressDialog.dismiss()
                                            val fileList2 = mutableListOf<File>()
                                            // postReport is given a snapshot of the finished files
                                            // rather than the list the threads add to.
                                            fileList2.addAll(fileList)
                                            reportViewModel.postReport(companyCode ?: "",staffId ?: "",reportTypeId,
                                                customerId,reportContent,fileList2,audioFile,is_worker)
                                        }
                                    }
                                }
                            }
                        }else{//发图片
                            val fileList = mutableListOf<File>()
                            val doPathList = mutableListOf<String>()
                            imagePaths.forEach { path ->
                                if (!TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()){
                                    doPathList.add(path)
                                }
                            }
                            // With no usable image no report is posted; the toast is shown and loading hidden.
                            if (doPathList.isEmpty()){
                                showToastMessage("压缩图片失败，请检查图片是否有效")
                                hideLoading()
                            }else{
                                // Luban compresses the images into the image cache dir and leaves
                                // files at or below 300 KB as they are. It calls onSuccess once
                                // per image.
                                Luban.with(this@LaunchReportActivity)
                                    .ignoreBy(300)
                                    .load(doPathList)
                                    .setTargetDir(CacheDirUtils.getImageCacheDir(this@LaunchReportActivity).absolutePath)
                                    .setCompressListener(object : OnCompressListener {

                                        // A failed image adds nothing to fileList, so the total in
                                        // onSuccess is not reached and no report is posted; loading is hidden.
                                        override fun onError(index: Int, throwable: Throwable?) {
                                            throwable?.printStackTrace()
                                            // The toast goes through the top activity's UI thread,
                                            // like the video failure path.
                                            ActivityUtils.getTopActivity()?.runOnUiThread(ImageCompressFailToast)
                                            hideLoading()
                                        }

                                        override fun onSuccess(index: Int, file: File?) {
                                            file?.let {
                                                fileList.add(it)
                                                // The count is compared with doPathList, not
                                                // imagePaths, because invalid paths were already
                                                // dropped. With two valid images out of three, the
                                                // post happens on the second success.
                                                if (fileList.size == doPathList.size){
                                                    val fileList2 = mutableListOf<File>()
                                                    fileList2.addAll(fileList)
                                                    // Every submit path ends in this same postReport
                                                    // call; only the file list differs.
                                                    reportViewModel.postReport(companyCode ?: "",staffId ?: "",reportTypeId,
                                                        customerId,reportContent,fileList2,audioFile,is_worker)
                                                }
                                            }
                                        }

                                        override fun onStart() {

                                        }
                                    }).launch()
                            }
                        }
                    }
                }
            }
            R.id.reportTypeTv -> {
                val title = getString(R.string.label_choose_report_type)
                // Request code 103 must match the type branch in onActivityResult.
                ChooseItemActivity.launch(this@LaunchReportActivity, title, companyCode ?: "", 103)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_report_launch

    /**
     * Stateless Runnables handed to runOnUiThread from the compression error paths, so the toast
     * is shown on the UI thread.
     */
    private object ImageCompressFailToast:Runnable{
        override fun run() {
            showToastMessage("压缩图片失败,请检查该图片是否有效")
        }
    }

    private object VideoCompressFailToast:Runnable{
        override fun run() {
            showToastMessage("视频压缩失败，请重试")
        }
    }

    /**
     * Loading is hidden on either result. On success the event is logged, any open
     * CommServiceActivity is finished, a new one is started with "REPORT", and this screen closes.
     * On failure the form stays filled for a retry.
     */
    private fun onSubmitResult(success: Boolean) {
        hideLoading()
        if (success) {
            reportEvent("report_add")
            ActivityUtils.finishActivity(CommServiceActivity::class.java)
            CommServiceActivity.start(this@LaunchReportActivity, "REPORT")
            finish()
        }
    }
}
