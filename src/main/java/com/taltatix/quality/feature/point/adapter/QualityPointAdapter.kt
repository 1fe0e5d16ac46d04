/*
 * Binds each quality point to a row showing its name, address, enabled state, an audit banner and
 * the apply actions that fit that state. The three action views registered in init report taps
 * through the base adapter's child-click listener, so the owning screen decides what each tap
 * does. convert picks the banner text, colour and button visibility from auditStatus. Once no
 * audit is pending, enabled decides whether the forbid action appears.
 */
package com.taltatix.quality.feature.point.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.ProfileHeaderBinding
import com.taltatix.quality.entity.response.QualityPointBean
import com.pelmeza.basecore.ext.setRoundBackground

class QualityPointAdapter :
    BaseQuickAdapter<QualityPointBean, BaseDataBindingHolder<ProfileHeaderBinding>>(LayoutIds.itemQualityPoint) {

    init {
        // Registering these ids makes the base adapter forward taps on the three action views to
        // the child-click listener set by the screen.
        addChildClickViewIds(
            QualityIds.pointItemFirstAction,
            QualityIds.pointItemSecondAction,
            QualityIds.pointItemThirdAction
        )
    }

    override fun convert(holder: BaseDataBindingHolder<ProfileHeaderBinding>, item: QualityPointBean) {
        // When the holder carries no binding, the row is left unbound.
        holder.dataBinding?.let {
            it.addressText.text = item.pointName
            it.nameText.text = item.fullAddress

            // 状态显示
            if (item.enabled == true) {
                // Only an explicit true reads as enabled, so null and false both fall to the
                // disabled text.
                it.companyText.text = "状态：已启用"
            } else {
                it.companyText.text = "状态：已禁用"
            }

            // 审批状态横幅显示
            when (item.auditStatus) {
                "1" -> { // 审批中 - 蓝紫色
                    it.mLLStatus.visibility = View.VISIBLE
                    // Rows are recycled, so the reject-reason icon is hidden here in case a
                    // rejected item shown earlier made it visible.
                    it.mIvAuditRejectReason.visibility = View.GONE
                    it.roleText.text = "待审批"
                    it.roleText.setTextColor(Color.parseColor("#6B7EFF")) // 蓝紫色
                    // The first colour is the same hue with alpha 1A. Replacing # with #1A turns
                    // #6B7EFF into #1A6B7EFF, which parseColor reads as ARGB at 26/255 opacity.
                    setRoundBackground(
                        it.mLLStatus,
                        Color.parseColor("#6B7EFF".replace("#", "#1A")), // 10%透明度
                        Color.parseColor("#6B7EFF"),
                        6f
                    )
                    // 审批中时隐藏申请禁用，显示撤销申请
                    it.mTvApplyForbidden.visibility = View.GONE
                    // While an audit is pending, cancelling is the only action offered, whatever
                    // enabled is.
                    it.mTvApplyCancel.visibility = View.VISIBLE
                }
                "2" -> { // 审批通过 - 绿色
                    it.mLLStatus.visibility = View.VISIBLE
                    it.roleText.text = "审批通过"
                    it.mIvAuditRejectReason.visibility = View.GONE
                    it.roleText.setTextColor(Color.parseColor("#1CACB9")) // 绿色
                    setRoundBackground(
                        it.mLLStatus,
                        Color.parseColor("#1CACB9".replace("#", "#1A")), // 10%透明度
                        Color.parseColor("#1CACB9"),
                        6f
                    )
                    // 已启用时显示申请禁用
                    it.mTvApplyForbidden.visibility = if (item.enabled == true) View.VISIBLE else View.GONE
                    // Every other handled status hides cancel, so only status "1" shows it.
                    it.mTvApplyCancel.visibility = View.GONE
                }
                "3" -> { // 审批驳回 - 红色
                    it.mLLStatus.visibility = View.VISIBLE
                    it.roleText.text = "审批驳回"
                    // The icon appears only when auditRemark has text, because TextUtils.isEmpty
                    // counts null as empty.
                    it.mIvAuditRejectReason.visibility = if (!TextUtils.isEmpty(item.auditRemark )) View.VISIBLE else View.GONE
                    it.roleText.setTextColor(Color.parseColor("#FF6B6B")) // 红色
                    setRoundBackground(
                        it.mLLStatus,
                        Color.parseColor("#FF6B6B".replace("#", "#1A")), // 10%透明度
                        Color.parseColor("#FF6B6B"),
                        6f
                    )
                    // 已启用时显示申请禁用
                    it.mTvApplyForbidden.visibility = if (item.enabled == true) View.VISIBLE else View.GONE
                    it.mTvApplyCancel.visibility = View.GONE
                }
                null -> { // 无审批状态，不显示信息区域
                    // With no audit status the whole banner is hidden, so roleText and the
                    // background are not set in this case.
                    it.mLLStatus.visibility = View.GONE
                    // 已启用时显示申请禁用
                    it.mTvApplyForbidden.visibility = if (item.enabled == true) View.VISIBLE else View.GONE
                    it.mTvApplyCancel.visibility = View.GONE
                }
            }
        }
    }
}
