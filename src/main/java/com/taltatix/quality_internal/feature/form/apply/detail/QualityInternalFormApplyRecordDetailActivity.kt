/*
 * Shows one form application's detail as read-only label rows. A caller passes an id through
 * start, initView reads it back from the intent, and initData asks the view model to fetch the
 * detail for that id. The result arrives through the auditListData observer registered in
 * subscribe, and bindDetail copies its fields into the rows. With no id in the intent, nothing is
 * requested.
 */
package com.taltatix.quality_internal.feature.form.apply.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.base.activity.BindingActivity
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.DetailListBinding
import com.taltatix.quality_internal.entity.response.QualityInternalFormApplyAuditListBean
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.pelmeza.basecore.ext.colorOf
import com.pelmeza.basecore.util.StringFormatter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QualityInternalFormApplyRecordDetailActivity :
    BindingActivity<DetailListBinding>() {

    companion object {
        /**
         * The id goes under the key_id extra, which initView reads with the same key; if the keys
         * differ, applyId stays null and loading is skipped.
         */
        fun start(act: Activity, applyId: String) {
            Intent(act, QualityInternalFormApplyRecordDetailActivity::class.java).apply {
                putExtra("key_id", applyId)
            }.also {
                act.startActivity(it)
            }
        }
    }

    private var applyId: String? = null

    /**
     * NONE skips locking, so first access must happen on one thread; this same instance is handed
     * to the base class as viewModel.
     */
    private val formApplyViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<QualityInternalFormApplyViewModel>() }

    override val viewModel
        get() = formApplyViewModel

    override fun getLayoutId(): Int = QualityInternalLayoutRes.formApplyRecordDetail

    override fun initView() {
        applyId = intent?.getStringExtra("key_id")
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    private fun loadDetail() {
        applyId?.let {
            formApplyViewModel.getFromApplyFullDetail(it)
        }
    }

    override fun subscribe() {
        super.subscribe()

        // Null values are dropped in onAuditListChanged, so the rows keep their earlier text until
        // a non-null bean arrives.
        formApplyViewModel.auditListData.observe(this) {
            onAuditListChanged(it)
        }
    }

    private fun onAuditListChanged(t: QualityInternalFormApplyAuditListBean?) {
        t?.let {
            bindDetail(t)
        }
    }

    private fun bindDetail(bean: QualityInternalFormApplyAuditListBean) {
        mDataBind.run {
            row12.setRightText(bean.formName)
            row14.setRightText(bean.lineName)
            row13.setRightText(bean.categoryName)
            row2.setRightText(bean.applyNo)
            row5.setRightText(bean.createdName)
            row6.setRightText(bean.createdAt)
            row7.apply {
                setRightText(bean.applyTypeName())
                getRightTextView().setTextColor(colorOf(QualityInternalColorRes.applyTypeText))
            }

            row3.setRightText(bean.projectName)
            // Null community names become empty strings and a null list becomes an empty list
            // before joining with the ideographic comma.
            row1.setRightText(
                StringFormatter
                    .joinList(
                        bean.communityRelations?.map { it.nonCommunityName ?: "" } ?: arrayListOf(),
                        "、"
                    )
            )
            row4.setRightText(bean.applyReason)
            listContainer.visibility = View.VISIBLE

            row10.setRightText(bean.applyStatusStr())
            // Unlike row7's fixed colour, the status colour comes from the bean.
            row10.getRightTextView().setTextColor(colorOf(bean.applyStatusColor()))
            row9.setRightText(bean.updatedName)
            row11.setRightText(bean.updatedAt)
            row8.setRightText(bean.approvalDesc)
        }
    }


}
