/*
 * Shows one received assistance request and lets the user answer it. start puts the request id in
 * the intent, initView reads it and sets up the picture list, and initData asks the view model to
 * load the detail. Each emission of detail rebinds the whole screen. A successful reply posts a
 * refresh event and reloads the detail, and the reloaded detail hides the reply editor. loadDetail
 * does nothing while assistId is null, so the id has to be read before initData runs.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.receive.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionAssistantReceiveDetailBinding
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.request.FeeCollectionAssistReplyBody
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.task.widget.PicAdapter
import com.belmemex.wnyg.main.service.feecollection.task.assistant.FeeCollectionAssistantViewModel
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * 催收协助
 *
 * 接收的协助详情界面，可回复
 *
 */
class FeeCollectionAssistantReceiveDetailActivity :
    BindingActivity<ActivityFeeCollectionAssistantReceiveDetailBinding>(), View.OnClickListener {

    companion object {
        /**
         * The "key_id" extra name must match the one read in initView, or assistId stays null and
         * nothing loads.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, FeeCollectionAssistantReceiveDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }

    private val mViewModel: FeeCollectionAssistantViewModel by viewModel()

    override val viewModel: FeeCollectionAssistantViewModel get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_assistant_receive_detail
    }

    private lateinit var picAdapter: PicAdapter

    /**
     * Null when no id was passed, in which case loadDetail and submitReply return without doing
     * anything.
     */
    private var assistId: String? = null

    override fun initData() {
        super.initData()
        loadDetail()
    }

    override fun initView() {

        assistId = intent?.getStringExtra("key_id")

        mDataBind.rvPics.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val data = ArrayList<WorkOrderPicVideoData>()
        // The adapter starts with an empty list, and bindDetail fills it once the detail arrives.
        picAdapter =
            PicAdapter(this, data, 9, 1, false)
        mDataBind.rvPics.adapter = picAdapter

    }

    private fun loadDetail(){
        mViewModel.loadAssistDetail(assistId?: return)
    }

    private fun submitReply(){
        // A local copy lets the nullable field be used as non-null below.
        val assistId = assistId?: return
        val et = mDataBind.mEtRemark
        val reply = EditTextUtils.getTrimmedText(et)
        // Input made only of spaces trims to empty, so it shows the prompt and sends nothing.
        if(TextUtils.isEmpty(reply)){
            ToastUtils.show("请输入回复内容")
            return
        }
        val body = FeeCollectionAssistReplyBody()
        body.assistId = assistId
        body.reply = reply
        mViewModel.replyAssist(body)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        val bind = mDataBind
        // Nothing is bound until the view model holds a detail.
        val bean = mViewModel.detail.value ?: return

        bind.mLLCanceledLayout.visibility = if (bean.cancelFlag()) View.VISIBLE else View.GONE
        // The cancel time text is set even when its layout is hidden.
        bind.tvCancelTime.text = "撤回时间：${bean.cancelAt}"

        bind.itemHouse.setSecondText(bean.houseName)
        bind.itemOwner.setSecondText(bean.ownerName)
        bind.itemPhone.setSecondText(bean.ownerPhone)
        bind.itemCreatedBy.setSecondText(bean.createdName)
        bind.itemCreatedPhone.setSecondText(bean.createdPhone)
        bind.itemApplyAt.setSecondText(bean.applyAt)
        bind.itemRemark.setSecondText(bean.remark)

        val pics = bean.collectionFileVos

        // The picture list is only replaced when the detail has pictures, and is otherwise left as
        // it was.
        if (!pics.isNullOrEmpty()) {
            val source =
                pics.map { WorkOrderPicVideoData(it.url ?: "", MediaUtils.getThumbnail(it.url)) }
            picAdapter.setList(source)
        }

        bind.mLLReplyLayout.visibility = if (bean.hasReply()) View.VISIBLE else View.GONE
        bind.itemReply.setSecondText(bean.reply)
        bind.itemReplyBy.setSecondText(bean.replyName)
        bind.itemReplyAt.setSecondText(bean.replyAt)

        // The editor and submit button show only when the request has neither a reply nor a
        // cancellation. For example, once a reply exists, both are hidden.
        bind.mLLEditReplyLayout.visibility = if (bean.hasReply() || bean.cancelFlag()) View.GONE else View.VISIBLE
        bind.mTvSubmit.visibility = if (bean.hasReply() || bean.cancelFlag()) View.GONE else View.VISIBLE

    }

    override fun subscribe() {
        super.subscribe()

        mViewModel.detail.observe(this) {
            bindDetail()
        }

        mViewModel.submitResult.observe(this) {
            ToastUtils.show("提交成功")
            // Other screens listening on this channel refresh their lists, and the payload is just
            // an empty string. The reload then shows the saved reply.
            LiveEventBus.get("channel_fee_collection_refresh_assistant", String::class.java).post("")
            loadDetail()
        }

    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_call -> {
                //拨打业主电话
                val phone = mDataBind.itemPhone.getSecondText()
                // The number comes from the displayed text, so it stays empty and no dialog opens
                // until the detail is bound.
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.tv_call2 -> {
                //拨打申请人电话
                val phone = mDataBind.itemCreatedPhone.getSecondText()
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.tv_jump_task -> {
                //跳转到具体的任务
                val bean = mViewModel.detail.value?: return
                // Null task or house ids are passed on as empty strings.
                FeeCollectionTaskDetailActivity.start(this, bean.taskId?: "", bean.houseId?: "")
            }

            R.id.tv_submit_reply -> {
                //回复提交
                submitReply()
            }
        }
    }

}
