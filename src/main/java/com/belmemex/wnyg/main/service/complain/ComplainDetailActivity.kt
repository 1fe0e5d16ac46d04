/*
 * Shows one complaint's detail screen: it asks ReportViewModel for the record by id and company
 * code, then fills an image strip, a process timeline, a call button and a chat button from the
 * observed response. initData creates both adapters and the click handlers. initView starts the
 * request and subscribes bindComplain, which writes into those adapters. complainTel is shared
 * state: bindComplain sets it and the phone button reads it.
 */
package com.belmemex.wnyg.main.service.complain

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showLongToastMessage
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.ext.previewImages
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RepairDetailBinding2
import com.belmemex.wnyg.entity.response.ComplainResponse
import com.belmemex.wnyg.main.service.repair.ImageListAdapter
import com.belmemex.wnyg.main.service.repair.ReportViewModel
import kotlinx.android.synthetic.main.act_complain_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplainDetailActivity :
    BindingActivity<RepairDetailBinding2>() {

    companion object {
        /**
         * The two extras are stored under "report_id" and "key_id", the same keys initView reads
         * back.
         */
        fun start(act: Activity, id: String, companyCode: String) {
            val intent = Intent(act, ComplainDetailActivity::class.java)
            intent.putExtra("report_id", id)
            intent.putExtra("key_id", companyCode)
            act.startActivity(intent)
        }
    }

    private val complainViewModel: ReportViewModel by viewModel()

    private var reportId: String? = null
    private lateinit var timelineAdapter: ComplainTimelineAdapter
    private var pictures: MutableList<String> = mutableListOf()
    /**
     * Empty until a detail arrives, so tapping the phone button before that shows no dialog.
     */
    private var complainTel = ""
    private lateinit var imageAdapter: ImageListAdapter
    private var companyCode: String? = null  // 公司代码

    override fun getLayoutId() = R.layout.act_complain_detail

    /**
     * Hands the Koin-injected ReportViewModel to the base activity as its view model.
     */
    override val viewModel: BaseViewModel get() {
        return complainViewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        companyCode = intent?.getStringExtra("key_id")
        findViewById<View>(R.id.imageRight).visibility = View.GONE
        reportId = intent?.getStringExtra("report_id")
        mDataBind.vm = complainViewModel
        // No request is made when the id extra is absent, and a missing company code is sent as an
        // empty string.
        reportId?.let { complainViewModel.getComplainDetail(it, companyCode?: "") }
        complainViewModel.complainDetail.observe(this) {
            bindComplain(it)
        }
        reportEventWithParams(
            "complain_detail_visit",
            hashMapOf("id" to (reportId ?: ""))
        )
    }


    /**
     * Uses imageAdapter and timelineAdapter, which are lateinit and only created in initData.
     */
    private fun bindComplain(response: ComplainResponse) {
        // A null or empty picture list leaves whatever images were already shown; only a non-empty
        // list replaces them.
        if (response.complainPics != null && response.complainPics.isNotEmpty()) {
            imageAdapter.data.clear()
            imageAdapter.data.addAll(response.complainPics)
            imageAdapter.notifyDataSetChanged()
        }
        // A null process list keeps the old timeline, but an empty list clears it.
        if (response.processVos != null) {
            timelineAdapter.data.clear()
            timelineAdapter.data.addAll(response.processVos)
            timelineAdapter.notifyDataSetChanged()
        }
        complainTel = response.complainTel
        // 有 kcloudUserId 时才可发起会话
        response.kcloudUserId?.let { kCloudId ->
            msgIv.setOnClickListener {
                startChat(kCloudId, response.complainPerson)
            }
        }
    }

    private fun startChat(userId: String, name: String?) {
        // A null person name is passed to the conversation screen as an empty string.
        Router.withApi(RouterApi::class.java).go2Conversation(this, userId, name ?: "")
    }

    override fun initData() {
        img_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        imageAdapter = ImageListAdapter(pictures)
        img_list.adapter = imageAdapter
        imageAdapter.setOnItemClickListener { adapter, _, position ->
            previewImages(this, pictures, position)
        }

        recyclerview.layoutManager = LinearLayoutManager(this)
        timelineAdapter = ComplainTimelineAdapter(ArrayList())
        recyclerview.adapter = timelineAdapter
        // A child click on a timeline row offers to call that step's mobile, and does nothing when
        // the mobile is empty.
        timelineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = timelineAdapter.data[position]
            if (!TextUtils.isEmpty(item.mobile)) {
                CallPhoneDialog.newInstance(item.mobile).show(supportFragmentManager, "CallPhoneDialog")
            }
        }

        copy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the report id as plain text with the label "id"; a null reportId is passed
            // through as is.
            val mClipData = ClipData.newPlainText("id", reportId)
            cmb.setPrimaryClip(mClipData)
            showLongToastMessage("复制工单编号")
        }

        phoneIv.setOnClickListener {
            if (!TextUtils.isEmpty(complainTel)) CallPhoneDialog.newInstance(complainTel).show(supportFragmentManager,
                "CallPhoneDialog")
        }
    }

    override fun initStatusBar() {
        // Sets a white status bar, using the toolbar view as its reference.
        ActivityResultUtils
            .setStatusBar(this, com.just.agentweb.R.color.white, findViewById<View>(R.id.toolbar))
            .init()
    }
}
