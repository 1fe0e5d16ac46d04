/*
 * Shows one special-apply record to its initiator and lets them open the linked fee task or
 * resubmit the apply. initView reads the record id from the "key_id" extra that start puts on the
 * intent, and it sets up the photo and audit-staff lists. requestDetail asks
 * SpecialApplyDetailViewModel to fetch that record, and subscribe observes applyDetail so that
 * each new value redraws the screen through renderDetail. An event on the update channel fetches
 * the same record again. Both the click handler and renderDetail read the view model's current
 * applyDetail value, so they do nothing until a detail has arrived.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.RecordDetailBinding
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.FeeCollectionEditSpecialApplyActivity
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.widget.PicAdapter
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBackground
import com.belmemex.wnyg.main.service.feecollection.special.apply.detail.SpecialApplyDetailViewModel
import com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.detail.adapter.AuditStaffAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 收费特殊申请记录详情 主发起人
 */
class FeeCollectionSpecialApplyStartRecordDetailActivity :
    BindingActivity<RecordDetailBinding>(), View.OnClickListener {
    private val detailViewModel by viewModel<SpecialApplyDetailViewModel>()
    /**
     * Null until initView reads the extra, and stays null if the intent lacks "key_id".
     */
    private var recordId: String? = null
    private lateinit var picAdapter: PicAdapter
    private lateinit var auditStaffAdapter: AuditStaffAdapter

    override fun initData() {
        super.initData()
        requestDetail()
    }

    private fun requestDetail() {
        // Does nothing while recordId is null, so a fetch only happens after initView has stored
        // the id.
        recordId?.let { detailViewModel.fetchDetail(it) }
    }

    override fun subscribe() {
        super.subscribe()
        // The emitted value is not used directly, because renderDetail reads applyDetail.value
        // again itself.
        detailViewModel.applyDetail.observe(this, this::onDetailChanged)
        // Any payload on this channel triggers a fresh fetch for the same recordId.
        LiveEventBus.get("channel_fee_collection_update_special_apply_success", Any::class.java)
            .observe(this) { onApplyUpdated(it) }
    }

    private fun onDetailChanged(detail: FeeCollectionSpecialApplyDetailBean?) {
        renderDetail()
    }

    private fun onApplyUpdated(it: Any?) {
        requestDetail()
    }

    override fun initView() {
        recordId = intent?.getStringExtra("key_id")

        mDataBind.apply {
            feePhotoRec.layoutManager = LinearLayoutManager(
                this@FeeCollectionSpecialApplyStartRecordDetailActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Starts with an empty list, and renderDetail fills it from the detail's attachment
            // strings.
            picAdapter = PicAdapter(
                this@FeeCollectionSpecialApplyStartRecordDetailActivity,
                ArrayList(),
                9,
                1,
                false
            )
            feePhotoRec.adapter = picAdapter
            auditStaffRec.layoutManager = LinearLayoutManager(this@FeeCollectionSpecialApplyStartRecordDetailActivity)
            auditStaffAdapter = AuditStaffAdapter()
            auditStaffRec.adapter = auditStaffAdapter
            val decoration = this@FeeCollectionSpecialApplyStartRecordDetailActivity.dividerBuilder().size(1, 1)
                .colorRes(R.color.c_divider)
                .build()
            decoration.addTo(auditStaffRec)

            auditStaffAdapter.setOnItemClickListener { _, _, position ->
                val data = auditStaffAdapter.data[position]
                // Only staff who have a phone number open the call dialog. Tapping a row without
                // one does nothing.
                if (!TextUtils.isEmpty(data.staffPhone)) {
                    CallPhoneDialog.newInstance(data.staffPhone).show(
                        supportFragmentManager,
                        "CallPhoneDialog"
                    )
                }
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.record_detail

    /**
     * Gives the base class the same instance that detailViewModel holds.
     */
    override val viewModel: SpecialApplyDetailViewModel get() = detailViewModel

    override fun onClick(v: View) {
        when (v.id) {
            // Missing task or house ids are passed as empty strings instead of stopping the
            // navigation.
            R.id.tv_fee_task -> {
                val bean = detailViewModel.applyDetail.value

                bean?.let {
                    FeeCollectionTaskDetailActivity.start(
                        this,
                        bean.taskId ?: "",
                        bean.houseId ?: ""
                    )
                }
            }
            R.id.tv_still_reapply -> {
                val detail = detailViewModel.applyDetail.value
                detail?.let {
                    // Copies only the task, level and house fields from the detail into the bean
                    // that the edit screen takes.
                    val bean = FeeCollectionTaskHouseInfoBean()
                    bean.taskId = it.taskId
                    bean.levelName = it.levelName
                    bean.houseId = it.houseId
                    bean.houseName = it.houseName

                    // A missing applyId becomes an empty string, and a missing type falls back to
                    // "1", the white-list branch in renderDetail.
                    FeeCollectionEditSpecialApplyActivity.start(
                        this,
                        bean,
                        applyId = detail.applyId ?: "",
                        applyType = detail.type ?: "1"
                    )
                }

            }
        }
    }

    private fun renderDetail() {
        val detail = detailViewModel.applyDetail.value
        // Nothing is drawn until the view model holds a detail.
        detail ?: return

        mDataBind.apply {
            actiobarTitle.setTitle("${detail.typeStr()}申请详情")
            tvHouseInfo.setSecondText(detail.houseName)
            tvLevelInfo.setSecondText(detail.levelName)
            tvRecordDate.setSecondText(detail.applyAt)
            // Type "1" shows white-list months, and "4" shows valid days and the deadline. Types
            // "2" and "3" show months under their own labels. For any other type the period row is
            // made visible but keeps whatever label and text it had before.
            if (TextUtils.equals(detail.type, "1")) {
                mSrlWhiteListValidPeriod.visibility = View.VISIBLE
                mSrlWhiteListValidPeriod.setLeftText("白名单有效期")
                try {
                    // A null whiteListMonth shows as "0个月". For example, "6" becomes "6个月".
                    mSrlWhiteListValidPeriod.setSecondText((detail.whiteListMonth ?: "0") + "个月")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvReserveTypeInfo.setSecondText(detail.typeNames)
            } else if (TextUtils.equals(detail.type, "4")) {
                mSrlWhiteListValidPeriod.visibility = View.VISIBLE
                mSrlWhiteListValidPeriod.setLeftText("申请有效期")
                // A null validDays shows as "0天". For example, "30" becomes "30天".
                mSrlWhiteListValidPeriod.setSecondText((detail.validDays ?: "0") + "天")
                // For type "4" this row is relabelled and shows the deadline instead of typeNames.
                tvReserveTypeInfo.setLeftText("有效期截止")
                tvReserveTypeInfo.setSecondText(detail.validDeadline ?: "")
            } else {
                mSrlWhiteListValidPeriod.visibility = View.VISIBLE
                if (TextUtils.equals(detail.type, "2")) {
                    mSrlWhiteListValidPeriod.visibility = View.VISIBLE
                    mSrlWhiteListValidPeriod.setLeftText("法催有效期")

                    try {
                        mSrlWhiteListValidPeriod.setSecondText((detail.whiteListMonth ?: "0") + "个月")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (TextUtils.equals(detail.type, "3")) {
                    mSrlWhiteListValidPeriod.visibility = View.VISIBLE
                    mSrlWhiteListValidPeriod.setLeftText("临时停催有效期")

                    try {
                        mSrlWhiteListValidPeriod.setSecondText((detail.whiteListMonth ?: "0") + "个月")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tvReserveTypeInfo.setSecondText(detail.typeNames)
            }
            tvReserveRemarkInfo.setSecondText(detail.remark)
            val attachments = detail.attachments
            // For a null or empty list, setList is not called, so the adapter keeps its earlier
            // items. Each attachment string is marked as video or image by MediaUtils.isVideo.
            if (!attachments.isNullOrEmpty()) {
                picAdapter.setList(attachments.map { m -> WorkOrderPicVideoData(m, MediaUtils.isVideo(m)) })
            }
            val auditor = detail.auditStaffs
            if (!auditor.isNullOrEmpty()) {
                // As with attachments, a null or empty staff list leaves the adapter's earlier
                // rows in place.
                auditStaffAdapter.setList(detail.auditStaffs)
            }
            // Every render hides the result and resubmit rows first, so rows left from an earlier
            // status do not stay on screen. The when below shows again only the rows that apply.
            mSrlAuditResult.visibility = View.GONE
            mTvReSubmit.visibility = View.GONE
            mTvStatus.visibility = View.VISIBLE
            // Pending hides the audit time. Approved and rejected show the audit time and the
            // audit remark in success or red colours, and only rejected shows the resubmit button.
            // Any other status keeps the badge's previous text and background.
            when (detail.auditStatus) {
                "0" -> {
                    mTvStatus.text = "待审批"
                    mSrlAuditTime.visibility = View.GONE
                    mTvStatus.setRoundBackground(ContextCompat.getColor(this@FeeCollectionSpecialApplyStartRecordDetailActivity, R.color.warn_100), 4f)
                }
                "1" -> {
                    mTvStatus.text = "审批通过"
                    mTvStatus.setRoundBackground(ContextCompat.getColor(this@FeeCollectionSpecialApplyStartRecordDetailActivity, R.color.success_50), 4f)
                    mSrlAuditTime.visibility = View.VISIBLE
                    mSrlAuditResult.apply {
                        visibility = View.VISIBLE
                        setSecondTextColor(R.color.success_100)
                        setLeftText("审核意见")
                        setSecondText(detail.auditRemark)
                    }
                }
                "2" -> {
                    mTvStatus.text = "审批驳回"
                    mTvStatus.setRoundBackground(ContextCompat.getColor(this@FeeCollectionSpecialApplyStartRecordDetailActivity, R.color.red_100), 4f)
                    mSrlAuditTime.visibility = View.VISIBLE
                    mSrlAuditResult.apply {
                        visibility = View.VISIBLE
                        setSecondTextColor(R.color.red_500)
                        setLeftText("驳回原因")
                        setSecondText(detail.auditRemark)
                    }
                    mTvReSubmit.visibility = View.VISIBLE
                }
            }
            // Set for every status, although the row is hidden for pending.
            mSrlAuditTime.setSecondText(detail.auditAt)
        }
    }

    companion object {
        /**
         * Puts the id under "key_id", the extra that initView reads to choose which record to
         * fetch.
         */
        fun start(act: Activity, id: String) {
            val intent =
                Intent(act, FeeCollectionSpecialApplyStartRecordDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }
}
