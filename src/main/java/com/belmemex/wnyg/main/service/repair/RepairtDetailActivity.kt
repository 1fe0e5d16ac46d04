/*
 * Shows one repair report. It reads the report id and company code from the launch intent and asks
 * ReportViewModel for the detail. Each time the detail LiveData emits, it fills an image strip and
 * a process timeline, stores the repairer's phone and voice URL for later button clicks, and
 * rebinds the chat button to that response. initView starts the load and the observer, while
 * initData creates both lateinit adapters and the click handlers. The adapters must exist before
 * the first detail arrives. The companion start method puts both extras this screen reads.
 */
package com.belmemex.wnyg.main.service.repair

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showLongToastMessage
import app.ui.helper.showToastMessage
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.ext.previewImages
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RepairDetailBinding
import com.belmemex.wnyg.widget.dialog.AudioRecordDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class RepairtDetailActivity : BindingActivity<RepairDetailBinding>() {
    /**
     * Report id from the "report_id" extra; if it is missing or empty, the screen closes at once.
     */
    private var reportId: String? = null
    /**
     * Company code from the "key_id" extra; it is sent to the detail request as an empty string
     * when absent.
     */
    private var keyId: String? = null
    /**
     * Set from the latest detail response; the phone button does nothing while it is null or
     * empty.
     */
    private var repairPhone: String? = null
    private var voiceUrl: String? = null
    private lateinit var mImageAdapter: ImageListAdapter
    private lateinit var mTimelineAdapter: RepairProcessAdapter
    /**
     * List given to the image adapter and also handed to the image preview together with the
     * tapped position.
     */
    private var imagePaths: MutableList<String> = mutableListOf()

    private val self: RepairtDetailActivity = this
    private val detailViewModel by viewModel<ReportViewModel>()

    override val viewModel: BaseViewModel get() = detailViewModel

    private fun startChat(userId: String, userName: String?) {
        Router.withApi(RouterApi::class.java).go2Conversation(this, userId, userName ?: "")
    }

    override fun getLayoutId(): Int = R.layout.act_repair_detail

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val imageRight = findViewById<View>(R.id.imageRight)
        keyId = intent?.getStringExtra("key_id")
        imageRight.visibility = View.GONE
        intent?.apply {
            reportId = getStringExtra("report_id")
        }
        // Checked before any request, so a missing id shows the generic error toast and closes
        // without loading anything.
        if (reportId.isNullOrEmpty()) {
            showToastMessage(getString(R.string.default_exception_msg))
            finish()
            return
        }
        mDataBind.viewModel = detailViewModel
        detailViewModel.getRepairDetail(reportId!!, keyId ?: "")
        // Each emission replaces a list's contents as a whole; a null picture or process list
        // leaves that list as it was.
        detailViewModel.repairDetail.observe(this) { response ->
            response.repairPics?.let { img ->
                mImageAdapter.data.clear()
                mImageAdapter.data.addAll(img)
                mImageAdapter.notifyDataSetChanged()
            }
            response.processVos?.let { processVos ->
                mTimelineAdapter.data.clear()
                mTimelineAdapter.data.addAll(processVos)
                mTimelineAdapter.notifyDataSetChanged()
            }
            repairPhone = response.repairTel
            voiceUrl = response.repairVoiceUrl

            // Re-registered on every emission so the chat button targets the latest response;
            // without a kcloudUserId the click is ignored.
            findViewById<AppCompatImageView>(R.id.msgIv).setOnClickListener {
                val toId = response.kcloudUserId ?: return@setOnClickListener
                val toName = response.repairPerson
                startChat(toId, toName)
            }
        }
        // Reports one visit event each time initView runs, with the report id as its parameter.
        reportEventWithParams("repair_detail_visit", hashMapOf("id" to (reportId ?: "")))
    }

    override fun initData() {
        // Images scroll horizontally, while the timeline below uses the default vertical layout.
        findViewById<RecyclerView>(R.id.img_list).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mImageAdapter = ImageListAdapter(imagePaths)
        findViewById<RecyclerView>(R.id.img_list).adapter = mImageAdapter

        mImageAdapter.setOnItemClickListener { _, _, position ->
                previewImages(this, imagePaths,position)
        }

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)

        mTimelineAdapter = RepairProcessAdapter(mutableListOf())

        findViewById<RecyclerView>(R.id.recyclerview).adapter = mTimelineAdapter
        // A child click in a timeline row offers a call dialog for that step's mobile number, and
        // does nothing when the number is null or empty.
        mTimelineAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mTimelineAdapter.data[position]
            val fullMobile = item.mobile

            if (!fullMobile.isNullOrEmpty()) {
                CallPhoneDialog.newInstance(fullMobile)
                    .show(supportFragmentManager, "CallPhoneDialog")
            }
        }
        // Copies the report id to the clipboard under the label "id", then confirms with a toast.
        findViewById<TextView>(R.id.copy).setOnClickListener {
            //获取剪贴板管理器：
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("id", reportId)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            showLongToastMessage("复制工单编号")
        }
        findViewById<AppCompatImageView>(R.id.phoneIv).setOnClickListener {
            if (!repairPhone.isNullOrEmpty()) {
                CallPhoneDialog.newInstance(repairPhone!!)
                    .show(supportFragmentManager, "CallPhoneDialog")
            }
        }
        findViewById<TextView>(R.id.profile)
            .setOnClickListener { playVoiceRecord() }
    }

    // 查看报修音频（弹出音频播放对话框）
    private fun playVoiceRecord() {
        // No dialog opens when the report has no voice URL.
        if (voiceUrl.isNullOrEmpty()) return
        AudioRecordDialog.newInstance(voiceUrl!!)
            .show(supportFragmentManager, "RecordAudioDialogFragment")
    }

    override fun initStatusBar() {
        findViewById<View>(R.id.toolbar).let {
            ActivityResultUtils.setupStatusBar(this, com.just.agentweb.R.color.white, it).init()
        }
    }

    companion object {
        /**
         * Stores the report id and company code under the extra keys that initView reads, then
         * starts the screen.
         */
        fun start(act: Activity, id: String, companyCode: String) {
            val intent = Intent(act, RepairtDetailActivity::class.java)
            intent.apply {
                putExtra(
                    "report_id",
                    id
                )
                putExtra(
                    "key_id",
                    companyCode
                )
            }
            act.startActivity(intent)
        }
    }
}
