/*
 * Collects a repair report on one screen and submits it through ReportViewModel. Pickers for type,
 * address and customer return through onActivityResult under request codes 102, 100 and 101, and a
 * granted camera permission starts a scan under 103; each result fills fields that validateForm
 * later copies into a RepairRequest. Pressing next validates, then compresses pictures or videos
 * off the main thread and attaches the outputs to that request before submitRequest posts it with
 * keyName and keyId. A true submitResult closes this screen and opens CommServiceActivity with
 * "REPAIR".
 */
package com.belmemex.wnyg.main.service.repair

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.huawei.hms.hmsscankit.ScanUtil
import com.taltatix.baseui.utils.requestAudioRecordPermission
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.CacheDirUtils.isVideo
import com.pelmeza.basecore.util.device.DeviceIdParser
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.entity.request.RepairRequest
import com.belmemex.wnyg.main.communication.choose.ChooseCustomerActivity
import com.belmemex.wnyg.main.communication.choose.ChooseItemActivity
import com.belmemex.wnyg.main.communication.choose.ContactsActivity
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.main.service.equip.EquipmentInfoViewModel
import com.belmemex.wnyg.widget.dialog.AudioRecordDialog
import com.belmemex.wnyg.widget.picker.PicturePickAdapter
import com.hw.videoprocessor.VideoProcessor
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import com.pelmeza.basecore.config.Constant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener, so every view registered in initView is handled by the
 * single id switch in onClick.
 */
class LaunchRepairActivity : BaseActivity2(), View.OnClickListener {

    /**
     * Posts the report and publishes the outcome. It is also the viewModel that the base class
     * gets.
     */
    private val repairViewModel: ReportViewModel by viewModel()

    /**
     * Looks up a scanned device so its name can be shown. initView links its loading state to this
     * screen.
     */
    private val equipmentViewModel by viewModels<EquipmentInfoViewModel>()
    /**
     * Stays null until validateForm succeeds. compressPictures and submitRequest write to it and
     * read it, so they must only run after a successful validation.
     */
    private var repairRequest: RepairRequest? = null

    private var keyName: String? = null
    private var keyId: String? = null
    /**
     * communityCode, houseCode and houseInfo are filled together by the address picker (request
     * 100). An empty houseCode blocks both the customer picker and validation.
     */
    private var communityCode = ""
    /**
     * Set by the type picker (request 102). While it is empty, validation fails on this check
     * first.
     */
    private var typeId = ""
    private var houseCode = ""
    private var houseInfo = ""
    /**
     * Set only by a successful scan and copied into the request at validation. It stays empty if
     * the user never scans.
     */
    private var equipmentId = ""
    /**
     * The same list is passed to imageAdapter and later filtered and compressed, so any change to
     * it on one side is seen by the other.
     */
    private val imagePaths = mutableListOf<String>()

    private var imageAdapter: PicturePickAdapter =
        PicturePickAdapter(this@LaunchRepairActivity, imagePaths, 2)

    /**
     * Replaced by each new recording. validateForm attaches it to the request, and a click on the
     * reportFile label plays it back.
     */
    private var voiceFile: File? = null

    override fun getLayoutId() = R.layout.activity_launch_repair

