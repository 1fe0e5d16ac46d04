/*
 * Shows one assistance request and lets its creator withdraw it. The id arrives in the "key_id"
 * extra, initData asks the view model to fetch the detail, and each emission of detail redraws the
 * screen from detail.value in bindDetail. Withdrawal passes through a confirm dialog to
 * fetchStatus. When revokeSuccess emits, the screen posts refresh events on three channels and
 * fetches the detail again, which redraws through the detail observer. The phone and task buttons
 * read their data from what bindDetail last drew or from detail.value.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionAssistantCreateDetailBinding
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.main.service.feecollection.task.widget.PicAdapter
import com.belmemex.wnyg.main.service.feecollection.task.assistant.FeeCollectionAssistantViewModel
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionAssistantCreateDetailActivity : BindingActivity<FeeCollectionAssistantCreateDetailBinding>(),
    View.OnClickListener {
    private val assistantViewModel by viewModel<FeeCollectionAssistantViewModel>()

    override val viewModel: FeeCollectionAssistantViewModel get() {
        return assistantViewModel
    }

    /**
     * Set in initView from "key_id"; while it is null, loadDetail and refreshStatus return without
     * calling the view model.
     */
    private var assistantId: String? = null
    private lateinit var picAdapter: PicAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_assistant_create_detail

    }

    override fun subscribe() {
        super.subscribe()
        assistantViewModel.detail.observe(this, Observer { bean ->
            bindDetail()
        })
        assistantViewModel.revokeSuccess.observe(this, Observer {
            ToastUtils.show("提交成功")
            LiveEventBus.get("channel_fee_collection_refresh_assistant", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
            loadDetail()
        })
    }

    override fun initView() {
        assistantId = intent?.getStringExtra("key_id")
        mDataBind.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Built with canAdd false and filled only by setList in bindDetail.
        picAdapter = PicAdapter(
            context = this,
            datas = ArrayList(),
            picNum = 9,
            type = 1,
            canAdd = false
        )
        mDataBind.rvImg.adapter = picAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPhone -> {
                // The number is the text bindDetail put into clOwner from ownerPhone, and an empty
                // text skips the dialog.
                val phoneNumber = mDataBind.clOwner.getSecondText()
                if (!TextUtils.isEmpty(phoneNumber)) {
                    CallPhoneDialog.newInstance(phoneNumber)
                        .show(supportFragmentManager, "CallPhoneDialog")
                }
            }

            R.id.tvToTaskTv -> {
                // Ignored until a detail has loaded; a missing task id or house id is passed as an
                // empty string.
                val detail = assistantViewModel.detail.value ?: return
                FeeCollectionTaskDetailActivity.start(
                    this, detail.taskId ?: "", detail.houseId ?: ""
                )
            }

            R.id.tvCancel -> {
                // Nothing is sent until the user confirms the dialog.
                showConfirmDialog(this, "确认撤回申请？") { refreshStatus() }
            }

            else -> {}
        }
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    private fun refreshStatus() {
        // fetchStatus receives the request's assistantId.
        val staffId = assistantId ?: return
        assistantViewModel.fetchStatus(staffId)
    }

    private fun loadDetail() {
        val id = assistantId ?: return
        assistantViewModel.fetchDetail(id)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        val mDetail = assistantViewModel.detail.value ?: return

        mDataBind.mLLCanceledLayout.visibility = if (mDetail.cancelFlag()) View.VISIBLE else View.GONE
        // Filled on every bind, whether or not the withdrawn section is visible.
        mDataBind.tvCancelTime.text = "撤回时间：${mDetail.cancelAt}"

        mDataBind.clRoom.setSecondText(mDetail.houseName)
        mDataBind.clName.setSecondText(mDetail.ownerName)
        mDataBind.clOwner.setSecondText(mDetail.ownerPhone)

        mDataBind.clLeaderLayout.setSecondText(mDetail.replyName)
        mDataBind.clTime.setSecondText(mDetail.applyAt)
        mDataBind.clRemark.setSecondText(mDetail.remark)

        // Each file url becomes a picture-or-video item: MediaUtils.isVideo decides the kind, and
        // a null url is kept as an empty string. A null or empty list skips setList, so the
        // adapter keeps whatever it held before.
        mDetail.collectionFileVos?.takeIf { it.isNotEmpty() }?.let { vos ->
            val pics = ArrayList<WorkOrderPicVideoData>()
            vos.forEach {
                pics.add(WorkOrderPicVideoData(it.url ?: "", MediaUtils.isVideo(it.url)))
            }
            picAdapter.setList(pics)
        }

        mDataBind.mLLReplyLayout.visibility = if (mDetail.hasReply()) View.VISIBLE else View.GONE
        // Reply fields are filled whether or not the reply section is shown.
        mDataBind.clReply.setSecondText(mDetail.reply)
        mDataBind.clReplyName.setSecondText(mDetail.replyName)
        mDataBind.clReplyTime.setSecondText(mDetail.replyAt)

        // Operations are only offered while the request is neither answered nor withdrawn
        mDataBind.mLLOperatorLayout.visibility =
            if (mDetail.hasReply() || mDetail.cancelFlag()) View.GONE else View.VISIBLE
    }

    companion object FeeCollectionAssistantCreateDetailLauncher {

        /**
         * The id is stored under "key_id", the key initView reads.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, FeeCollectionAssistantCreateDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }
}
