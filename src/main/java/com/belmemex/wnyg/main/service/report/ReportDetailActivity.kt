/*
 * Shows one report's details: photos in a horizontal strip, a timeline of processing steps, and
 * actions to copy the report id, play a voice recording and call a phone number. start puts the
 * company code and report id into the intent. initView reads them back, asks ReportViewModel for
 * the detail and observes reportDetail. bindReportDetail binds each non-null detail: it refills
 * both adapters and stores the phone and voice URL that the click handlers read later. A visit
 * analytics event carrying the report id is sent from initView.
 */
package com.belmemex.wnyg.main.service.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showLongToastMessage
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.previewImages
import com.pelmeza.basecore.ext.ActivityResultUtils.setupStatusBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RepairDetailBinding4
import com.belmemex.wnyg.entity.response.ReportDetailResponse
import com.belmemex.wnyg.main.service.repair.ImageListAdapter
import com.belmemex.wnyg.main.service.repair.ReportViewModel
import com.belmemex.wnyg.widget.dialog.AudioRecordDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportDetailActivity : BindingActivity<RepairDetailBinding4>() {

    companion object {
        /**
         * id must not be null, because initView force-unwraps the report_id extra. An empty
         * companyCode is passed through as is.
         */
        fun start(act: Activity, id: String, companyCode: String) {
            val intent = Intent(act, ReportDetailActivity::class.java)
            // "key_id" carries the company code, not the report id; both feed getReportDetail.
            intent.putExtra("key_id", companyCode)
            intent.putExtra("report_id", id)
            act.startActivity(intent)
        }
    }

    private val reportViewModel: ReportViewModel by viewModel()

    //image-data
    private val reportPics = mutableListOf<String>()
    private lateinit var mImageAdapter: ImageListAdapter


//进度数据
    private lateinit var mTimelineAdapter: ReportStateProcessAdapter
    /**
     * Read from the intent in initView and used for the detail request, the clipboard copy and the
     * analytics event.
     */
    private var reportId: String? = null

    /**
     * Set from each bound detail. While it is null or empty, tapping the phone icon does nothing.
     */
    private var phone: String? = null

    /**
     * Set from each bound detail. While it is null or empty, tapping the profile view does
     * nothing.
     */
    private var voiceUrl: String? = null

    private var keyId: String? = null


    override fun getLayoutId(): Int  = R.layout.act_report_detail




    override fun initStatusBar() {
        setupStatusBar(this, R.color.white, findViewById(R.id.toolbar)).init()
    }

    override val viewModel: BaseViewModel get() = reportViewModel

    override fun initData() {

        //image-list
        findViewById<RecyclerView>(R.id.img_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mImageAdapter = ImageListAdapter(reportPics)
        findViewById<RecyclerView>(R.id.img_list).adapter = mImageAdapter
        // The preview opens at the tapped position within reportPics.
        mImageAdapter.setOnItemClickListener { _, _, position ->
            previewReportPicture(position)
        }


//进度列表
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        mTimelineAdapter = ReportStateProcessAdapter(mutableListOf())
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mTimelineAdapter
        // A child click in a timeline row calls that row's own mobile, not the report's phone.
        mTimelineAdapter.setOnItemChildClickListener { _, _, position ->
            callTimelineItem(position)
        }


        findViewById<TextView>(R.id.copy).setOnClickListener(this::copyReportId)

        findViewById<TextView>(R.id.profile).setOnClickListener(this::playVoiceRecord)
        findViewById<AppCompatImageView>(R.id.phoneIv).setOnClickListener(this::callReportPhone)


    }


    private fun previewReportPicture(position: Int) {
        // A copy is passed, so changes made to the passed list never reach reportPics.
        previewImages(this, reportPics.toMutableList(), position)
    }


    private fun callTimelineItem(position: Int) {
        val mobile = mTimelineAdapter.data[position].mobile
        if (!TextUtils.isEmpty(mobile)) {
            // A null or empty mobile shows no dialog.
            CallPhoneDialog.newInstance(mobile).show(supportFragmentManager, "CallPhoneDialog")
        }
    }


    private fun copyReportId(view: View) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is "id". The copied text is the id from the launching intent, not a value
        // from the loaded detail.
        val clipData = ClipData.newPlainText("id", reportId)
        clipboardManager.setPrimaryClip(clipData)
        showLongToastMessage("复制工单编号")
    }

    private fun playVoiceRecord(view: View) {
        if (!TextUtils.isEmpty(voiceUrl)) {
            // The isEmpty check already excludes null; the elvis fallback only satisfies the
            // non-null parameter type.
            AudioRecordDialog.newInstance(voiceUrl ?: "")
                .show(supportFragmentManager, "RecordAudioDialogFragment")
        }
    }

    private fun callReportPhone(view: View) {
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneDialog.newInstance(phone ?: "")
                .show(supportFragmentManager, "CallPhoneDialog")
        }
    }


    private fun bindReportDetail(data: ReportDetailResponse.Data) {
        data.reportPics?.let {
            // An empty picture list leaves the block early, so pictures from an earlier bind stay
            // visible; a null list also leaves them.
            if (it.isEmpty()) return@let
            mImageAdapter.data.clear()
            mImageAdapter.data.addAll(it)
            mImageAdapter.notifyDataSetChanged()
        }

        data.processVos?.let { list ->
            mTimelineAdapter.data.clear()
            mTimelineAdapter.data.addAll(list)
            mTimelineAdapter.notifyDataSetChanged()
        }

        // Assigned even when null, so a later detail without a number turns the phone action off
        // again.
        phone = data.tel

        voiceUrl = data.voiceUrl
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {

        //隐藏右侧图标
        findViewById<View>(R.id.imageRight).visibility = View.GONE


        keyId = intent?.getStringExtra("key_id")

        reportId = intent?.getStringExtra("report_id")


        mDataBind.setViewModel(reportViewModel)

        // report_id must be in the intent, or the !! throws before any request is made. A missing
        // key_id becomes an empty company code.
        reportViewModel.getReportDetail(keyId ?: "", reportId!!)

        reportViewModel.reportDetail.observe(this) {
            // Null values are skipped, so the screen keeps whatever was bound last.
            it?.let { bindReportDetail(it) }
        }


        // Sent right after the request starts rather than when the detail arrives, so the visit is
        // recorded even if loading fails.
        reportEventWithParams(
            "report_detail_visit",
            hashMapOf("id" to (reportId?:""))
        )
    }
}
