/*
 * Shows the detail of one received special application, looked up by the id passed in the "key_id"
 * extra. initView reads the id and prepares the horizontal attachment list, and initData asks the
 * view model to load the detail. subscribe observes detailData and rebuilds the whole page through
 * bindDetail each time it changes. Once data has arrived, the task button opens the linked
 * fee-collection task.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.receive.detail

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionRecordDetailBinding
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.belmemex.wnyg.extension.setRoundedBackground as applyTagStyle
import com.belmemex.wnyg.main.service.feecollection.task.widget.PicAdapter
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.special.apply.detail.SpecialApplyDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description: 特殊申请 - 收到的 - 申请详情
 */
class FeeCollectionSpecialApplyReceiveRecordDetailActivity : BindingActivity<FeeCollectionRecordDetailBinding>() ,
    View.OnClickListener {
    private val viewModelLazy by viewModel<SpecialApplyDetailViewModel>()
    /**
     * This stays null when the intent has no "key_id" extra. loadDetail then sends no request and
     * the page stays empty.
     */
    private var applyId: String? = null
    /**
     * This is assigned in initView. If bindDetail reaches it earlier, the lateinit access throws.
     */
    private lateinit var picAdapter: PicAdapter

    companion object {

    }

    override val viewModel get() = viewModelLazy

    /**
     * This only starts the request. The result comes back through the detailData observer set up
     * in subscribe.
     */
    private fun loadDetail() {
        applyId?.let { id ->
            viewModelLazy.requestDetail(id)
        }
    }

    private fun bindDetail() {
        // bindDetail reads the LiveData's current value instead of an argument. A null value
        // leaves every view unchanged.
        viewModelLazy.detailData.value?.let { value ->
            mDataBind.toolbar.setTitle("${value.typeStr()}申请详情")
            mDataBind.mSrlHouseName.setSecondText(value.houseName)
            mDataBind.mSrlExtraInfo.setSecondText("")
            mDataBind.mSrlWhiteListValidPeriod.visibility = View.VISIBLE
            if (TextUtils.equals(value.type, "1")) {
                mDataBind.mSrlWhiteListValidPeriod.setSecondText("白名单有效期")
            } else if (TextUtils.equals(value.type, "2")) {
                mDataBind.mSrlWhiteListValidPeriod.setSecondText("法催有效期")
            } else if (TextUtils.equals(value.type, "3")) {
                mDataBind.mSrlWhiteListValidPeriod.setSecondText("临时停催有效期")
            }
            try {
                // A null month count shows as "0个月", and a count of 6 shows as "6个月".
                mDataBind.mSrlWhiteListValidPeriod.setSecondText("${value.whiteListMonth ?: "0"}个月")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mDataBind.mSrlApplyName.setSecondText(value.applyName)// 申请人
            mDataBind.mSrlApplyPhone.setSecondText(value.applyPhone)// 联系方式
            mDataBind.mSrlApplyTime.setSecondText(value.applyAt)// 申请时间
            mDataBind.mSrlApplyType.setSecondText(value.typeNames)// 申请类型
            mDataBind.mSrlApplyRemark.setSecondText(value.remark)// 申请内容
            // Attachments are set only when the list is non-empty. A null or empty list leaves
            // whatever the adapter already held. Each URL is wrapped with the media type detected
            // from that URL.
            if (!value.attachments.isNullOrEmpty()) {// 附件
                picAdapter.setList(value.attachments.map { url ->
                    WorkOrderPicVideoData(url, MediaUtils.getMediaType(url))
                })
            }
            // Every audit row is hidden first, so each status branch below only has to show its
            // own rows. A status other than "0", "1" or "2" keeps them hidden and leaves the
            // status tag untouched.
            mDataBind.mSrlAuditTime.visibility = View.GONE
            mDataBind.mRrlAuditDesc.visibility = View.GONE
            mDataBind.mEtAuditDesc.visibility = View.GONE

            when (value.auditStatus) {
                "0" -> {
                    mDataBind.mTvStatus.text = "待审批"
                    mDataBind.mTvStatus.applyTagStyle(ContextCompat.getColor(this, R.color.color_audit_wait), 4f)
                    // Only the pending status "0" shows the audit input field. The pass and reject
                    // branches show the audit time and remark instead.
                    mDataBind.mEtAuditDesc.visibility = View.VISIBLE
                }
                "2" -> {
                    mDataBind.mTvStatus.text = "审批驳回"
                    mDataBind.mTvStatus.applyTagStyle(ContextCompat.getColor(this, R.color.color_audit_reject), 4f)
                    mDataBind.mSrlAuditTime.visibility = View.VISIBLE
                    mDataBind.mRrlAuditDesc.visibility = View.VISIBLE

                    mDataBind.mSrlAuditTime.setSecondText(value.auditAt)
                    mDataBind.mRrlAuditDesc.setSecondText(value.auditRemark)
                }
                "1" -> {
                    mDataBind.mTvStatus.text = "审批通过"
                    mDataBind.mTvStatus.applyTagStyle(ContextCompat.getColor(this, R.color.color_audit_pass), 4f)
                    mDataBind.mSrlAuditTime.visibility = View.VISIBLE
                    mDataBind.mRrlAuditDesc.visibility = View.VISIBLE

                    mDataBind.mSrlAuditTime.setSecondText(value.auditAt)
                    mDataBind.mRrlAuditDesc.setSecondText(value.auditRemark)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    override fun initView() {
        applyId = intent?.getStringExtra("key_id")
        mDataBind.rvPic.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        // The adapter starts with an empty list, and bindDetail fills it once the detail arrives.
        picAdapter = PicAdapter(this, arrayListOf(), 9, 1, false)
        mDataBind.rvPic.setAdapter(picAdapter)
    }

    override fun subscribe() {
        super.subscribe()
        // The emitted value is ignored because bindDetail fetches the latest value itself.
        viewModelLazy.detailData.observe(this) {
            bindDetail()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvViewTask -> {// 查看任务
                // The click does nothing until the detail has loaded. A missing task or house id
                // is passed on as an empty string.
                viewModelLazy.detailData.value?.run {
                    FeeCollectionTaskDetailActivity.start(
                        this@FeeCollectionSpecialApplyReceiveRecordDetailActivity,
                        taskId ?: "",
                        houseId ?: ""
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_record_detail
    }

}
