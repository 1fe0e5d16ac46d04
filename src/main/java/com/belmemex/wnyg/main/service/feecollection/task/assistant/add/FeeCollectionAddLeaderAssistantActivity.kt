/*
 * Lets the user ask a leader for help on a fee-collection task. The launcher passes the task's
 * house info, the user picks a leader through the staff chooser and attaches local files, and then
 * a FeeCollectionAddAssistBody is handed to the view model. initView must run before initData and
 * before any submit, since it reads houseInfo from the intent and creates picAdapter, which
 * submitAssist reads later. The chosen leader comes back through onActivityResult and is kept in
 * selectedLeader. When submitResult emits, the screen posts refresh events on the task and
 * call-history channels and closes.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionAddLeaderAssistantBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.FeeCollectionAddAssistBody
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.task.widget.PicAdapter
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionAddLeaderAssistantActivity : BindingActivity<FeeCollectionAddLeaderAssistantBinding>(),
    View.OnClickListener {
    private val leaderViewModel by viewModel<FeeCollectionAddLeaderAssistantViewModel>()


    /**
     * Read from the "key_bean" extra in initView. It is null when the screen is launched without a
     * bean; then tvInit does nothing and the body's taskId stays null.
     */
    private var houseInfo: FeeCollectionTaskHouseInfoBean? = null
    /**
     * Holds only the first staff member returned by the chooser. It stays null until a choice
     * comes back, and while null it blocks submitAssist.
     */
    private var selectedLeader: WorkOrderHandle? = null
    private lateinit var picAdapter: PicAdapter

    override val viewModel: FeeCollectionAddLeaderAssistantViewModel get() {
        return leaderViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_add_leader_assistant
    }

    override fun subscribe() {
        super.subscribe()
        leaderViewModel.submitResult.observe(this) { b: Boolean? -> this.onSubmitSuccess(b) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvInit -> {
                // Without house info the chooser is not opened, and a null projectId is passed as
                // an empty string.
                val houseInfo = houseInfo ?: return
                val projectId = houseInfo.projectId ?: ""
                WorkOrderChooseUserActivity.startPage(this, true, projectId)
            }

            R.id.tvConfirm -> {
                submitAssist()
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the staff chooser opened from onClick
        if (resultCode != RESULT_OK || requestCode != WorkOrderChooseUserActivity.DEFAULT_REQUEST_CODE) {
            return
        }
        if (data == null || !data.hasExtra("data")) {
            return
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val mSelectData = data.getSerializableExtra("data") as List<WorkOrderHandle>? ?: return
            val mItem = mSelectData.firstOrNull() ?: return
            selectedLeader = mItem
            mDataBind.tvLeaderName.text = mItem.staffName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun submitAssist() {
        // The remark is not checked, so an empty one is sent. The checks run leader first, then
        // attachments, and stop at the first failure with a toast.
        val remark = EditTextUtils.getInputText(mDataBind.mEtRemark)
        if (selectedLeader == null) {
            ToastUtils.show("请选择协助的领导")
            return
        }

        val attachments = picAdapter.getLocalFileList()
        if (attachments.isEmpty()) {
            ToastUtils.show("请上传附件资料")
            return
        }

        val body = FeeCollectionAddAssistBody()
        body.remark = remark
        body.localFileList = attachments
        body.taskId = houseInfo?.taskId
        body.replyStaffId = selectedLeader?.staffId
        leaderViewModel.submit(body)
    }

    private fun onSubmitSuccess(success: Boolean?) {
        // Runs on every submitResult emission, whatever its value, and both bus posts carry an
        // empty string.
        ToastUtils.show("提交成功")
        LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
        LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        houseInfo?.let {
            mDataBind.clUserInfo.setDataInfo(it)
        }
    }

    override fun initView() {
        houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?

        mDataBind.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picAdapter = PicAdapter(
            context = this,
            datas = ArrayList(),
            picNum = 9,
            type = 1,
            canAdd = true,
            canDelete = true,
            needCompress = true,
            watermarkText = ""
        )
        mDataBind.rvImg.adapter = picAdapter
    }

    companion object FeeCollectionAddLeaderAssistantLauncher {

        /**
         * Pairs with initView: the bean is stored under "key_bean", the same key read back there.
         */
        fun start(act: Activity, bean: FeeCollectionTaskHouseInfoBean?) {
            val intent = Intent(act, FeeCollectionAddLeaderAssistantActivity::class.java)
            intent.putExtra("key_bean", bean)
            act.startActivity(intent)
        }
    }
}
