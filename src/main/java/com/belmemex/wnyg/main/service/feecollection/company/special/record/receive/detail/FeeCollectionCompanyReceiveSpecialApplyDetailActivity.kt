/*
 * Shows one special fee-collection apply record, identified by the "key_id" intent extra, with a
 * document fragment for its attachments. The flow is initView, then initData, then the
 * SpecialApplyViewModel load. Its detail LiveData is observed in subscribe, which routes through
 * handleResponse into bindDetail. bindDetail fills the text rows, colours the status label and
 * passes the attachments to the fragment. The record is held only in the view model, and the
 * activity reads it back from detail.value.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special.record.receive.detail

import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.ext.getColorCompat
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.FeeCollectionReceiveDetailBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyResponse
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBackground
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.common.doc.FeeCollectionDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.special.SpecialApplyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyReceiveSpecialApplyDetailActivity : BindingActivity<FeeCollectionReceiveDetailBinding>(),
    View.OnClickListener {

    private val mViewModel: SpecialApplyViewModel by viewModel()
    /**
     * Assigned in initView. bindDetail relies on this having run first, or the lateinit access
     * throws.
     */
    private lateinit var mDocFragment: FeeCollectionDocFragment

    private var applyId: String? = null

    override fun initView() {
        // May be null when the extra is absent. requestDetail checks for that.
        applyId = intent.getStringExtra("key_id")
        mDataBind.run {
            mDocFragment = FeeCollectionDocFragment()
            // replace rather than add, so fragment_container holds just this one doc fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mDocFragment).commit()
        }
    }

    override val viewModel get() = mViewModel

    private fun requestDetail() {
        // A null or empty id sends no request, so detail never emits and the screen stays
        // unfilled.
        if (!TextUtils.isEmpty(applyId))
            mViewModel.loadApplyDetail(applyId ?: "")
    }

    override fun initData() {
        super.initData()
        requestDetail()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_task_name -> {
                // Taken from the loaded record. Before any load this is null and the click does
                // nothing.
                val taskId = mViewModel.detail.value?.taskId
                if (!TextUtils.isEmpty(taskId)) FeeCollectionCompanyTaskDetailActivity.start(this, taskId ?: "")
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Every new detail value re-binds the whole screen, including the attachment list.
        mViewModel.detail.observe(this) {
            handleResponse(it)
        }
    }

    private fun handleResponse(response: FeeCollectionCompanySpecialApplyResponse?) {
        // A null value is ignored, so the previously bound fields stay on screen.
        response?.run {
            bindDetail()
        }
    }

    private fun bindDetail() {
        // Reads the LiveData again instead of taking the response parameter; from the observer
        // both are the same value.
        val result = mViewModel.detail.value
        result?.run {
            mDataBind.run {
                tvApplyTime.setSecondText(applyAt)
                tvApplyName.setSecondText(applyName)
                tvApplyTel.setSecondText(applyPhone)
                // Audit status: "0" pending, "1" approved, "2" rejected
                auditStatus?.run {
                    // Any code other than "0", "1" or "2" leaves mTvStatus with whatever text and
                    // background it had.
                    when (this) {
                        "0" -> {
                            mTvStatus.text = "待审批"
                            // Status colour applied as a rounded background with 4f corner radius.
                            // Each branch differs only in text and colour.
                            mTvStatus.setRoundBackground(
                                getColorCompat(this@FeeCollectionCompanyReceiveSpecialApplyDetailActivity, R.color.color_EB4400),
                                4f
                            )
                        }
                        "1" -> {
                            mTvStatus.text = "审批通过"
                            mTvStatus.setRoundBackground(
                                getColorCompat(this@FeeCollectionCompanyReceiveSpecialApplyDetailActivity, R.color.color_2BA42F),
                                4f
                            )
                        }
                        "2" -> {
                            mTvStatus.text = "审批驳回"
                            mTvStatus.setRoundBackground(
                                getColorCompat(this@FeeCollectionCompanyReceiveSpecialApplyDetailActivity, R.color.color_FF8916),
                                4f
                            )
                        }
                        else -> {
                        }
                    }
                }

                tvTaskName.setSecondText(taskName)
                tvPartyEName.setSecondText(partyAName)
                tvPartyELevel.setSecondText(levelName)
                tvApplyReason.setSecondText(reasonText)
                tvApplyMethod.setSecondText(remark)

                // A null attachment list becomes an empty list, so the fragment is cleared rather
                // than left showing stale files.
                mDocFragment.setFileList(attachments ?: arrayListOf())
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_fee_collection_company_special_receive_detail

    companion object
}