    override fun initView() {
        this.initViewModelLoading(equipmentViewModel)
        // Both values come from start. Null is passed on as "" to postRepair, and keyName to the
        // type chooser.
        keyName = intent?.getStringExtra("key_name")
        keyId = intent?.getStringExtra("key_id")
        // All seven clickable views share this activity as listener, and onClick matches them by
        // id.
        findViewById<ImageView>(R.id.reportScan).setOnClickListener(this)
        findViewById<TextView>(R.id.next).setOnClickListener(this)
        findViewById<TextView>(R.id.reportTypeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.reportAddressTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.chooseContactsIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.reportMic).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.reportFile).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.imgRecyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.imgRecyclerView).adapter = imageAdapter
    }

    override fun initData() {
        // A false result only hides loading. The form stays filled, so the user can press next
        // again.
        repairViewModel.submitResult.observe(this) {
            hideLoading()
            if (it) {
                reportEvent("repair_add")
                // Closes any running CommServiceActivity before a new one is started with
                // "REPAIR", and then this screen finishes.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(CommServiceActivity::class.java)
                CommServiceActivity.start(this@LaunchRepairActivity, "REPAIR")
                finish()
            }
        }
        findViewById<EditText>(R.id.reportContentEt)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The counter shows length over limit; for example, 12 characters gives "12/"
                    // followed by the limit. Once the length reaches the limit, the counter stops
                    // updating and every further change shows a warning.
                    val leng = s.length
                    if (leng < Constant.MOST_INPUT_NUM) {
                        findViewById<TextView>(R.id.reportContentNum).text =
                            "${leng.toString()}/${Constant.MOST_INPUT_NUM}"
                    } else {
                        showWarning(getString(R.string.repair_most_input_150))
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
    }

    override val viewModel: BaseViewModel get() {
        return repairViewModel
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Asks for camera and storage access under request code 1. The scan itself starts in
            // onRequestPermissionsResult.
            R.id.reportScan -> {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ), 1
                )
            }
            R.id.next -> {
                if (validateForm()) {
                    // imagePaths is edited in place, so the list the adapter shows loses this
                    // entry too.
                    if (imagePaths.contains("default")) {
                        imagePaths.remove("default")
                    }
                    showLoading()
                    // With no media the request is sent straight away. Otherwise the compression
                    // step submits it once every output is ready.
                    lifecycleScope.launch {
                        if (imagePaths.isNotEmpty()) {
                            awaitCompressPictures(imagePaths)
                        } else submitRequest()
                    }
                }
            }
            R.id.reportTypeTv -> {
                // The chosen type comes back under request code 102, together with its name and
                // id.
                ChooseItemActivity.launch(
                    this,
                    getString(R.string.label_choose_repair_type),
                    keyName ?: "",
                    102
                )
            }
            R.id.reportAddressTv -> {
                // keyId is passed on as given, so it may be null. The address comes back under
                // request code 100.
                ContactsActivity.launch(this, false, keyId, 100)
            }
            R.id.chooseContactsIv -> {
                // The customer list depends on the chosen house, so the address must be picked
                // first.
                if (!TextUtils.isEmpty(houseCode)) {
                    ChooseCustomerActivity.launch(this, houseCode, 101)
                } else {
                    showWarning(getString(R.string.please_choose_room_first))
                }
            }
            R.id.reportMic -> {
                // The recorder opens only after the record-audio permission is granted. A null
                // recording clears voiceFile but keeps the old label text, so the reportFile click
                // then does nothing.
                requestAudioRecordPermission(this) {
                    val dialog = AudioRecordDialog.newInstance(null)
                    dialog.show(supportFragmentManager, "RecordAudioDialogFragment")
                    dialog.setCallback(object : AudioRecordDialog.RecordCallback {
                        override fun onRecorded(file: File?) {
                            voiceFile = file
                            voiceFile?.let {
                                findViewById<AppCompatTextView>(R.id.reportFile).text = it.name
                            }
                        }
                    })
                }
            }
            R.id.reportFile -> {
                // Playback needs both a non-empty label and a voiceFile.
                if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.reportFile).text)) {
                    voiceFile?.let {
                        val dialog = AudioRecordDialog.newInstance(it.path)
                        dialog.show(supportFragmentManager, "RecordAudioDialogFragment")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or scan changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                103 -> {
                    // getEquipId may throw JsonSyntaxException on content it cannot parse. That
                    // case and an empty id show the same warning and keep the previous
                    // equipmentId.
                    val obj = ScanHelper.getScanResult(data)
                    obj?.let {
                        try {
                            val id = DeviceIdParser.getEquipId(it)
                            if (!TextUtils.isEmpty(id)) {
                                equipmentId = id ?: ""
                                // The fetched equipment name is shown by the observer in
                                // subscribe.
                                equipmentViewModel.getEquipmentInfo(equipmentId)
                            } else {
                                showWarning(getString(R.string.repair_scan_no_equip))
                            }
                        } catch (e: JsonSyntaxException) {
                            showWarning(getString(R.string.repair_scan_no_equip))
                            return
                        }

                    } ?: showToastMessage("未识别到有效信息")
                }
                100 -> {
                    val address = data?.getStringExtra("house_address")
                    // Missing extras become empty strings, so a result without houseCode still
                    // leaves validation failing on the address.
                    this.houseInfo = data?.getStringExtra("houseInfo") ?: ""
                    this.communityCode = data?.getStringExtra("communityCode") ?: ""
                    this.houseCode = data?.getStringExtra("houseCode") ?: ""
                    findViewById<TextView>(R.id.reportAddressTv).text = address
                }
                101 -> {
                    val customerName = data?.getStringExtra("customerName")
                    val customerPhone = data?.getStringExtra("customerPhone")
                    // The customer's name and phone are written into editable fields, so the user
                    // can still change them before submitting.
                    findViewById<EditText>(R.id.reportPeopleEt).setText(
                        customerName,
                        TextView.BufferType.EDITABLE
                    )
                    findViewById<EditText>(R.id.reportPhoneEt).setText(
                        customerPhone,
                        TextView.BufferType.EDITABLE
                    )
                }
                102 -> {
                    findViewById<TextView>(R.id.reportTypeTv).text =
                        data?.getStringExtra("typeName")
                    this.typeId = data?.getStringExtra("typeId") ?: ""
                }
            }
        }
    }


    override fun subscribe() {
        super.subscribe()
        // Null beans are ignored, so a failed lookup leaves any earlier equipment name on screen.
        equipmentViewModel.equipmentBean.observe(this) {
            it?.let {
                findViewById<AppCompatTextView>(R.id.reportScanResultTv).text =
                    it.equipmentName
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Only the first result, the camera permission, is checked. On grant, the scan
                // runs under request code 103, which onActivityResult handles.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ScanUtil.startScan(this@LaunchRepairActivity, 103, null)
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showToastMessage("为给您提供更好的服务，请允许示例应用获取相机权限")
                }
            }
        }
    }

    /**
     * Runs compressPictures on the IO dispatcher. This returns once the work has started; the
     * request is submitted later from the compression callbacks or threads.
     */
    private suspend fun awaitCompressPictures(imagePaths: MutableList<String>) {
        withContext(Dispatchers.IO) {
            compressPictures(imagePaths)
        }
    }

    /**
     * Picks the media path from the first entry only. If it is not a video, every entry goes
     * through the picture branch; otherwise every entry is treated as a video. Each path sets
     * pictureFiles on the request built by validateForm and calls submitRequest once all outputs
     * exist.
     */
    private fun compressPictures(imagePaths: MutableList<String>) {
        if (imagePaths.isEmpty()) {
            repairRequest?.pictureFiles = ArrayList()
            submitRequest()
        } else if (!isVideo(imagePaths[0])) {
            val reviseImageFiles = mutableListOf<File>()
            val list = mutableListOf<String>()
            for (path in imagePaths) {
                // Empty, missing and non-file paths are skipped, and the completion count below
                // uses this filtered list, not imagePaths.
                if (!TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()) {
                    list.add(path)
                }
            }
            // When no path is usable, loading is hidden, a toast is shown and no request is sent.
            if (list.isEmpty()) {
                runOnUiThread { hideLoading() }
                showToastMessage("压缩图片失败，请检查图片是否有效")
            } else {
                // ignoreBy(300) sets Luban's size threshold, in kilobytes, below which a picture
                // is passed through without compression. Outputs are written to the image cache
                // directory.
                Luban.with(this).ignoreBy(300).load(list)
                    .setTargetDir(CacheDirUtils.getImageCacheDir(this).absolutePath).setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        // A failed picture adds nothing to reviseImageFiles, so the size check in
                        // onSuccess never matches and no request is submitted; loading is hidden.
                        override fun onError(index: Int, e: Throwable?) {
                            e?.printStackTrace()
                            com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                                ?.runOnUiThread { showToastMessage("压缩图片失败,请检查该图片是否有效") }
                            hideLoading()
                        }

                        override fun onSuccess(index: Int, outputFile: File?) {
                            outputFile?.let {
                                reviseImageFiles.add(it)
                                // Submit once every picture has been compressed
                                if (reviseImageFiles.size == list.size) {
                                    repairRequest?.pictureFiles = ArrayList(reviseImageFiles)
                                    submitRequest()
                                }
                            }
                        }

                    }).launch()
            }
        } else if (imagePaths.isNotEmpty()) {
            if (!isVideo(imagePaths[0])) {
                val files = imagePaths.map { File(it) }
                repairRequest?.pictureFiles = ArrayList(files)
                submitRequest()
            } else {
                val fileList = mutableListOf<File>()
                // This dialog is separate from showLoading. It is dismissed on the first failure
                // or when every video is done.
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()
                for (path in imagePaths) {
                    // One thread is started per video. Each output goes to the video cache under
                    // the current millisecond time and thread id plus the source file's type as
                    // the extension.
                    Thread {
                        val fileUri = Uri.fromFile(File(path))
                        val outputPath =
                            File(CacheDirUtils.getVideoCacheDir(this), "${System.currentTimeMillis()}_${Thread.currentThread().id}.${CacheDirUtils.getFileExtension(path)}").absolutePath
                        var isSuccess = false
                        val retriever = MediaMetadataRetriever()
                        try {
                            // Re-encode the video at half its width, height and bitrate
                            retriever.setDataSource(this, fileUri)
                            // All three metadata values must be present, because a missing one
                            // throws here and is treated as a failure. For example, 1920x1080 at
                            // 8000000 becomes 960x540 at 4000000; the division truncates, so an
                            // odd height of 1081 becomes 540.
                            val w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
                            val h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
                            val b = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
                            VideoProcessor.processor(this@LaunchRepairActivity).input(fileUri).output(outputPath).outWidth(w / 2).outHeight(h / 2).bitrate(b / 2).process()
                            isSuccess = true
                        } catch (e:Exception) {
                            loadingDialog.dismiss()
                            e.printStackTrace()
                            com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                                ?.runOnUiThread { showToastMessage("视频压缩失败，请重试") }
                        } finally {
                            retriever.release()
                        }
                        if (isSuccess) {
                            // The lock keeps threads from losing adds and lets exactly one thread
                            // see the final count. For example, with 3 videos only the thread
                            // whose add brings the size to 3 submits.
                            val allDone = synchronized(fileList) {
                                fileList.add(File(outputPath))
                                fileList.size == imagePaths.size
                            }
                            if (allDone){
                                loadingDialog.dismiss()
                                repairRequest?.pictureFiles = ArrayList(fileList)
                                submitRequest()
                            }
                        }
                    }.start()
                }
            }
        } else {
            repairRequest?.pictureFiles = ArrayList()
            submitRequest()
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first one missing. On success it
     * rebuilds repairRequest from the current values, so edits made after a failed attempt are
     * picked up.
     */
    private fun validateForm(): Boolean {
        val repairAddr = findViewById<TextView>(R.id.reportAddressTv).text.toString()
        val companyCode = Settings.Account.companyCode
        val reportPeople = findViewById<EditText>(R.id.reportPeopleEt).text.toString()
        val repairContent = findViewById<EditText>(R.id.reportContentEt).text.toString()
        val phone = findViewById<EditText>(R.id.reportPhoneEt).text.toString()
        when {
            TextUtils.isEmpty(typeId) -> {
                showToastMessage(getString(R.string.please_choose_repair_type))
                return false
            }
            TextUtils.isEmpty(houseCode) -> {
                showToastMessage(getString(R.string.please_choose_address))
                return false
            }
            TextUtils.isEmpty(reportPeople) -> {
                showToastMessage(getString(R.string.please_choose_report_person))
                return false
            }
            TextUtils.isEmpty(phone) -> {
                showToastMessage(getString(R.string.please_choose_report_phone))
                return false
            }
            TextUtils.isEmpty(repairContent) -> {
                showToastMessage(getString(R.string.please_input_repair_content))
                return false
            }
            else -> {
                // Rebuilt on every successful validation. pictureFiles is attached later by
                // compressPictures, and voiceFile right after this.
                this.repairRequest = RepairRequest(
                    repairAddr,
                    this.houseInfo,
                    this.communityCode,
                    companyCode,
                    "",
                    this.equipmentId,
                    this.houseCode,
                    reportPeople,
                    repairContent,
                    phone,
                    typeId
                )
                this.repairRequest?.voiceFile = voiceFile
            }
        }
        return true
    }

    private fun submitRequest() {
        // Requires a successful validateForm first, or the !! throws. The lambda passed to
        // postRepair hides loading when postRepair invokes it.
        val repairRequest = this.repairRequest!!
        this.repairViewModel.postRepair(
            this.keyName ?: "",
            this.keyId ?: "",
            repairRequest
        ) { hideLoading() }
    }

    companion object {
        /**
         * companyCode and yxStaffId are stored under key_name and key_id, which initView reads
         * back as keyName and keyId.
         */
        fun start(act: Activity, companyCode: String, yxStaffId: String) {
            val intent = Intent(act, LaunchRepairActivity::class.java)
            intent.putExtra("key_name", companyCode)
            intent.putExtra("key_id", yxStaffId)
            act.startActivity(intent)
        }
    }
}
