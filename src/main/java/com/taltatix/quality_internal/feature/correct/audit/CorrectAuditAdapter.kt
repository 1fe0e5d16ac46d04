/*
 * Binds one correction-audit record per list row: a status badge, the task number, a two-colour
 * form and line hint, and six labelled detail rows. The two phone views are registered as
 * child-click targets, so taps on them go to whoever sets the adapter's child-click listener and
 * are not handled here. Only the copy of the task number is handled inside the row.
 */
package com.taltatix.quality_internal.feature.correct.audit

import android.annotation.SuppressLint
import android.text.TextUtils
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.StatsBinding
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.chad.library.adapter.base.BaseQuickAdapter

class CorrectAuditAdapter(
    private val isDetail: Boolean
) : BaseQuickAdapter<QualityInternalCorrectAuditListBean, BaseDataBindingHolder<StatsBinding>>(
    QualityInternalLayoutRes.itemCorrectAuditList
) {

    init {
        // Without this registration the host's onItemChildClick would not be called for the staff
        // phone and correction phone views.
        addChildClickViewIds(ViewResIds.callStaffPhone, ViewResIds.callCorrectPhone)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<StatsBinding>, item: QualityInternalCorrectAuditListBean) {
        holder.dataBinding?.run {


            val mContext = context
            // The status text and its look depend on correctStatus and overdue together.
            QualityInternalCorrectAuditListBean.setStatusTextStyle(mContext, mTvStatus, item.correctStatus, item.overdue)
            mTvTaskCode.text = item.correctTaskNo
            val spannableStringBuilder = SpannableStringUtil.create(mContext)
            // Null names become empty strings, so with no form name and a line name of A the hint
            // reads " | A".
            spannableStringBuilder.setText(item.formName ?: "")
            spannableStringBuilder.setTextColor(QualityInternalColorRes.textPrimary)
            spannableStringBuilder.setText(" | " + (item.lineName ?: ""))
            spannableStringBuilder.setTextColor(QualityInternalColorRes.textSecondary)
            hintText.text = spannableStringBuilder.build()

            planRow.setRightText(item.planName)
            projectRow.setRightText(item.projectName)
            communityRow.setRightText(item.communityName)
            endTimeRow.setRightText(item.endAt)
            staffRow.setRightText(item.staffName)
            correctRow.setRightText(item.correctName)

            // 点击复制单号
            mTvTaskCode.setSafeClickListener {
                // A null or empty task number is not copied, so nothing is put on the clipboard.
                if (!TextUtils.isEmpty(item.correctTaskNo)) {
                    AppStringUtils.copy(context, item.correctTaskNo ?: "")
                }
            }

        }
    }

}
